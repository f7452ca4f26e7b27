/*
 * No-op IPlayable: every control does nothing, and getSongsList and getVisualPlayer return null,
 * so a caller using it must handle null before reading songs or casting the visual player.
 */
package com.talratia.chakramusic.music.player;

import com.talratia.chakramusic.inter.IPlayable;
import com.talratia.chakramusic.music.song.ISong;
import com.talratia.chakramusic.service.MusicService;

import java.util.ArrayList;

public class NullPlayer implements IPlayable{

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNext() {

    }

    @Override
    public void onPrev() {

    }

    @Override
    public ArrayList<ISong> getSongsList() {
        return null;
    }

    @Override
    public void setService(MusicService musicService) {

    }

    @Override
    public Object getVisualPlayer() {
        return null;
    }
}
