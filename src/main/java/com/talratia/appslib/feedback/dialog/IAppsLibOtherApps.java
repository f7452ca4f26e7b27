package com.talratia.appslib.feedback.dialog;

/**
 * Provides the icons and market links of your other apps.
 *
 */
public interface IAppsLibOtherApps {
	/**
	 * Drawable resource ids; only the first two are used by OtherAppsDialog.
	 */
	public int[] getAppIcons();
	public String[] getMarketLink();
}
