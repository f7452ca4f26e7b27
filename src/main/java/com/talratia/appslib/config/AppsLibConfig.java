package com.talratia.appslib.config;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The Class AppsLibConfig.
 */
public class AppsLibConfig {
	
	/**
	 * Checks if there is Internet connection.
	 *
	 * @param context the context
	 * @return true, if is online
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected())
			return true;
		return false;
	}

	/**
	 * SMALL, NORMAL, LARGE, XLARGE.
	 */
	public enum ScreenType {SMALL, NORMAL, LARGE, XLARGE};

	/**
	 * Gets the screen type enum.
	 *
	 * @param context the context
	 * @return the screen type
	 */
	public static ScreenType getScreenType(Context context) {
		return(
				(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL ? ScreenType.SMALL :
					(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ? ScreenType.NORMAL :
						(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ? ScreenType.LARGE :
							(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? ScreenType.XLARGE : ScreenType.NORMAL
				);
	}	

}
