/*
 * Drives the close dialogs that back brings up on the main screen, and their controllers one by
 * one. Each controller's getInstance either returns itself or falls back to an
 * ExitDialogController, depending on cooldowns and flags kept in the default shared preferences.
 * The tests set those values and build the controller, then check which dialog shows. They also
 * check what each button stores, which store link it opens, and whether it closes the dialog or
 * finishes the host.
 */
package com.talratia.appslib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.talratia.appslib.feedback.dialog.controller.ExitDialogController;
import com.talratia.appslib.feedback.dialog.controller.IAppsLibDialogController;
import com.talratia.appslib.feedback.dialog.controller.OtherAppsController;
import com.talratia.appslib.feedback.dialog.controller.RateAppController;
import com.talratia.appslib.feedback.dialog.controller.RemoveAdsController;
import com.talratia.appslib.feedback.dialog.dialog.ExitAppDialog;
import com.talratia.appslib.feedback.dialog.dialog.OtherAppsDialog;
import com.talratia.appslib.feedback.dialog.dialog.RateAppDialog;
import com.talratia.appslib.feedback.dialog.dialog.RemoveAdsDialog;
import com.talratia.chakramusic.Hosted;
import com.talratia.chakramusic.config.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The close dialogs shown by back on the main screen, their controllers and buttons. */
public class CloseDialogsTest extends Hosted {

    /**
     * Reads Robolectric's most recent dialog and fails at once unless it is still showing.
     */
    private Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(FRAME);
    }

    /** Builds the controller's choice as DialogManager does, and shows it. */
    private Dialog show(IAppsLibDialogController controller) {
        // The controller is expected to pick itself, so the cooldowns must allow it before this is
        // called; init comes before show.
        IAppsLibDialogController chosen = controller.getInstance();
        assertSame(controller, chosen);
        chosen.init();
        chosen.show();
        return shown();
    }

    /**
     * Takes the next activity the host asked to start and returns its URI, so each click's link is
     * read once, in order.
     */
    private String startedLink() {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    @Test
    public void backWithEveryOfferDisabledAsksToExitAndOnlyConfirmFinishes() throws Exception {
        launch();
        // A rate cooldown of 100 and other apps turned off leave the exit dialog. Its close button
        // only hides it, and only its confirm button finishes the activity.
        prefs().edit().putInt("AL_RATE_APP_CD", 100).putBoolean("AL_OTHER_APPS_ENABLE", false).commit();
        main.onBackPressed();
        Dialog exit = shown();
        assertTrue(exit instanceof ExitAppDialog);
        click(exit, R.id.exit_app_close);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = shown();
        click(exit, R.id.exit_app_confirm);
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithEveryOfferEnabledShowsOneOfThem() throws Exception {
        launch();
        // Setting the remove-ads cooldown to 1 lets that offer be chosen too. The test fixes no
        // single dialog; it only checks that the one shown is among the offers.
        prefs().edit().putInt("AL_REMOVE_ADS_CD", 1).commit();
        main.onBackPressed();
        List<Class<?>> offers = Arrays.asList(RateAppDialog.class, RemoveAdsDialog.class, OtherAppsDialog.class);
        assertTrue(offers.contains(shown().getClass()));
        // The two-offer manager takes the same close-dialog settings.
        new com.talratia.appslib.feedback.dialog.controller.DialogManager(main, main.getAppsLibCloseDialog()).show();
        assertTrue(Arrays.asList(RateAppDialog.class, OtherAppsDialog.class).contains(shown().getClass()));
    }

    @Test
    public void eachControllerFallsBackToTheExitDialogWhileDisabled() throws Exception {
        launch();
        // Rate: each build counts the stored cooldown down and allows it at 0 or below.
        prefs().edit().putInt("AL_RATE_APP_CD", 2).commit();
        // With a stored value of 2, the first build counts it down to 1 and falls back to exit.
        // The second build reaches 0, returns itself and leaves 0 stored.
        assertTrue(new RateAppController(main).getInstance() instanceof ExitDialogController);
        RateAppController rate = new RateAppController(main);
        assertSame(rate, rate.getInstance());
        assertEquals(0, prefs().getInt("AL_RATE_APP_CD", -9));
        // Remove ads: first offered on the fourth build, never to premium.
        for (int build = 1; build <= 4; build++) {
            // Only the fourth of these four builds offers remove ads. Once premium is set, a
            // further build falls back to exit.
            RemoveAdsController ads = new RemoveAdsController(main, main.billingManager, main.getAppsLibCloseDialog());
            assertEquals(build == 4, ads.getInstance() == ads);
        }
        Settings.IS_PREMIUM = true;
        assertTrue(new RemoveAdsController(main, main.billingManager, main.getAppsLibCloseDialog()).getInstance()
                instanceof ExitDialogController);
        // Other apps: offered unless its preference turns it off.
        OtherAppsController other = new OtherAppsController(main, main.getAppsLibCloseDialog());
        // The same object answers differently once the preference changes, so getInstance reads it
        // on every call.
        assertSame(other, other.getInstance());
        prefs().edit().putBoolean("AL_OTHER_APPS_ENABLE", false).commit();
        assertTrue(other.getInstance() instanceof ExitDialogController);
    }

    @Test
    public void rateDialogButtonsStoreTheirCooldowns() throws Exception {
        launch();
        // Close stores -1. Five stars stores 1000 and opens the store page, as the rate button
        // does, and both leave the dialog open.
        Dialog rate = show(new RateAppController(main));
        click(rate, R.id.rate_close);
        assertFalse(rate.isShowing() || main.isFinishing());
        assertEquals(-1, prefs().getInt("AL_RATE_APP_CD", -9));

        rate = show(new RateAppController(main));
        click(rate, R.id.rate_5_stars);
        assertEquals(1000, prefs().getInt("AL_RATE_APP_CD", -9));
        assertEquals("market://details?id=com.talratia.chakramusic", startedLink());
        click(rate, R.id.rate_rate);
        assertEquals("market://details?id=com.talratia.chakramusic", startedLink());
        assertTrue(rate.isShowing());

        // Each button gets a fresh host, because a finished host can't show the next failure. The
        // cooldown is reset to 0 so that the rate dialog is chosen again. Later stores 10 and stop
        // asking stores 100, and both close the dialog and finish the host.
        int[] buttons = {R.id.rate_later, R.id.rate_stop_asking};
        int[] cooldowns = {10, 100};
        for (int i = 0; i < buttons.length; i++) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            prefs().edit().putInt("AL_RATE_APP_CD", 0).commit();
            rate = show(new RateAppController(host));
            click(rate, buttons[i]);
            assertEquals(cooldowns[i], prefs().getInt("AL_RATE_APP_CD", -9));
            assertFalse(rate.isShowing());
            assertTrue(host.isFinishing());
        }
    }

    @Test
    public void removeAdsDialogAsksToBuyPremiumAndRestartsItsCooldown() throws Exception {
        launch();
        // The recorder has to replace billingManager before the controller is built, because its
        // constructor takes the manager. Showing the dialog moves the cooldown from 1 to 10.
        List<String> asked = recordPurchases(main);
        prefs().edit().putInt("AL_REMOVE_ADS_CD", 1).commit();
        Dialog ads = show(new RemoveAdsController(main, main.billingManager, main.getAppsLibCloseDialog()));
        assertEquals(10, prefs().getInt("AL_REMOVE_ADS_CD", -9));
        click(ads, R.id.remove_ads_confirm);
        assertEquals(Arrays.asList(Settings.SKU_PREMIUM), asked);
        assertTrue(ads.isShowing());
        click(ads, R.id.remove_ads_close);
        assertFalse(ads.isShowing() || main.isFinishing());
    }

    @Test
    public void otherAppsDialogLinksToTheStore() throws Exception {
        launch();
        // The second slot shows the sleep-sounds icon. Its two app buttons and the more-apps
        // button each open a market link, and close only hides the dialog.
        Dialog other = show(new OtherAppsController(main, main.getAppsLibCloseDialog()));
        assertEquals(com.talratia.chakramusic.R.drawable.small_icon_sleep_sounds,
                res(((ImageView) other.findViewById(R.id.other_apps_sec_icon)).getDrawable()));
        click(other, R.id.other_apps_first);
        assertEquals("market://details?id=com.talratia.buddhistmeditationomchant", startedLink());
        click(other, R.id.other_apps_sec);
        assertEquals("market://details?id=com.talratia.sleepsounds", startedLink());
        click(other, R.id.more_apps);
        assertEquals("market://search?q=ExampleDev", startedLink());
        click(other, R.id.close_other_apps);
        assertFalse(other.isShowing() || main.isFinishing());
    }

    @Test
    public void backOnAnyCloseDialogEndsTheActivity() throws Exception {
        launch();
        // The four controllers are built on plain hosts, and the remove-ads cooldown is put back
        // to 1 before each one so that it offers itself. Back on any of their dialogs closes it
        // and finishes that host.
        List<Function<Activity, IAppsLibDialogController>> controllers = Arrays.asList(
                RateAppController::new, ExitDialogController::new,
                host -> new RemoveAdsController(host, main.billingManager, main.getAppsLibCloseDialog()),
                host -> new OtherAppsController(host, main.getAppsLibCloseDialog()));
        for (Function<Activity, IAppsLibDialogController> controller : controllers) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            prefs().edit().putInt("AL_REMOVE_ADS_CD", 1).commit();
            Dialog dialog = show(controller.apply(host));
            dialog.onBackPressed();
            assertFalse(dialog.isShowing());
            assertTrue(host.isFinishing());
        }
    }
}
