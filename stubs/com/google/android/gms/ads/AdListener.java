// Stand-in for Google Mobile Ads' AdListener: callbacks of an ad, empty by default.
package com.google.android.gms.ads;

/**
 * Receives ad events; subclasses override what they need.
 */
public class AdListener {

    /** Called when an ad has loaded. */
    public void onAdLoaded() {
    }

    /** Called when an ad has been closed. */
    public void onAdClosed() {
    }
}
