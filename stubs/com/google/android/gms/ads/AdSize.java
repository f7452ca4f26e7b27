// Stand-in for Google Mobile Ads' AdSize: only the banner size the project uses.
package com.google.android.gms.ads;

/**
 * Size of a banner ad.
 */
public final class AdSize {

    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
