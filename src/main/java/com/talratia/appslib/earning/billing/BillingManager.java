package com.talratia.appslib.earning.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talratia.appslib.earning.AppsLibSKU;
import com.talratia.appslib.inter.IAppsLibUpdateUI;
import com.talratia.appslib.inter.OnPurchaseObserver;
import com.talratia.appslib.util.IabHelper;
import com.talratia.appslib.util.IabResult;
import com.talratia.appslib.util.Inventory;
import com.talratia.appslib.util.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase manager.
 */
public class BillingManager implements IBillingManager {
    
	/** The Constant TAG. */
	private static final String TAG = "BILLING MANAGER";
    
    /**
     * Activity request code.
     */
    static final int RC_REQUEST = 10001;

    /** The IAB helper. */
    private IabHelper mHelper;

    /** The context. */
    private Context context;
    
    /** The billing observer. */
    private OnPurchaseObserver billingObserver;
    
    /** The apps lib update ui. */
    private IAppsLibUpdateUI appsLibUpdateUI;
    
    /** The shared preferences. */
    @SuppressWarnings("unused")
	private SharedPreferences prefs;
    
    /** The apps lib skus. */
    private List<AppsLibSKU> appsLibSKUs;

    /** The google key. */
    private String base64EncodedPublicKey;

	/** Callback for when a purchase is finished. */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        	if (mHelper == null) return;
        	
        	if (result.isFailure()) return;
        	
            if (!verifyDeveloperPayload(purchase)) return;

            Log.d(TAG, "Purchase successful.");
            
			for (AppsLibSKU appsLibSKU : appsLibSKUs) {
            	
				if (purchase.getSku().equals(appsLibSKU.getSku())) {
            		
					if (appsLibSKU.getSkuType() == AppsLibSKU.Type.UNMANAGED) {
						consume(purchase);
					} else {
						appsLibSKU.onPurchase();
						billingObserver.onPurchase();
						appsLibUpdateUI.updateUI();
					}
            		
            	}
            }
            
        }
    };

    /** Called when consumption is complete. */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            if (result.isSuccess()) {
                
            	for (AppsLibSKU appsLibSKU : appsLibSKUs) {
            		
                	if (appsLibSKU.getSku().equals(purchase.getSku())) {
                		
                		appsLibSKU.onPurchase();
                		billingObserver.onPurchase();
                		
                	}
                }
            } else {
                Log.e(TAG, "Consume error: " + purchase.getSku());
            }
        }
    };

	/**
	 * Instantiates a new billing manager.
	 *
	 * @param context the context
	 * @param base64EncodedPublicKey the base64 encoded public key
	 * @param billingObserver the billing observer
	 * @param appsLibUpdateUI the apps lib update ui
	 */
	public BillingManager(Context context, String base64EncodedPublicKey, OnPurchaseObserver billingObserver, IAppsLibUpdateUI appsLibUpdateUI) {
		this.context = context;
		this.base64EncodedPublicKey = base64EncodedPublicKey;
		this.billingObserver = billingObserver;
		this.appsLibUpdateUI = appsLibUpdateUI;	
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#purchase(com.talratia.appslib.earning.AppsLibSKU)
	 */
	@Override
	public void purchase(AppsLibSKU sku) {
		purchase(sku.getSku());
	}
	
	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#purchase(java.lang.String)
	 */
	@Override
	public void purchase(String sku) {
		if (mHelper != null) {
			mHelper.flagEndAsync();
			mHelper.launchPurchaseFlow((Activity) context, sku, RC_REQUEST,
					mPurchaseFinishedListener, "");
		}
	}
	
	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#initAndQuery(java.util.List)
	 */
	@Override
	public void initAndQuery(final List<AppsLibSKU> skuList) {
		
		appsLibSKUs = skuList;
		
		/*
		 * COMPONENT CREATION
		 */
		mHelper = new IabHelper(context, base64EncodedPublicKey);

		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {

				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) return;

				if (mHelper == null) return;

				Log.d(TAG, "Setup successful. Querying inventory.");

				List<String> additionalSkuList = new ArrayList<String>();
				
				for (AppsLibSKU appsLibSKU : skuList)
					additionalSkuList.add(appsLibSKU.getSku());
			
				mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);

			}
		});

	}

    /**
     * Called when the inventory query is finished.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			Log.d(TAG, "Query inventory finished.");

			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) return;

			for (AppsLibSKU appsLibSKU : appsLibSKUs) {
				Purchase premiumPurchase = inventory.getPurchase(appsLibSKU.getSku());
				appsLibSKU.onInventoryChecked(premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			}

		}
	};

    /**
     * Consume purchase.
     *
     * @param itemInfo the item info
     */
    private void consume(Purchase itemInfo) {
        mHelper.consumeAsync(itemInfo, mConsumeFinishedListener);
    }

    /**
     * Verifies the developer payload of a purchase.
     *
     * @param p the purchase
     * @return true if the verification was successful, false otherwise
     */
	private boolean verifyDeveloperPayload(Purchase p) {
    	return true;
    }

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#getHelper()
	 */
	@Override
	public IabHelper getHelper() {
		return mHelper;
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#setHelper(com.talratia.appslib.util.IabHelper)
	 */
	@Override
	public void setHelper(IabHelper mHelper) {
		this.mHelper = mHelper;
	}
    
}
