/*
 * Plays one of seven background noise tracks through MusicService, chosen by the shared static
 * BACKGROUND_POSITION, and keeps VisualBackgroundPlayer's noise controls in step. Playback starts
 * only while the noise button is active and no noise is already playing. Stepping wraps around the
 * list and restarts the track only if noise is currently playing. setService must run before any
 * start or stop; it also registers this object so that the service can signal changes back through
 * onChange.
 */
package com.talratia.chakramusic.music.player;

import android.content.Context;

import com.talratia.chakramusic.inter.IPlayable;
import com.talratia.chakramusic.inter.OnBackgroundTrialObserver;
import com.talratia.chakramusic.inter.OnBillingClickObserver;
import com.talratia.chakramusic.inter.OnVisualBackgroundClickObserver;
import com.talratia.chakramusic.music.song.ISong;
import com.talratia.chakramusic.music.song.background.B_s1;
import com.talratia.chakramusic.music.song.background.B_s2;
import com.talratia.chakramusic.music.song.background.B_s3;
import com.talratia.chakramusic.music.song.background.B_s4;
import com.talratia.chakramusic.music.song.background.B_s5;
import com.talratia.chakramusic.music.song.background.B_s6;
import com.talratia.chakramusic.music.song.background.B_s7;
import com.talratia.chakramusic.music.visual.VisualBackgroundPlayer;
import com.talratia.chakramusic.service.MusicService;

import java.util.ArrayList;

public class BackgroundPlayer implements IPlayable, OnBackgroundTrialObserver {
    private MusicService service;
    private ArrayList<ISong> songsList;
    /**
     * Static, so the selection is shared across instances; onNext and onPrev wrap it to keep it in
     * 0..6.
     */
    public static int BACKGROUND_POSITION =0;
    public static float VOLUME=100;
    private final VisualBackgroundPlayer visualBackgroundPlayer;
    private boolean active;

    public BackgroundPlayer(Context context, OnVisualBackgroundClickObserver observer, OnBillingClickObserver onBillingClickObserver) {
        // The songs are built first because VisualBackgroundPlayer receives the list.
        initSongs();
        this.visualBackgroundPlayer =new VisualBackgroundPlayer(context, observer, songsList, onBillingClickObserver);
    }

    private void initSongs() {
        songsList =new ArrayList<ISong>();
        songsList.add(new B_s1());
        songsList.add(new B_s2());
        songsList.add(new B_s3());
        songsList.add(new B_s4());
        songsList.add(new B_s5());
        songsList.add(new B_s6());
        songsList.add(new B_s7());
    }


    @Override
    public void onStart() {
        // The IS_NOISE_PLAYING check keeps a repeated call from starting playback again while
        // noise plays.
        if(VisualBackgroundPlayer.IS_NOISE_BUTTON_ACTIVE && !MusicService.IS_NOISE_PLAYING){
            service.playInBg(songsList.get(BACKGROUND_POSITION));
        }
    }

    @Override
    public void onStop() {

        service.stopBg();
    }

    @Override
    public void onNext() {
        BACKGROUND_POSITION++;
        // Wraps forward: from 6 the position becomes 7, which is reset to 0.
        if(BACKGROUND_POSITION >= songsList.size()){
            BACKGROUND_POSITION =0;
        }
        visualBackgroundPlayer.updateNoiseImage();
        if(VisualBackgroundPlayer.IS_NOISE_BUTTON_ACTIVE && MusicService.IS_NOISE_PLAYING){
            // The restart needs stopBg to clear IS_NOISE_PLAYING, since onStart does nothing while
            // it is set.
            onStop();
            onStart();
        }
    }

    @Override
    public void onPrev() {
        BACKGROUND_POSITION--;
        // Wraps backward: from 0 the position becomes -1, which is reset to 6, the last index.
        if(BACKGROUND_POSITION < 0){
            BACKGROUND_POSITION = songsList.size()-1;
        }
        visualBackgroundPlayer.updateNoiseImage();
        if(VisualBackgroundPlayer.IS_NOISE_BUTTON_ACTIVE && MusicService.IS_NOISE_PLAYING){
            onStop();
            onStart();
        }
    }

    @Override
    public ArrayList<ISong> getSongsList() {
        return songsList;
    }

    @Override
    public void setService(MusicService musicService) {
        this.service=musicService;
        this.service.setOnBackgroundTrialObserver(this);
    }

    @Override
    public Object getVisualPlayer() {
        // Exposes the noise controls, as ChakraPlayer does for its boxes.
        return visualBackgroundPlayer;
    }

    @Override
    public void onChange() {
        visualBackgroundPlayer.initBilling();
        visualBackgroundPlayer.restartNoiseButton();
    }
}
