package com.talratia.appslib.earning.banner;

import com.talratia.appslib.inter.OnPurchaseObserver;

/**
 * AdMob banner manager interface.
 */
public interface IAdViewManager {
	
	/**
	 * Initializes the AdMob banner.
	 */
	public void init();
	
	/**
	 * Gets the billing observer to set the banner not visible.
	 *
	 * @return the on purchase observer from the ad view manager
	 */
	public OnPurchaseObserver getBillingObserver();

}
