// Stand-in for Google Analytics' Tracker: sends nothing.
package com.google.android.gms.analytics;

/**
 * Tracks events for one tracking id.
 */
public class Tracker {

    Tracker() {
    }

    /** Turns automatic screen tracking on or off; ignored by the stand-in. */
    public void enableAutoActivityTracking(boolean enabled) {
    }
}
