package com.talratia.appslib.earning.interstitial;

/**
 * The Interface IInterstitialManager.
 */
public interface IInterstitialManager {

	/**
	 * Show the interstitial.
	 */
	public void show();

	/**
	 * Show the interstitial with a count threshold.
	 *
	 * @param threshold the threshold
	 */
	public void show(int threshold);

}
