package com.talratia.appslib.config;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen dimensions, read from the activity's display.
 */
public class DimensionContainer {

	/** The screen's width in pixels. */
	public static int WIDTH;

	/**
	 * Stores the screen's width of the given activity.
	 *
	 * @param activity the activity
	 */
	public static void init(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WIDTH = metrics.widthPixels;
	}

}
