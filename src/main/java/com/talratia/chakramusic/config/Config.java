package com.talratia.chakramusic.config;

import java.util.Locale;

/**
 * Formatting helpers for the screens.
 */
public class Config {

    /**
     * Minutes and seconds of the given milliseconds, two digits each, rounded down: 240000 gives
     * "04:00" and 239501 gives "03:59".
     */
    public static String getMMSSfromMilis(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
