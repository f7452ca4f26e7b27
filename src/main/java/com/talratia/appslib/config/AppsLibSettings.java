package com.talratia.appslib.config;

/**
 * SHARED PREFERENCES FOR OTHER APPS LIBRARY.
 */

public class AppsLibSettings {

	
	// show other apps manager flag
    public static final String OTHER_APPS_ENABLE_PREFS = "AL_OTHER_APPS_ENABLE";

    // show rate app manager flag
    public static final String RATE_APP_ENABLE_PREFS = "AL_RATE_APP_ENABLE";

	// rate app cooldown time stamp
    public static final String RATE_APP_COOLDOWN = "AL_RATE_APP_CD";
    
    // remove ads manager cooldown time stamp
    public static final String REMOVE_ADS_COOLDOWN = "AL_REMOVE_ADS_CD";

}
