/*
 * A bound Android service that plays two looping sounds at once: a main chakra track and a
 * background noise track, each built from a song's raw resource id with its own volume setting.
 * Clients bind, get the instance through LocalBinder, then call play, playInBg and the stop
 * methods. Two public static flags track whether each sound is playing so other code can read
 * them. For non-premium users, starting background playback also arms a countdown that stops that
 * sound and notifies the trial observer. Destroying the service stops both players and the timer.
 */
package com.talratia.chakramusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.talratia.appslib.config.LoopMediaPlayer;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.inter.OnBackgroundTrialObserver;
import com.talratia.chakramusic.inter.OnFinishObserver;
import com.talratia.chakramusic.music.song.ISong;

public class MusicService extends Service implements MediaPlayer.OnCompletionListener {

    private final IBinder mBinder = new LocalBinder();

    private LoopMediaPlayer player;
    private LoopMediaPlayer backgroundPlayer;
    private OnFinishObserver observer;
    private OnBackgroundTrialObserver trialObserver;

    private CountDownTimer regularTimer;

    private Context context;

    public static boolean IS_CHAKRA_PLAYING = false;
    public static boolean IS_NOISE_PLAYING = false;

    public MusicService() {
        super();
        // The service is itself a Context, and this reference is what LoopMediaPlayer.create
        // receives.
        this.context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Local binding only: the binder returns this same service instance, so bound callers invoke
     * its methods directly.
     */
    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finish observer is optional; without one, completion is ignored.
        if (observer != null) {
            observer.onSongFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAll();
    }

    public void setOnBackgroundTrialObserver(OnBackgroundTrialObserver observer) {
        this.trialObserver = observer;
    }

    public void play(ISong song) {
        IS_CHAKRA_PLAYING = true;
        player = LoopMediaPlayer.create(context, song.getRawId());
        // VOLUME is treated as a percentage, so 80 becomes 0.8f.
        float vol = Settings.VOLUME / 100.0f;
        player.setVolume(vol);
    }

    public void playInBg(ISong song) {
        IS_NOISE_PLAYING = true;
        backgroundPlayer = LoopMediaPlayer.create(context, song.getRawId());
        // EFFECTS is scaled the same way but separately, so 50 gives 0.5f whatever the main volume
        // is.
        float vol = Settings.EFFECTS / 100.0f;
        backgroundPlayer.setVolume(vol);
        initRegularTimer();
    }

    // Non-premium users only get a short trial of the background sound.
    private void initRegularTimer() {
        if (!Settings.IS_PREMIUM) {
            // Duration and interval are both 10000 ms, so onTick stays empty and onFinish runs
            // after ten seconds.
            regularTimer = new CountDownTimer(10000, 10000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Stopping comes before notifying, so the observer already sees
                    // IS_NOISE_PLAYING as false.
                    stopBg();
                    if (trialObserver != null) {
                        trialObserver.onChange();
                    }
                }
            };
            regularTimer.start();
        }
    }

    public void stopBg() {
        try {
            // The flag is cleared before the calls, so it stays false even if either call throws
            // and the exception is swallowed.
            IS_NOISE_PLAYING = false;
            backgroundPlayer.stop();
            regularTimer.cancel();
        } catch (Exception e) {
        }
    }

    public void stopChakra() {
        try {
            IS_CHAKRA_PLAYING = false;
            player.stop();
        } catch (Exception e ) {
        }
    }

    public void stopAll() {
        // The null checks let this run before either play method was called, as from onDestroy.
        IS_CHAKRA_PLAYING = false;
        IS_NOISE_PLAYING = false;
        try {
            if (player != null) player.stop();
            if (backgroundPlayer != null) backgroundPlayer.stop();
            if (regularTimer != null) regularTimer.cancel();
        } catch (Exception e) {
        }
    }

    public void setOnFinishObserver(OnFinishObserver observer) {
        this.observer = observer;
    }


}
