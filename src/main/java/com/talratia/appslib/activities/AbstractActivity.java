package com.talratia.appslib.activities;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talratia.appslib.config.NullAppsLibUpdateUI;
import com.talratia.appslib.earning.AppsLibSKU;
import com.talratia.appslib.earning.banner.IAdViewManager;
import com.talratia.appslib.earning.banner.IAppsLibAdView;
import com.talratia.appslib.earning.billing.IBillingManager;
import com.talratia.appslib.earning.interstitial.IAppsLibInterstitial;
import com.talratia.appslib.earning.interstitial.IInterstitialManager;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;
import com.talratia.appslib.feedback.facebook.IFacebookManager;
import com.talratia.appslib.feedback.twitter.IAppsLibFeedback;
import com.talratia.appslib.feedback.twitter.ITwitterManager;
import com.talratia.appslib.inter.IAppsLibUpdateUI;

import java.util.List;

/**
 * Ancestor abstract activity. Declares the configuration methods that
 * subclasses such as {@link TestActivity} fill in.
 */
public abstract class AbstractActivity extends Activity {

    /**
     * Filled by ParentActivity.onCreate with a real or a no-op manager; stays null until then, and
     * in cheat mode only billing, ad and interstitial managers are assigned.
     */
    public IBillingManager billingManager;
    public IInterstitialManager interstitialManager;
    public IAdViewManager adViewManager;
    /**
     * Set only when feedback config exists and has a Facebook part; otherwise may stay null even
     * though Twitter is set.
     */
    public IFacebookManager facebookManager;
    public ITwitterManager twitterManager;

    /**
     * List of <b>SKUs</b> declared in <b>Google Play</b>
     * @return List of <b>SKUs</b> declared in <b>Google Play</b>
     */
    @Nullable
    public abstract List<AppsLibSKU> getSkuList();

    /**
     * Public key handed to the billing manager
     * @return Public key handed to the billing manager
     */
    @NonNull
    public abstract String getRsa();

    /**
     * AdView owner. Contains such admob view parameters as: unit id,
     * test device ad requests ids and ad size
     * @return AdView owner. Contains such admob view parameters as: unit id,
     * test device ad requests ids and ad size
     */
    @Nullable
    public abstract IAppsLibAdView getAppsLibAdView();

    /**
     * Interstitial owner. Contains such interstitial admob api parameters
     * as: unit id, test device ad requests ids and ad size
     * @return Interstitial owner. Contains such interstitial admob api parameters
     * as: unit id, test device ad requests ids and ad size
     */
    @Nullable
    public abstract IAppsLibInterstitial getAppsLibInterstitial();

    /**
     * Feedback parameters owner
     * @return Feedback parameters owner
     */
    @Nullable
    public abstract IAppsLibFeedback getAppsLibFeedback();

    /**
     * Tracking ID used for the application's <b>Google Analytics</b> tracker
     * @return Tracking ID used for the application's <b>Google Analytics</b> tracker
     */
    @NonNull
    public abstract String getAnalyticsUnitId();

    /**
     * The owner of the information that appears in the package
     * {@link com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog}  cross link of apps
     * @return The owner of the information that appears in the package
     * {@link com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog}  cross link of apps
     */
    @Nullable
    public abstract IAppsLibCloseDialog getAppsLibCloseDialog();


    /**
     * Default returns a no-op instance, so the billing manager always gets an update callback
     * unless a subclass returns null.
     */
    @Nullable
    public IAppsLibUpdateUI getAppsLibUpdateUI(){
        return new NullAppsLibUpdateUI();
    }


    /**
     * When true, ParentActivity skips ads, billing and interstitial setup and installs no-op
     * managers instead.
     */
    public boolean isCheatMode(){
        return false;
    }
}
