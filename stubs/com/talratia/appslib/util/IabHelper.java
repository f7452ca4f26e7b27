// Stand-in for the Play billing helper's IabHelper: no billing service is contacted.
// Everything is unpaid unless a test puts a SKU into OWNED.
package com.talratia.appslib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Talks to the (absent) billing service. Setup and inventory queries answer later
 * through the main looper; purchases and consumptions answer directly. After
 * {@link #dispose()} no callback is delivered.
 */
public class IabHelper {

    /** Response code when billing is unavailable. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * SKUs the user owns. Empty in the stand-in and never filled by the app; only tests
     * may fill it to simulate a paid user.
     */
    public static final Set<String> OWNED = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** Sets up the helper; always succeeds. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(() -> {
            if (!disposed) {
                listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful (stand-in)"));
            }
        });
    }

    /** Queries the owned purchases: those of {@link #OWNED}. */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        handler.post(() -> {
            if (disposed) {
                return;
            }
            Inventory inventory = new Inventory();
            for (String sku : OWNED) {
                inventory.addPurchase(new Purchase(sku));
            }
            listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refreshed (stand-in)"),
                    inventory);
        });
    }

    /** Buys a SKU: succeeds only when it is in {@link #OWNED}, fails otherwise. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        if (disposed) {
            return;
        }
        if (OWNED.contains(sku)) {
            listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Purchase successful (stand-in)"),
                    new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable (stand-in)"), null);
        }
    }

    /** Consumes a purchase: removes its SKU from {@link #OWNED}. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (disposed) {
            return;
        }
        OWNED.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(IabResult.OK, "Consumed (stand-in)"));
    }

    /** Ends a pending asynchronous operation; nothing to do in the stand-in. */
    public void flagEndAsync() {
    }

    /** Returns false: no purchase activity is ever started. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Releases the helper; no callback is delivered afterwards. */
    public void dispose() {
        disposed = true;
    }

    /** Listener of {@link #startSetup}. */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Listener of {@link #queryInventoryAsync}. */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /** Listener of {@link #launchPurchaseFlow}. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** Listener of {@link #consumeAsync}. */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
