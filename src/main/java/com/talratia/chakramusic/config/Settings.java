/*
 * Process-wide mutable settings that the players and timer read and write directly, plus the
 * premium SKU and constant key strings named for preferences.
 */
package com.talratia.chakramusic.config;

public class Settings {
    /**
     * Switches ChakraPlayer.onStop between stopping only the chakra track and stopping everything.
     */
    public static boolean IS_TIMER_ON=false;
    public static int TIMER_TIME=3;
    public static int VOLUME =50;
    public static int EFFECTS =50;
    public static boolean ROOT_TO_CROWN=false;
    public static boolean IS_PREMIUM=false;
    public static final String SKU_PREMIUM="com.talratia.chakramusic.premium";

    public static final String IS_PREMIUM_PREFS="PREMIUM PREFS";
    public static final String TIMER_TIME_PREFS="TIMER TIME PREFS";
    public static final String VOLUME_PREFS="VOLUME PREFS";
    public static final String EFFECTS_PREFS="EFFECTS PREFS";
    public static final String ROOT_TO_CROWN_PREFS="ROOT TO CROWN PREFS";
}
