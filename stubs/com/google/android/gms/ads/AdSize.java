// Stand-in for Google Mobile Ads' AdSize: only the banner size the project uses.
package com.google.android.gms.ads;

/**
 * Size of a banner ad.
 */
public final class AdSize {

    /** A banner as wide as the screen and 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    /** The banner's height in dp. */
    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
