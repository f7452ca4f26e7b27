// Stand-in for Google Mobile Ads' AdRequest: an empty request with a builder.
package com.google.android.gms.ads;

/**
 * A request for an ad; the stand-in carries nothing.
 */
public final class AdRequest {

    /** Test device id of the emulator. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static final class Builder {

        /** Marks a device as a test device; ignored by the stand-in. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Returns the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
