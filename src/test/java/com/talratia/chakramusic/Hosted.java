/*
 * Base of the app's tests: resets the app's static state, does the host's part as the start does
 * and starts the launcher activity, with small helpers to tap, wait and read what is shown.
 */
package com.talratia.chakramusic;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.talratia.appslib.config.LoopMediaPlayer;
import com.talratia.appslib.earning.billing.NullBillingManager;
import com.talratia.appslib.util.IabHelper;
import com.talratia.chakramusic.activities.MainActivity;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.music.player.BackgroundPlayer;
import com.talratia.chakramusic.music.visual.VisualBackgroundPlayer;
import com.talratia.chakramusic.service.MusicService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class Hosted {

    protected static final long FRAME = 16;

    protected MusicService service;
    protected ActivityController<? extends Activity> controller;
    protected MainActivity main;

    @Before
    public void resetAppState() {
        // Frames, and so the colour fades, wait for the clock that the tests move.
        ShadowChoreographer.setPaused(true);
        Settings.IS_PREMIUM = false;
        Settings.IS_TIMER_ON = false;
        Settings.TIMER_TIME = 3;
        Settings.VOLUME = 50;
        Settings.EFFECTS = 50;
        Settings.ROOT_TO_CROWN = false;
        BackgroundPlayer.BACKGROUND_POSITION = 0;
        VisualBackgroundPlayer.IS_NOISE_BUTTON_ACTIVE = false;
        MusicService.IS_CHAKRA_PLAYING = false;
        MusicService.IS_NOISE_PLAYING = false;
        IabHelper.OWNED.clear();
    }

    /** Starts the app as the start does: the host's part, then the launcher activity. */
    protected MainActivity launch() throws Exception {
        service = AppStart.host();
        controller = AppStart.launch();
        main = (MainActivity) controller.get();
        return main;
    }

    /** Starts the app and buys premium through its billing flow, the stand-in set to paid. */
    protected MainActivity launchPremium() throws Exception {
        launch();
        IabHelper.OWNED.add(Settings.SKU_PREMIUM);
        main.onBillingClick();
        return main;
    }

    /** Replaces the billing manager by one that records the purchases that are asked for. */
    protected List<String> recordPurchases(Activity activity) {
        final List<String> asked = new ArrayList<>();
        ((MainActivity) activity).billingManager = new NullBillingManager() {
            @Override
            public void purchase(String sku) {
                asked.add(sku);
            }
        };
        return asked;
    }

    /** The app's stored settings. */
    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    protected View view(int id) {
        return main.findViewById(id);
    }

    /** Taps a view and lets the next frame, which the tap's messages wait for, come. */
    protected void tap(int id) {
        view(id).performClick();
        idle(FRAME);
    }

    /** Taps a chakra box after the second that the box ignores taps for. */
    protected void tapBox(int id) throws InterruptedException {
        Thread.sleep(1001);
        tap(id);
    }

    /** Lets the given time pass on the main looper, one frame at a time. */
    protected static void idle(long millis) {
        for (long step; millis > 0; millis -= step) {
            step = Math.min(millis, FRAME);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resource of an image, or 0 for none. */
    protected static int res(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    protected int image(int id) {
        return res(((ImageView) view(id)).getDrawable());
    }

    protected int backgroundColor() {
        return ((ColorDrawable) view(R.id.color_background).getBackground()).getColor();
    }

    /** The service's "player" or "backgroundPlayer" track, or null when stopped. */
    protected MediaPlayer track(String name) throws ReflectiveOperationException {
        Field loop = MusicService.class.getDeclaredField(name);
        loop.setAccessible(true);
        if (loop.get(service) == null) {
            return null;
        }
        Field player = LoopMediaPlayer.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(loop.get(service));
    }

    /** The raw resource that the track plays, or 0 when stopped. */
    protected int playing(String name) throws ReflectiveOperationException {
        MediaPlayer track = track(name);
        return track == null ? 0 : shadowOf(track).getSourceResId();
    }
}
