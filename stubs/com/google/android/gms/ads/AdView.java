// Stand-in for Google Mobile Ads' AdView: an empty view whose loadAd reports success
// later through the main looper, without contacting any ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner ad view.
 */
public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** Sets the ad unit id; ignored by the stand-in. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the banner size; ignored by the stand-in. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads an ad: posts {@link AdListener#onAdLoaded()} to the main looper, calling
     * the listener set at that time (it may be set after this call).
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
