package com.talratia.appslib.earning.interstitial;

/**
 * The interstitial AVD model interface.
 */
public interface IAppsLibInterstitial {

	/**
	 * Gets the interstitial unit id.
	 *
	 * @return the interstitial unit id
	 */
	public String getInterstitialUnitId();

	/**
	 * Gets the ad view remove variable to check if an AdMob interstitial has to be
	 * displayed or not.
	 *
	 * @return true if the interstitial has to be removed, false otherwise
	 */
	public boolean getRemoveInterstitialVariable();

}
