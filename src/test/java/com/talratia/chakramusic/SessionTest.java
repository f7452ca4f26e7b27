/*
 * Tests the timed session that plays the seven chakras in turn, with a chime between stages. Time
 * is advanced by idling the main looper. Stages last one minute more than the stored TIMER_TIME
 * and four minutes by default, and the chime silences the chakra player between stages. Tapping a
 * box or the clock during a session opens a dialog to stop or restart. assertStage and
 * assertStopped check box images, the chakra track and the countdown.
 */
package com.talratia.chakramusic;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.talratia.chakramusic.config.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timed session, its order, stage length, end and dialogs. */
public class SessionTest extends Hosted {

    /**
     * Box and track at the same index belong to the same chakra, with index 0 for chakra 1.
     */
    private static final int[] BOXES = {R.id.chakra_box1, R.id.chakra_box2, R.id.chakra_box3,
            R.id.chakra_box4, R.id.chakra_box5, R.id.chakra_box6, R.id.chakra_box7};
    private static final int[] TRACKS = {R.raw.chakra1new, R.raw.chakra2new, R.raw.chakra3new,
            R.raw.chakra4new, R.raw.chakra5new, R.raw.chakra6new, R.raw.chakra7new};
    /**
     * Default stage length and chime length, in milliseconds.
     */
    private static final long STAGE = 4 * 60_000, CHIME = 3000;

    private String countdown() {
        return ((TextView) view(R.id.countdown_info)).getText().toString();
    }

    /**
     * chakra is 0-based while the drawable names are 1-based, so 0 checks tasto1down and
     * chakra1new.
     */
    private void assertStage(int chakra) throws Exception {
        assertEquals(BOXES[chakra] + " selected", R.drawable.class.getField("tasto" + (chakra + 1) + "down").getInt(null),
                image(BOXES[chakra]));
        assertEquals(TRACKS[chakra], playing("player"));
    }

    /**
     * Clicks the positive or negative button of the latest dialog, then idles a frame so the
     * click's effects apply before any check.
     */
    private void confirm(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(FRAME);
    }

    /**
     * Resting state after a session: timer off, every box up, no chakra playing, empty countdown.
     */
    private void assertStopped() throws Exception {
        assertFalse(Settings.IS_TIMER_ON);
        for (int i = 0; i < BOXES.length; i++) {
            assertEquals(R.drawable.class.getField("tasto" + (i + 1) + "up").getInt(null), image(BOXES[i]));
        }
        assertEquals(0, playing("player"));
        assertEquals("", countdown());
    }

    @Test
    public void sessionPlaysEachChakraWithAChimeBetweenAndEndsWithTheShare() throws Exception {
        launchPremium();
        tap(R.id.clock_layout);
        assertStage(0);
        // The countdown shows one second under the stage length, so four minutes reads 03:59.
        assertEquals("Remaining: 03:59", countdown());
        // The half-second offset keeps later checks between countdown ticks rather than on a stage
        // boundary.
        idle(500);
        for (int chakra = 1; chakra < 7; chakra++) {
            // Each pass starts 500 ms into a stage. After STAGE - 1000 the old chakra is 500 ms
            // from its end and still plays; after 1000 more the chime has begun; after CHIME more
            // the next chakra is 500 ms in.
            idle(STAGE - 1000);
            assertStage(chakra - 1);
            idle(1000);
            assertEquals("the chime plays", 0, playing("player"));
            idle(CHIME);
            assertStage(chakra);
        }
        // Half a second after the seventh stage ends the session has already stopped with no
        // closing chime, and it has opened the share link for the app's package id.
        idle(STAGE);
        assertStopped();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().startsWith("https://www.facebook.com/sharer/"));
        assertTrue(share.getData().getQueryParameter("u").endsWith("id=com.talratia.chakramusic"));
    }

    @Test
    public void rootToCrownRunsFromTheLastChakraWithStagesOfTheStoredLength() throws Exception {
        // A TIMER_TIME of 0 gives one-minute stages, and root-to-crown starts at chakra 7 (index
        // 6) and runs downward.
        prefs().edit()
                .putBoolean(Settings.ROOT_TO_CROWN_PREFS, true).putInt(Settings.TIMER_TIME_PREFS, 0).commit();
        launchPremium();
        tap(R.id.clock_layout);
        assertStage(6);
        assertEquals("Remaining: 00:59", countdown());
        // At 59.5 s chakra 7 still plays; 4 s later, at 63.5 s and past the 3 s chime, chakra 6
        // plays.
        idle(60_000 - 500);
        assertStage(6);
        idle(CHIME + 1000);
        assertStage(5);
    }

    @Test
    public void boxTapDuringASessionAsksToStop() throws Exception {
        launchPremium();
        tap(R.id.clock_layout);
        // Tapping another box during a session only opens the stop dialog.
        tap(R.id.chakra_box3);
        confirm(false);
        assertStage(0);
        assertTrue(Settings.IS_TIMER_ON);
        tapBox(R.id.chakra_box3);
        confirm(true);
        assertStopped();
        // A full stage and chime later nothing has resumed, so stopping also cancelled the pending
        // stage change.
        idle(STAGE + CHIME);
        assertStopped();
    }

    @Test
    public void clockTapDuringASessionAsksToPlayAgain() throws Exception {
        launchPremium();
        tap(R.id.clock_layout);
        // Half a second into the second stage.
        idle(STAGE + CHIME + 500);
        assertStage(1);
        // Confirming restarts at chakra 1 with a fresh timer: 3.5 minutes later chakra 1 still
        // plays rather than the old stage's remainder ending.
        tap(R.id.clock_layout);
        confirm(true);
        assertStage(0);
        idle(STAGE - 500);
        assertStage(0);
    }

    /** Starts a session of 1-minute stages and lets it run into the first chime. */
    private void runIntoTheFirstChime() throws Exception {
        prefs().edit().putInt(Settings.TIMER_TIME_PREFS, 0).commit();
        launchPremium();
        tap(R.id.clock_layout);
        // 60.5 s is half a second into the first chime of a one-minute session.
        idle(60_000 + 500);
        assertEquals("the chime plays", 0, playing("player"));
    }

    @Test
    public void stopDuringTheChimeLeavesNoStageToStart() throws Exception {
        runIntoTheFirstChime();
        // Stopping mid-chime must also cancel the stage that the chime would have started.
        tap(R.id.chakra_box3);
        confirm(true);
        idle(CHIME + 1000);
        assertStopped();
    }

    @Test
    public void restartDuringTheChimeRunsEachStageOnceWithOneChime() throws Exception {
        runIntoTheFirstChime();
        // Restarting mid-chime must drop the old chime's pending stage, so stage 1 lasts its full
        // minute and is followed by one chime.
        tap(R.id.clock_layout);
        confirm(true);
        idle(60_000 - 500);
        assertStage(0);
        idle(1000);
        assertEquals("the chime plays", 0, playing("player"));
        idle(CHIME);
        assertStage(1);
    }

    @Test
    public void nonPremiumClockAsksForThePurchase() throws Exception {
        launch();
        java.util.List<String> asked = recordPurchases(main);
        // The clock only asks for the purchase, and the timer stays off.
        tap(R.id.clock_layout);
        assertEquals(Arrays.asList(Settings.SKU_PREMIUM), asked);
        assertFalse(Settings.IS_TIMER_ON);
    }
}
