/*
 * Common controls for the chakra and background players: start, stop, step, song list, service
 * wiring, and a visual counterpart returned as Object for callers to cast.
 */
package com.talratia.chakramusic.inter;

import com.talratia.chakramusic.music.song.ISong;
import com.talratia.chakramusic.service.MusicService;

import java.util.ArrayList;

public interface IPlayable {

     void onStart();

     void onStop();

     void onNext();

     void onPrev();

    ArrayList<ISong> getSongsList();

    void setService(MusicService musicService);

    Object getVisualPlayer();
}
