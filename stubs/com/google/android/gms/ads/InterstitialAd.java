// Stand-in for Google Mobile Ads' InterstitialAd: loadAd reports success later through
// the main looper; show() only counts the showing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad.
 */
public class InterstitialAd {

    /** Number of times {@link #show()} was called on any interstitial, for tests. */
    public static int SHOWN_COUNT = 0;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; ignored by the stand-in. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads an ad: posts {@link AdListener#onAdLoaded()} to the main looper, calling
     * the listener set at that time.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Shows the ad; the stand-in only increments {@link #SHOWN_COUNT}. */
    public void show() {
        SHOWN_COUNT++;
    }
}
