/*
 * Checks the banner that AdViewManager adds and the interstitial that InterstitialManager shows
 * after a count of calls, on the app that Hosted starts. Both counts go back to 0 before each
 * test, because static values outlive a test in the same process.
 */
package com.talratia.appslib;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.talratia.appslib.earning.banner.AdViewManager;
import com.talratia.appslib.earning.interstitial.IAppsLibInterstitial;
import com.talratia.appslib.earning.interstitial.InterstitialManager;
import com.talratia.chakramusic.Hosted;
import com.talratia.chakramusic.config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The banner of the main screen and the interstitial after a count of calls. */
public class AdsTest extends Hosted {

    @Before
    public void resetInterstitials() throws ReflectiveOperationException {
        // COUNT is private and static, so it is reached by reflection and set with a null target;
        // without this, the trace in the interstitial test would start partway through a count.
        Field count = InterstitialManager.class.getDeclaredField("COUNT");
        count.setAccessible(true);
        count.setInt(null, 0);
        InterstitialAd.SHOWN_COUNT = 0;
    }

    private ViewGroup container() {
        return (ViewGroup) view(R.id.ad_view_container);
    }

    private InterstitialManager interstitial(final boolean removed) {
        return new InterstitialManager(RuntimeEnvironment.getApplication(), new IAppsLibInterstitial() {
            @Override
            public String getInterstitialUnitId() {
                return "unit";
            }

            @Override
            public boolean getRemoveInterstitialVariable() {
                return removed;
            }
        });
    }

    @Test
    public void bannerAppearsOnceLoadedAndIsLeftOutWhenRemoved() throws Exception {
        launch();
        new AdViewManager(main, main.getAppsLibAdView()).init();
        // The banner is the container's second child; it stays GONE until a frame has passed, then
        // shows.
        View banner = container().getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        idle(FRAME);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With premium on, a second init adds nothing, so the container still holds two children
        // after a frame.
        Settings.IS_PREMIUM = true;
        new AdViewManager(main, main.getAppsLibAdView()).init();
        idle(FRAME);
        assertEquals(2, container().getChildCount());
    }

    @Test
    public void interstitialShowsAfterThresholdCountedCallsAndCountsAgain() {
        InterstitialManager manager = interstitial(false);
        // With threshold 3, calls 1 to 3 show nothing and call 4 shows the first ad; calls 5 to 7
        // add none and call 8 shows the second, so the count starts over after each show.
        for (int round = 1; round <= 2; round++) {
            for (int call = 0; call < 3; call++) {
                manager.show(3);
                idle(FRAME);
            }
            assertEquals(round - 1, InterstitialAd.SHOWN_COUNT);
            manager.show(3);
            idle(FRAME);
            assertEquals(round, InterstitialAd.SHOWN_COUNT);
        }
    }

    @Test
    public void removedInterstitialNeverShows() {
        // Even threshold 1 shows nothing over three calls while the remove flag is set.
        InterstitialManager manager = interstitial(true);
        for (int call = 0; call < 3; call++) {
            manager.show(1);
        }
        idle(FRAME);
        assertEquals(0, InterstitialAd.SHOWN_COUNT);
    }
}
