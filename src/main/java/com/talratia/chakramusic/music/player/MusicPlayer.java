/*
 * Coordinates the chakra player, the background player and the chakra timer, acting as the
 * observer for song ends, noise controls, chakra boxes, the clock and the stop dialog. With no
 * timer running, box clicks start or stop both tracks together; while a timer runs they open a
 * stop dialog, and cancelling that dialog stops playback and finishes the timer. The service must
 * be attached with setService before anything plays.
 */
package com.talratia.chakramusic.music.player;

import android.content.Context;
import android.content.DialogInterface;

import com.talratia.appslib.feedback.facebook.IFacebookManager;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.dialogs.StopDialog;
import com.talratia.chakramusic.inter.IPlayable;
import com.talratia.chakramusic.inter.OnBillingClickObserver;
import com.talratia.chakramusic.inter.OnFinishObserver;
import com.talratia.chakramusic.inter.OnVisualBackgroundClickObserver;
import com.talratia.chakramusic.inter.OnVisualChakraClickObserver;
import com.talratia.chakramusic.inter.OnVisualTimerClickObserver;
import com.talratia.chakramusic.music.ChakraTimer;
import com.talratia.chakramusic.music.visual.VisualBackgroundPlayer;
import com.talratia.chakramusic.music.visual.VisualChakraPlayer;
import com.talratia.chakramusic.service.MusicService;

public class MusicPlayer implements OnFinishObserver, OnVisualBackgroundClickObserver, OnVisualChakraClickObserver, OnVisualTimerClickObserver, DialogInterface.OnCancelListener {
    private final IPlayable chakraPlayer;
    private final IPlayable backgroundPlayer;
    private final ChakraTimer chakraTimer;
    private Context context;

    public MusicPlayer(Context context, OnBillingClickObserver onBillingClickObserver, IFacebookManager facebookManager) {
        this.context=context;
        this.chakraPlayer=new ChakraPlayer(context,this);
        this.backgroundPlayer=new BackgroundPlayer(context,this,onBillingClickObserver);
        // Built last because ChakraTimer reads both players back through getChakraPlayer and
        // getBackgroundPlayer.
        chakraTimer=new ChakraTimer(context,this,this, onBillingClickObserver,facebookManager);
    }

    @Override
    public void onSongFinish() {
        // Starts both tracks again at their current positions when a song ends.
        backgroundPlayer.onStart();
        chakraPlayer.onStart();
    }

    @Override
    public void onIconClick() {
        // Noise starts only when its button is active and a chakra is playing; any other click
        // stops it.
        if(VisualBackgroundPlayer.IS_NOISE_BUTTON_ACTIVE && MusicService.IS_CHAKRA_PLAYING){
            backgroundPlayer.onStart();
        }else{
            backgroundPlayer.onStop();
        }
    }

    @Override
    public void onNextClick() {
        backgroundPlayer.onNext();
    }

    @Override
    public void onPrevClick() {
        backgroundPlayer.onPrev();
    }

    @Override
    public void onBoxClick(int position) {
        if(Settings.IS_TIMER_ON){
            // While a timed session runs, box clicks only offer to stop it.
            initStopDialog();
        }else{
            ((VisualChakraPlayer)chakraPlayer.getVisualPlayer()).onBoxClick(position);
            ChakraPlayer.CHAKRA_POSITION=position;
            chakraPlayer.onStop();
            backgroundPlayer.onStop();
            // -1 deselects: both tracks were stopped above and nothing restarts.
            if(position!=-1){
                chakraPlayer.onStart();
                backgroundPlayer.onStart();
            }
        }
    }

    private void initStopDialog() {
        StopDialog stopDialog = new StopDialog(context);
        stopDialog.getAlert().setOnCancelListener(this);
    }

    @Override
    public void onClockClick() {
        int startingPosition=0;
        if(Settings.ROOT_TO_CROWN){
            // With seven songs this is index 6; the timer then steps down toward 0.
            startingPosition=chakraPlayer.getSongsList().size()-1;
        }
        chakraTimer.onClockClick(startingPosition);
    }


    public void onStop() {
        // ChakraPlayer.onStop chooses stopChakra or stopAll from IS_TIMER_ON.
        backgroundPlayer.onStop();
        chakraPlayer.onStop();
    }

    public void setService(MusicService service) {

            // Both players dereference the service on start and stop, so this must run before
            // playback.
            chakraPlayer.setService(service);
            backgroundPlayer.setService(service);

    }

    public OnFinishObserver getFinishObserver() {
        return this;
    }


    public IPlayable getChakraPlayer() {
        return chakraPlayer;
    }

    public IPlayable getBackgroundPlayer() {
        return backgroundPlayer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Stop-dialog cancel ends the session: IS_TIMER_ON is still true here, so playback stops
        // track by track before finish clears the flag.
        onStop();
        chakraTimer.finish();
        ((VisualChakraPlayer)chakraPlayer.getVisualPlayer()).disableAllBoxes();
        ((VisualChakraPlayer)chakraPlayer.getVisualPlayer()).getBackgroundChanger().setToDefault();
    }

    public ChakraTimer getChakraTimer() {
        return chakraTimer;
    }
}
