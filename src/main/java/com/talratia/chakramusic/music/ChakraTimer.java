/*
 * Runs a timed chakra session in stages: each stage plays the chakra at
 * ChakraPlayer.CHAKRA_POSITION for Settings.TIMER_TIME plus one minutes while VisualClock shows
 * the countdown, then steps the position, plays a wind chime, and starts the next stage when the
 * chime ends. A step past either end throws from ChakraPlayer, and the catch ends the session
 * through finish. countdownTimer stays non-null from initTimer until finish or onCancel, chime
 * included, and so marks a session in progress.
 */
package com.talratia.chakramusic.music;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;

import com.talratia.appslib.feedback.facebook.IFacebookManager;
import com.talratia.chakramusic.R;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.dialogs.PlayAgainDialog;
import com.talratia.chakramusic.inter.IPlayable;
import com.talratia.chakramusic.inter.OnBillingClickObserver;
import com.talratia.chakramusic.inter.OnVisualTimerClickObserver;
import com.talratia.chakramusic.music.player.ChakraPlayer;
import com.talratia.chakramusic.music.player.MusicPlayer;
import com.talratia.chakramusic.music.visual.VisualChakraPlayer;

public class ChakraTimer implements DialogInterface.OnCancelListener{

    private final OnVisualTimerClickObserver observer;
    private CountDownTimer countdownTimer;
    private final VisualClock visualClock;
    /**
     * Saved by onClockClick so that onCancel can restart the session from the same chakra.
     */
    private int startingPosition;
    private final Context context;
    private MusicPlayer musicPlayer;
    private final VisualChakraPlayer visualChakraPlayer;
    private final IPlayable chakraPlayer;
    private final IPlayable backgroundPlayer;
    private IFacebookManager facebookManager;
    private MediaPlayer chime;


    public ChakraTimer(Context context, OnVisualTimerClickObserver observer, MusicPlayer musicPlayer, OnBillingClickObserver billingObserver, IFacebookManager facebookManager) {
        this.context=context;
        this.observer=observer;
        this.musicPlayer=musicPlayer;
        this.facebookManager=facebookManager;
        this.visualClock=new VisualClock(context,observer,billingObserver);
        this.visualChakraPlayer=(VisualChakraPlayer)musicPlayer.getChakraPlayer().getVisualPlayer();
        chakraPlayer=musicPlayer.getChakraPlayer();
        backgroundPlayer=musicPlayer.getBackgroundPlayer();
    }
    public void onClockClick(int startingPosition){
        this.startingPosition=startingPosition;
        // Non-null means a session is running or waiting on its chime; only the dialog's cancel is
        // handled here, and it restarts through onCancel.
        if(countdownTimer!=null){
            PlayAgainDialog playAgainDialog= new PlayAgainDialog(context);
            playAgainDialog.getAlert().setOnCancelListener(this);
        }else{
            ChakraPlayer.CHAKRA_POSITION=startingPosition;
            // IS_TIMER_ON is false whenever countdownTimer is null, so this stop goes through
            // service.stopAll, ahead of the background start.
            chakraPlayer.onStop();
            backgroundPlayer.onStart();
            initTimer();
        }
    }

    private void initTimer(){
        // Set first so that the stop inside chakraPlayer.onStart uses stopChakra and leaves the
        // background noise playing.
        Settings.IS_TIMER_ON=true;
        Log.i("AAA",""+Settings.TIMER_TIME);
        // With the default TIMER_TIME of 3 this is 4 * 60 * 1000 = 240000 ms.
        final long duration=(Settings.TIMER_TIME+1)*60*1000;
        chakraPlayer.onStart();
        visualChakraPlayer.onBoxClick(ChakraPlayer.CHAKRA_POSITION);
        countdownTimer=new CountDownTimer(duration,499) {

            @Override
            public void onTick(long millisUntilFinished) {
                visualClock.changeUi(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                try {
                    // Root to crown starts at the last index and walks down; otherwise the session
                    // walks up from 0.
                    if(Settings.ROOT_TO_CROWN){
                        chakraPlayer.onPrev();
                    }else{
                        chakraPlayer.onNext();
                    }
                }catch (IllegalArgumentException e){
                    // past the last chakra: the session is over
                    finish();
                    facebookManager.show();
                    return;
                }
                final MediaPlayer mp=MediaPlayer.create(context, R.raw.windchimes);
                chime=mp;
                mp.start();

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        releaseChime();
                        // Chains the next stage, which re-reads TIMER_TIME and plays the chakra at
                        // the new position.
                        initTimer();
                    }
                });
                // Silences the chakra during the chime; with IS_TIMER_ON set, only the chakra
                // track stops.
                chakraPlayer.onStop();
            }
        };
        countdownTimer.start();
    }

    public void finish(){
        Settings.IS_TIMER_ON=false;
        // Requires a started timer, because countdownTimer is dereferenced without a null check.
        countdownTimer.cancel();
        countdownTimer=null;
        releaseChime();
        visualChakraPlayer.disableAllBoxes();
        visualChakraPlayer.getBackgroundChanger().setToDefault();
        musicPlayer.onStop();
        ChakraPlayer.CHAKRA_POSITION=-1;
        visualClock.changeUi();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // IS_TIMER_ON is still true, so musicPlayer.onStop stops the noise and then only the
        // chakra track before the restart.
        countdownTimer.cancel();
        countdownTimer=null;
        releaseChime();
        musicPlayer.onStop();
        ChakraPlayer.CHAKRA_POSITION=startingPosition;
        backgroundPlayer.onStart();
        initTimer();
    }

    /**
     * A finished chime is released, and a stopped or restarted session leaves no chime behind,
     * whose end would start a stage.
     */
    private void releaseChime(){
        if(chime!=null){
            chime.release();
            chime=null;
        }
    }

    public VisualClock getVisualClock(){
        return visualClock;
    }


}
