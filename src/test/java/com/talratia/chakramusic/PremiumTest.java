/*
 * Tests buying premium through the billing helper, where IabHelper.OWNED holds the SKUs reported
 * as owned. Adding premium to OWNED before a tap makes the purchase succeed, and leaving it out
 * makes it fail. A successful purchase sets the static flag, stores it in preferences, hides the
 * banner and unlocks the noise controls and the timer. At start, the inventory check overwrites
 * the stored flag with what OWNED reports.
 */
package com.talratia.chakramusic;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.talratia.appslib.util.IabHelper;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.music.player.BackgroundPlayer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying premium through the billing manager, and the inventory check at start. */
public class PremiumTest extends Hosted {

    /** Starts the app and lets the billing setup and inventory check answer. */
    private void start() throws Exception {
        launch();
        idle(FRAME);
    }

    private View banner() {
        // Asserts that the first child of the ad container is the banner before returning it.
        View ad = ((ViewGroup) view(R.id.ad_view_container)).getChildAt(0);
        assertTrue(ad instanceof AdView);
        return ad;
    }

    @Test
    public void paidPurchaseFromALockedControlStoresPremiumHidesTheBannerAndUnlocksTheControls() throws Exception {
        start();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // Owned only from this point, so the check at start found no premium and the banner is
        // still visible.
        IabHelper.OWNED.add(Settings.SKU_PREMIUM);
        // A locked control starts the purchase instead of moving the noise, so the position stays
        // 0 until the second plus tap.
        tap(R.id.plus);
        assertTrue(Settings.IS_PREMIUM);
        assertTrue(prefs().getBoolean(Settings.IS_PREMIUM_PREFS, false));
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(0, BackgroundPlayer.BACKGROUND_POSITION);
        tap(R.id.plus);
        assertEquals(1, BackgroundPlayer.BACKGROUND_POSITION);
        tap(R.id.clock_layout);
        assertTrue(Settings.IS_TIMER_ON);
    }

    @Test
    public void unpaidPurchaseFailsAndChangesNothing() throws Exception {
        start();
        // Without premium the clock only asks for the purchase, and the failed purchase starts no
        // session.
        tap(R.id.clock_layout);
        tap(R.id.plus);
        assertFalse(Settings.IS_PREMIUM);
        assertFalse(prefs().getBoolean(Settings.IS_PREMIUM_PREFS, false));
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertFalse(Settings.IS_TIMER_ON);
        assertEquals(0, BackgroundPlayer.BACKGROUND_POSITION);
    }

    @Test
    public void inventoryCheckAtStartClearsAnUnownedPremiumAndSetsAnOwnedOne() throws Exception {
        // A stored premium flag that the inventory does not back is cleared at start, both in
        // memory and in preferences.
        prefs().edit().putBoolean(Settings.IS_PREMIUM_PREFS, true).commit();
        start();
        assertFalse(Settings.IS_PREMIUM);
        assertFalse(prefs().getBoolean(Settings.IS_PREMIUM_PREFS, true));

        // Destroys the screen so the next start runs a fresh inventory check, now with premium
        // owned.
        controller.pause().stop().destroy();
        IabHelper.OWNED.add(Settings.SKU_PREMIUM);
        start();
        assertTrue(Settings.IS_PREMIUM);
        assertTrue(prefs().getBoolean(Settings.IS_PREMIUM_PREFS, false));

        controller.pause().stop().destroy();
        // Clears the in-memory flag while preferences still hold premium; the screen then adds no
        // banner at all.
        Settings.IS_PREMIUM = false;
        start();
        assertEquals("no banner once premium is stored", 0, ((ViewGroup) view(R.id.ad_view_container)).getChildCount());
    }
}
