/*
 * Shared base for the app's activities. It registers the single premium SKU with the library,
 * keeps Settings.IS_PREMIUM and the PREMIUM PREFS key in step with billing results, and starts a
 * purchase when billing is clicked. The ad, interstitial, feedback and close-dialog getters return
 * null here; subclasses override the ones they use.
 */
package com.talratia.chakramusic.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talratia.appslib.activities.ParentActivity;
import com.talratia.appslib.config.DimensionContainer;
import com.talratia.appslib.earning.AppsLibSKU;
import com.talratia.appslib.earning.banner.IAppsLibAdView;
import com.talratia.appslib.earning.interstitial.IAppsLibInterstitial;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;
import com.talratia.appslib.feedback.twitter.IAppsLibFeedback;
import com.talratia.chakramusic.R;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.inter.OnBillingClickObserver;

import java.util.ArrayList;
import java.util.List;

public class MyParentActivity extends   ParentActivity implements OnBillingClickObserver {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DimensionContainer.init(this);
    }

    @NonNull
    @Override
    public Context getContext() {
        return this;
    }

    @NonNull
    @Override
    public String getRsa() {
        return getString(R.string.rsa);
    }

    @Nullable
    @Override
    public List<AppsLibSKU> getSkuList() {
        ArrayList<AppsLibSKU> list = new ArrayList<>();
        list.add(new AppsLibSKU("com.talratia.chakramusic.premium", AppsLibSKU.Type.MANAGED) {

            @Override
            public void onPurchase() {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyParentActivity.this);
                SharedPreferences.Editor editor = prefs.edit();
                // commit writes synchronously, so the flag is stored before updateUi refreshes the
                // screen; MainActivity.init reads this key on the next launch.
                Settings.IS_PREMIUM = true;
                editor.putBoolean("PREMIUM PREFS", Settings.IS_PREMIUM);
                editor.commit();
                MyParentActivity.this.updateUi();
            }

            @Override
            public void onInventoryChecked(boolean isBought) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyParentActivity.this);
                SharedPreferences.Editor editor = prefs.edit();
                // The inventory result overwrites the flag both ways, so a false result clears a
                // stored true; no UI refresh follows here.
                Settings.IS_PREMIUM = isBought;
                editor.putBoolean("PREMIUM PREFS", Settings.IS_PREMIUM);
                editor.commit();
            }
        });
        return list;
    }

    @Nullable
    @Override
    public IAppsLibAdView getAppsLibAdView() {
        return null;
    }

    @Nullable
    @Override
    public IAppsLibInterstitial getAppsLibInterstitial() {
        return null;
    }

    @Nullable
    @Override
    public IAppsLibFeedback getAppsLibFeedback() {
        return null;
    }

    @NonNull
    @Override
    public String getAnalyticsUnitId() {
        return "UA-00000000-0";
    }

    @Nullable
    @Override
    public IAppsLibCloseDialog getAppsLibCloseDialog() {
        return null;
    }


    // OnBillingClickObserver
    @Override
    public void onBillingClick() {
        // Buys the same SKU listed in getSkuList, whose onPurchase then records the purchase.
        billingManager.purchase("com.talratia.chakramusic.premium");
    }

    // Utils
    public void updateUi() {
    }
}
