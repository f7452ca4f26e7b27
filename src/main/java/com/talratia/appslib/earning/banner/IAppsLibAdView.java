package com.talratia.appslib.earning.banner;

/**
 * AdMob banner avd interface.
 */
public interface IAppsLibAdView {

	/**
	 * Gets the unit id.
	 *
	 * @return the unit id
	 */
	public String getUnitId();

	/**
	 * Gets the ad view remove variable.
	 * Defines if the manager decides to show or not the banner.
	 * 
	 * @return true if the banner has to be removed, false otherwise
	 */
	public boolean getAdViewRemoveVariable();

}
