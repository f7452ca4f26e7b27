package com.talratia.appslib.earning.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial manager.
 */
public class InterstitialManager implements IInterstitialManager {
	
	/** The interstitial ad. */
	private InterstitialAd mInterstitialAd;
	
	/** The context. */
	private Context context;
	
	/** The apps lib interstitial. */
	private IAppsLibInterstitial appsLibInterstitial;
	
	/** The count. */
	private static int COUNT = 0;
	
	/**
	 * Instantiates a new interstitial manager.
	 *
	 * @param context the context
	 * @param appsLibInterstitial the apps lib interstitial
	 */
	public InterstitialManager(Context context, IAppsLibInterstitial appsLibInterstitial) {
		this.context = context;
		this.appsLibInterstitial = appsLibInterstitial;
	}
	
	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.interstitial.IInterstitialManager#show()
	 */
	@Override
	public void show() {
		
		if (!appsLibInterstitial.getRemoveInterstitialVariable()) {
			// Create the interstitial.
			mInterstitialAd = new InterstitialAd(context);
			mInterstitialAd.setAdUnitId(appsLibInterstitial.getInterstitialUnitId());
	
			
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // This is for emulators
			;
			
			
			// Set the ad listener.
			mInterstitialAd.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
			    mInterstitialAd.show();
			    COUNT = 0;
			  }
			  @Override
			  public void onAdClosed() {
			  }
			});
			AdRequest adRequest = adRequestBuilder.build();
			// Load the interstitial.
			mInterstitialAd.loadAd(adRequest);
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.interstitial.IInterstitialManager#show(int)
	 */
	@Override
	public void show(int countTreshold) {

		if (countTreshold > COUNT)
			COUNT++;
		else
			this.show();
				
	}

}
