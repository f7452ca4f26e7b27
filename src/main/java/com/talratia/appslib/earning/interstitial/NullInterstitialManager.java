package com.talratia.appslib.earning.interstitial;

/**
 * The Class NullInterstitialManager.
 */
public class NullInterstitialManager implements IInterstitialManager {

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.interstitial.IInterstitialManager#show()
	 */
	@Override
	public void show() {
		
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.interstitial.IInterstitialManager#show(int)
	 */
	@Override
	public void show(int threshold) {
		
	}
	
}
