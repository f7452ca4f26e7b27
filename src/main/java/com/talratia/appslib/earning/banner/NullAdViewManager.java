package com.talratia.appslib.earning.banner;

import com.talratia.appslib.inter.OnPurchaseObserver;

/**
 * A null object to set ads useless.
 */
public class NullAdViewManager implements IAdViewManager {

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.banner.IAdViewManager#init()
	 */
	@Override
	public void init() {
		
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.banner.IAdViewManager#getBillingObserver()
	 */
	@Override
	public OnPurchaseObserver getBillingObserver() {
		return new OnPurchaseObserver() {
			
			@Override
			public void onPurchase() {
			}
		};
	}

}
