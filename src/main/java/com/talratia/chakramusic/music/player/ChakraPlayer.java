/*
 * Holds the seven chakra tracks and plays the one at the shared static CHAKRA_POSITION through
 * MusicService. Stepping moves the index without playing and throws IllegalArgumentException once
 * the index leaves the list; ChakraTimer uses this to end a session. Settings.IS_TIMER_ON decides
 * what stopping stops.
 */
package com.talratia.chakramusic.music.player;

import android.content.Context;

import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.inter.IPlayable;
import com.talratia.chakramusic.inter.OnVisualChakraClickObserver;
import com.talratia.chakramusic.music.song.ISong;
import com.talratia.chakramusic.music.song.chakra.C_s1;
import com.talratia.chakramusic.music.song.chakra.C_s2;
import com.talratia.chakramusic.music.song.chakra.C_s3;
import com.talratia.chakramusic.music.song.chakra.C_s4;
import com.talratia.chakramusic.music.song.chakra.C_s5;
import com.talratia.chakramusic.music.song.chakra.C_s6;
import com.talratia.chakramusic.music.song.chakra.C_s7;
import com.talratia.chakramusic.music.visual.VisualChakraPlayer;
import com.talratia.chakramusic.service.MusicService;

import java.util.ArrayList;

public class ChakraPlayer implements IPlayable {
    private MusicService service;
    private ArrayList<ISong> songsList;
    private final VisualChakraPlayer visualChakraPlayer;
    /**
     * -1 means no chakra is selected; the constructor resets it, and onStart needs a value in
     * 0..6.
     */
    public static int CHAKRA_POSITION =-1;
    private Context context;
    public static float VOLUME=100;

    public ChakraPlayer(Context context, OnVisualChakraClickObserver observer) {
        this.context=context;
        CHAKRA_POSITION=-1;
        initSongList();
        this.visualChakraPlayer=new VisualChakraPlayer(context,observer,songsList);
    }

    private void initSongList() {
        songsList=new ArrayList<ISong>();
        songsList.add(new C_s1());
        songsList.add(new C_s2());
        songsList.add(new C_s3());
        songsList.add(new C_s4());
        songsList.add(new C_s5());
        songsList.add(new C_s6());
        songsList.add(new C_s7());
    }

    @Override
    public void onStart() {
        // A playing chakra is stopped first; during a timer that stop leaves the noise running.
        if (MusicService.IS_CHAKRA_PLAYING)
            onStop();
        service.play(songsList.get(CHAKRA_POSITION));
    }

    @Override
    public void onStop() {
        // During a timed session only the chakra track is stopped, so the background noise
        // continues between stages.
        if(Settings.IS_TIMER_ON){
            service.stopChakra();
        }else{
            service.stopAll();
        }
    }

    @Override
    public void onNext() {
        CHAKRA_POSITION++;
        if (CHAKRA_POSITION>=songsList.size()){
            // The index is left out of range, at 7 here or -1 in onPrev; for example 6 steps to 7,
            // 7 >= 7, and the throw follows.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void onPrev() {
        CHAKRA_POSITION--;
        if(CHAKRA_POSITION<0){
            throw new IllegalArgumentException();
        }
    }

    @Override
    public ArrayList<ISong> getSongsList() {
        return songsList;
    }

    @Override
    public void setService(MusicService musicService) {
        this.service=musicService;
    }

    @Override
    public Object getVisualPlayer() {
        return visualChakraPlayer;
    }
}
