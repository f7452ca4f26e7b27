/*
 * Drives the main activity through the shared host helpers: launching it, tapping its views,
 * idling the main looper and moving it through the activity controller's lifecycle. The tests
 * check several things: what the screen reads from preferences and shows on opening, how the
 * settings icon reveals the share and navigation icons and which intents they start, and how a
 * running session puts leaving behind a confirmation dialog. They also check what pausing,
 * stopping and destroying do with the screen on and with it off. Settings values are static fields
 * that the activity fills when it is created, so tests read them right after launch.
 */
package com.talratia.chakramusic;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talratia.appslib.config.DimensionContainer;
import com.talratia.chakramusic.activities.SettingsActivity;
import com.talratia.chakramusic.activities.TutorialActivity;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.service.MusicService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as it opens, its settings icons, and leaving it. */
public class MainScreenTest extends Hosted {

    /**
     * Background colour expected while no chakra plays; both the opening test and the
     * reset-on-leave test compare against it.
     */
    private static final int GRAY = 0xFF9E9E9E;
    /**
     * The four icons hidden until the settings icon is tapped; assertIcons checks them together.
     */
    private static final int[] ICONS = {R.id.tutorial, R.id.more_settings, R.id.facebook, R.id.twitter};

    /**
     * Robolectric's application, whose shadow records the service connections the activity binds
     * and unbinds and the services it stops.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks every icon in ICONS, so an icon left out of the toggle fails here.
     */
    private void assertIcons(int visibility) {
        for (int icon : ICONS) {
            assertEquals(visibility, view(icon).getVisibility());
        }
    }

    /**
     * Pops the next intent the main activity started, or null when none is queued; each call
     * consumes one, so a second call after a single tap returns null.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mainScreenOpensWithStoredSettingsBoundServiceAndBanner() throws Exception {
        // Committed before launch so the activity reads these values while it is created; commit
        // writes synchronously, unlike apply.
        prefs().edit().putInt(Settings.VOLUME_PREFS, 30)
                .putInt(Settings.EFFECTS_PREFS, 40).putBoolean(Settings.ROOT_TO_CROWN_PREFS, true)
                .putInt(Settings.TIMER_TIME_PREFS, 9).commit();
        launch();
        assertEquals(30, Settings.VOLUME);
        assertEquals(40, Settings.EFFECTS);
        assertTrue(Settings.ROOT_TO_CROWN);
        assertEquals(9, Settings.TIMER_TIME);
        // Opening the screen binds the music service exactly once.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // The chakra_box and tasto ids are looked up by reflection on the generated R classes, so
        // a renamed resource throws NoSuchFieldException here rather than failing to compile.
        for (int i = 1; i <= 7; i++) {
            View box = view(R.id.class.getField("chakra_box" + i).getInt(null));
            assertTrue(box.isShown());
            assertEquals(R.drawable.class.getField("tasto" + i + "up").getInt(null), res(((ImageView) box).getDrawable()));
            // Each box is an eighth of DimensionContainer.WIDTH with integer division; a width of
            // 800 gives 100 pixels.
            assertEquals(DimensionContainer.WIDTH / 8, box.getLayoutParams().width);
        }
        assertEquals(GRAY, backgroundColor());
        assertEquals(R.drawable.sound_of_the_sea, image(R.id.noise_image));
        assertTrue(view(R.id.clock_layout).isShown() && view(R.id.get_it).isShown());
        // An empty countdown means no session is running.
        assertEquals("", ((TextView) view(R.id.countdown_info)).getText().toString());
        assertTrue(view(R.id.base_settings).isShown());
        assertIcons(View.GONE);

        // The banner is expected as the first child of the ad container.
        View banner = ((LinearLayout) view(R.id.ad_view_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue("shown once loaded", banner.isShown());
        // One frame lets layout run, so the banner, measured from its ad size, gets a height and
        // the chakra row is laid out under it.
        idle(FRAME);
        assertTrue("a strip", banner.getHeight() > 0);
        assertTrue("the boxes fit under it", view(R.id.chakra_layout).getHeight() > 0);
    }

    @Test
    public void settingsIconTogglesTheIconsThatShareAndOpenTheOtherScreens() throws Exception {
        launch();
        tap(R.id.base_settings);
        assertIcons(View.VISIBLE);

        tap(R.id.twitter);
        Intent tweet = started();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // The tweet text is the two string resources joined by one space and is not URL-encoded,
        // so the data string can be compared whole.
        assertEquals("https://twitter.com/intent/tweet?text=" + main.getString(R.string.tweet) + " "
                + main.getString(R.string.tweet_link), tweet.getDataString());
        tap(R.id.facebook);
        Intent share = started();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        // Only the part before the query is compared; the shared link is checked through its u
        // parameter, which must end with the app's package id.
        assertEquals("https://www.facebook.com/sharer/sharer.php", share.getDataString().split("\\?")[0]);
        assertTrue(share.getData().getQueryParameter("u").endsWith("id=com.talratia.chakramusic"));

        tap(R.id.tutorial);
        // Opening the tutorial also finishes the main screen.
        assertEquals(TutorialActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
        tap(R.id.more_settings);
        // started() has already consumed the tutorial intent, so the next queued intent must be
        // the settings screen.
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());

        tap(R.id.base_settings);
        assertIcons(View.GONE);
    }

    @Test
    public void duringASessionTheOtherScreensOpenOnlyOnceTheStopIsConfirmed() throws Exception {
        // The session timer is premium-only (see nonPremiumClockAsksForThePurchase), so the test
        // launches as premium before tapping the clock.
        launchPremium();
        tap(R.id.clock_layout);
        tap(R.id.base_settings);
        // Cancelling the dialog for either navigation icon must neither start an activity nor
        // finish the main screen.
        for (int icon : new int[]{R.id.tutorial, R.id.more_settings}) {
            tap(icon);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Lets the click's handling run on the looper before the checks.
            idle(FRAME);
            assertNull(started());
            assertFalse(main.isFinishing());
        }
        tap(R.id.more_settings);
        // Confirming stops the session and only then opens settings and finishes the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(FRAME);
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingWithTheScreenOnStopsTheSessionAndResetsTheScreen() throws Exception {
        launchPremium();
        tap(R.id.clock_layout);
        // Adds the background noise to the session's playing chakra, so leaving has both players
        // to stop.
        tap(R.id.noise_image);
        idle(1000);
        // Leaving with the screen on ends the session: the timer flag drops, both players stop,
        // and the first box, the background and the countdown return to their resting state.
        controller.pause().stop();
        idle(1000);
        assertFalse(Settings.IS_TIMER_ON);
        // 0 here means the named player field holds no playing track.
        assertEquals(0, playing("player"));
        assertEquals(0, playing("backgroundPlayer"));
        assertEquals(R.drawable.tasto1up, image(R.id.chakra_box1));
        assertEquals(GRAY, backgroundColor());
        assertEquals("", ((TextView) view(R.id.countdown_info)).getText().toString());
    }

    @Test
    public void afterComingBackTheFirstTapOnTheLastChakraPlaysIt() throws Exception {
        launch();
        // Chakra 3 is playing and its box is down when the screen is left.
        tap(R.id.chakra_box3);
        // A full round trip through pause, stop, restart and resume, as when the user comes back
        // to the app.
        controller.pause().stop().restart().resume();
        tapBox(R.id.chakra_box3);
        // The first tap after returning plays chakra 3 again instead of treating it as a second
        // tap that would stop it.
        assertEquals(R.raw.chakra3new, playing("player"));
        assertEquals(R.drawable.tasto3down, image(R.id.chakra_box3));
    }

    @Test
    public void withTheScreenOffTheMusicGoesOnAndDestroyingUnbindsAndStopsTheService() throws Exception {
        launch();
        tap(R.id.chakra_box1);
        // Turns the screen off through the shadow power manager, so the following stop keeps
        // chakra 1 playing and its box down.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsScreenOn(false);
        controller.pause().stop();
        assertEquals(R.raw.chakra1new, playing("player"));
        assertEquals(R.drawable.tasto1down, image(R.id.chakra_box1));

        // Destroying releases the single connection made at launch and stops the music service.
        controller.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertEquals(new ComponentName(app, MusicService.class), shadowOf(app).getNextStoppedService().getComponent());
    }
}
