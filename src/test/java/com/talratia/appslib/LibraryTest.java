/*
 * Runs the library on its own under Robolectric. It starts the library's test activity and checks
 * which manager types that activity wires up and what back does there. It also checks the online
 * helper against shadowed network states and the screen-type helper under Robolectric's size
 * qualifiers.
 */
package com.talratia.appslib;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talratia.appslib.activities.TestActivity;
import com.talratia.appslib.config.AppsLibConfig;
import com.talratia.appslib.config.AppsLibConfig.ScreenType;
import com.talratia.appslib.earning.banner.NullAdViewManager;
import com.talratia.appslib.earning.billing.BillingManager;
import com.talratia.appslib.earning.interstitial.NullInterstitialManager;
import com.talratia.appslib.feedback.dialog.dialog.ExitAppDialog;
import com.talratia.appslib.feedback.dialog.dialog.OtherAppsDialog;
import com.talratia.appslib.feedback.dialog.dialog.RateAppDialog;
import com.talratia.appslib.feedback.facebook.NullFacebookManager;
import com.talratia.appslib.feedback.twitter.NullTwitterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's test screen, and its online and screen-size helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * The helpers only need a context, so these checks use the application instead of an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void testScreenStartsWithItsConfigurationAndBackShowsACloseDialog() {
        // setup runs the whole launch lifecycle. Afterwards the billing manager is the real one
        // with its helper built, while the ad, interstitial, Facebook and Twitter managers are the
        // null kinds.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(activity.billingManager instanceof BillingManager);
        assertNotNull(activity.billingManager.getHelper());
        assertTrue(activity.adViewManager instanceof NullAdViewManager);
        assertTrue(activity.interstitialManager instanceof NullInterstitialManager);
        assertTrue(activity.facebookManager instanceof NullFacebookManager);
        assertTrue(activity.twitterManager instanceof NullTwitterManager);

        // Back must show a dialog and leave the activity running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A first back offers rating or other apps; remove ads is still cooling down.
        assertTrue(Arrays.asList(RateAppDialog.class, OtherAppsDialog.class, ExitAppDialog.class)
                .contains(dialog.getClass()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        // No active network and a Wi-Fi network that is still connecting both count as offline.
        // Only a CONNECTED network makes isOnline true.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppsLibConfig.isOnline(app));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(AppsLibConfig.isOnline(app));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppsLibConfig.isOnline(app));
    }

    @Test
    @Config(qualifiers = "small")
    public void screenTypeIsSmallOnSmallScreens() {
        assertEquals(ScreenType.SMALL, AppsLibConfig.getScreenType(app));
    }

    @Test
    public void screenTypeIsNormalByDefault() {
        assertEquals(ScreenType.NORMAL, AppsLibConfig.getScreenType(app));
    }

    @Test
    @Config(qualifiers = "large")
    public void screenTypeIsLargeOnLargeScreens() {
        assertEquals(ScreenType.LARGE, AppsLibConfig.getScreenType(app));
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void screenTypeIsExtraLargeOnExtraLargeScreens() {
        assertEquals(ScreenType.XLARGE, AppsLibConfig.getScreenType(app));
    }
}
