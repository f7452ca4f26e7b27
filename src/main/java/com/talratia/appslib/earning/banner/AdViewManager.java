/*
 * Puts an AdMob smart banner into the activity's container and hides it again when a purchase is
 * reported. The banner stays hidden until an ad loads, and when the remove flag is set it is never
 * added or loaded. init must run before the observer from getBillingObserver fires, because that
 * observer uses the view init creates.
 */
package com.talratia.appslib.earning.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talratia.appslib.R;
import com.talratia.appslib.inter.OnPurchaseObserver;

/**
 * AdMob banner manager.
 */
public class AdViewManager implements IAdViewManager {

	/** The ad view. */
	private AdView mAdView;
	
	/** The context. */
	private final Context context;
	
	/** The apps lib ad view. */
	private final IAppsLibAdView appsLibAdView;

	/**
	 * Instantiates a new ad view manager.
	 *
	 * @param context the context
	 * @param appsLibAdView the apps lib ad view
	 */
	public AdViewManager(Context context, IAppsLibAdView appsLibAdView) {
		this.context = context;
		this.appsLibAdView = appsLibAdView;
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.banner.IAdViewManager#init()
	 */
	@Override
	public void init() {

		// The context must be an Activity whose current layout holds ad_view_container as a
		// LinearLayout.
		Activity act = (Activity) context;
		
		LinearLayout mContainer = (LinearLayout) act.findViewById(R.id.ad_view_container);
		mAdView = new AdView(context);
		// Kept hidden so the container shows nothing until onAdLoaded makes it visible.
		mAdView.setVisibility(View.GONE);
		mAdView.setAdUnitId(appsLibAdView.getUnitId());
		mAdView.setAdSize(AdSize.SMART_BANNER);

		if (appsLibAdView.getAdViewRemoveVariable())
			mAdView.setVisibility(View.GONE);
		else {
			mContainer.addView(mAdView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setAdListener(new AdListener() {


				@Override
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}
			});
		}

	}
	
	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.banner.IAdViewManager#getBillingObserver()
	 */
	@Override
	public OnPurchaseObserver getBillingObserver() {
		return new OnPurchaseObserver() {
			
			@Override
			public void onPurchase() {
				// Only hides the banner; it stays in the layout.
				mAdView.setVisibility(View.GONE);
			}
		};
	}
}
