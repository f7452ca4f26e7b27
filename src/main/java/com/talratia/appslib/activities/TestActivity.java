/*
 * Concrete ParentActivity with fixed test configuration: one managed SKU, no banner, interstitial
 * or feedback config, a close-dialog config and a no-op UI update callback. Because isCheatMode
 * keeps its false default, onCreate takes the normal path, so BillingManager is built with a
 * NullAdViewManager's billing observer.
 */
package com.talratia.appslib.activities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talratia.appslib.R;
import com.talratia.appslib.earning.AppsLibSKU;
import com.talratia.appslib.earning.banner.IAppsLibAdView;
import com.talratia.appslib.earning.interstitial.IAppsLibInterstitial;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;
import com.talratia.appslib.feedback.twitter.IAppsLibFeedback;
import com.talratia.appslib.inter.IAppsLibUpdateUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Test activity
 */
public class TestActivity extends ParentActivity {

    @Override
    public @NonNull Context getContext() {
        return this;
    }

    @Override
    @NonNull
    public String getRsa() {
        return "123";
    }

    @Override
    @Nullable
    public List<AppsLibSKU> getSkuList() {

        // A new list is built on each call, and the single SKU's purchase and inventory callbacks
        // do nothing.
        List<AppsLibSKU> list = new ArrayList<>();

        list.add(new AppsLibSKU("example.appmaker.testapp.premium", AppsLibSKU.Type.MANAGED) {
                     @Override
                     public void onPurchase() {

                     }
                     @Override
                     public void onInventoryChecked(boolean isSkuPurchased) {

                     }
                 });

        return list;
    }

    @Override
    @Nullable
    public IAppsLibAdView getAppsLibAdView() {
        return null;
    }

    @Override
    @Nullable
    public IAppsLibInterstitial getAppsLibInterstitial() {
        return null;
    }

    @Override
    public IAppsLibFeedback getAppsLibFeedback() {
        // Returning null, rather than a TestAppsLibFeedback, makes initFeedback assign
        // NullFacebookManager and NullTwitterManager.
        return null;
    }

    @Override
    @NonNull
    public String getAnalyticsUnitId() {
        return "1234";
    }

    @Override
    @Nullable
    public IAppsLibCloseDialog getAppsLibCloseDialog() {
        // A non-null config makes DialogActivity.initDialogs pick DialogManager on each back
        // press; both the icon and reverse-domain arrays hold two entries.
        return new IAppsLibCloseDialog() {
            @Override
            public int[] getAppIcons() {
                return new int[]{R.drawable.icon_100, R.drawable.icon_100};
            }

            @Override
            public String[] getReverseDomain() {
                return new String[]{"example.appmaker.balletclass", "example.appmaker.balletclass"};
            }

            @Override
            public boolean getRemoveAdsPremiumVariable() {
                return false;
            }

            @Override
            public String getRemoveAdsSku() {
                return "AAAAAA";
            }
        };
    }

    @Override
    @Nullable
    public IAppsLibUpdateUI getAppsLibUpdateUI(){
        // Overrides the NullAppsLibUpdateUI default, so this no-op instance is what BillingManager
        // receives.
        return new IAppsLibUpdateUI() {
            @Override
            public void updateUI() {
            }
        };
    }
}
