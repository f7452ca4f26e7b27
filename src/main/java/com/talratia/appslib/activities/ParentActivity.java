/*
 * Builds the earning and feedback managers once in onCreate from the configuration getters that
 * subclasses supply, choosing a real manager when a getter returns a config and a null-named
 * replacement when it returns null. Analytics and feedback are set up on every onCreate; cheat
 * mode then swaps ads, billing and interstitials for their null-named managers, and the normal
 * path sets up ads before billing because billing takes the ad manager's observer. The billing
 * manager's helper is later fed activity results and is disposed in onDestroy.
 */
package com.talratia.appslib.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.talratia.appslib.R;
import com.talratia.appslib.earning.banner.AdViewManager;
import com.talratia.appslib.earning.banner.NullAdViewManager;
import com.talratia.appslib.earning.billing.BillingManager;
import com.talratia.appslib.earning.billing.NullBillingManager;
import com.talratia.appslib.earning.interstitial.InterstitialManager;
import com.talratia.appslib.earning.interstitial.NullInterstitialManager;
import com.talratia.appslib.feedback.facebook.FacebookManager;
import com.talratia.appslib.feedback.facebook.NullFacebookManager;
import com.talratia.appslib.feedback.twitter.NullTwitterManager;
import com.talratia.appslib.feedback.twitter.TwitterManager;

/**
 * Parent activity, which manages all views and other modules.
 * All methods, interfaces and initialization here.
 */
public abstract class ParentActivity extends DialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAnalytics();
        initFeedback();

        // isCheatMode is false unless a subclass overrides it; when it is true, the three earning
        // managers are set without reading any ad, SKU or interstitial config.
        if (isCheatMode())
            initCheatMode();
        else {
            // billing uses the ad view manager's observer, so ads come first
            initAds();
            initBilling();
            initInterstitial();
        }
    }

    private void initFeedback() {

        // With a feedback config present, each manager is created only for a non-null sub-config,
        // and a missing sub-config leaves its field untouched; the null-named managers are used
        // only when the whole feedback config is null.
        if (getAppsLibFeedback() != null) {

            if (getAppsLibFeedback().getFacebookFeedback() != null){
                String facebookReverseDomain = getAppsLibFeedback().getFacebookFeedback().getAppReverseDomain();
                this.facebookManager = new FacebookManager(getContext(), facebookReverseDomain);
            }

            if (getAppsLibFeedback().getTwitterFeedback() != null) {
                String text = getAppsLibFeedback().getTwitterFeedback().getTweetText();
                String link = getAppsLibFeedback().getTwitterFeedback().getGooglePlayLink();
                this.twitterManager = new TwitterManager(getContext(), text, link);
            }

        } else {
            this.facebookManager = new NullFacebookManager();
            this.twitterManager = new NullTwitterManager();
        }
    }

    private void initInterstitial() {
        if (getAppsLibInterstitial() != null) {
            this.interstitialManager = new InterstitialManager(getContext(), getAppsLibInterstitial());
        } else {
            this.interstitialManager = new NullInterstitialManager();
        }
    }

    private void initBilling() {

        // Any non-null SKU list, including an empty one, selects the real BillingManager, which
        // then receives the list through a second getSkuList call.
        if (getSkuList() != null) {
            this.billingManager =
                    new BillingManager(getContext(), getRsa(),
                            this.adViewManager.getBillingObserver(), getAppsLibUpdateUI());
            this.billingManager.initAndQuery(getSkuList());
        } else {
            this.billingManager = new NullBillingManager();
        }
    }

    private void initAds() {
        if (getAppsLibAdView() != null) {
            // AdViewManager receives the activity itself, while the other managers receive
            // getContext().
            this.adViewManager = new AdViewManager(this, getAppsLibAdView());
            this.adViewManager.init();
        } else {
            this.adViewManager = new NullAdViewManager();
        }
    }

    private void initCheatMode() {
        this.billingManager = new NullBillingManager();
        this.adViewManager = new NullAdViewManager();
        this.interstitialManager = new NullInterstitialManager();
    }

    private void initAnalytics() {
        // Two trackers are created, one from the subclass's tracking id and one from the library's
        // global_analytics_id string resource, and both have automatic activity tracking enabled.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        Tracker appTracker = analytics.newTracker(getAnalyticsUnitId());
        Tracker globalTracker = analytics.newTracker(getString(R.string.global_analytics_id));
        appTracker.enableAutoActivityTracking(true);
        globalTracker.enableAutoActivityTracking(true);
    }

    public abstract @NonNull Context getContext();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // billingManager is set on both onCreate paths; a result reaches super only when a helper
        // exists and does not consume it, so with no helper super is not called.
        if (billingManager.getHelper() != null) {
            if (!billingManager.getHelper().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (billingManager != null) {
            if (billingManager.getHelper() != null) {
                // Disposing and then clearing the helper means later getHelper checks see null, so
                // onActivityResult afterwards skips result handling.
                billingManager.getHelper().dispose();
                billingManager.setHelper(null);
            }
        }
        super.onDestroy();
    }
}
