/*
 * Callback contract with a single onPurchase() notification.
 */
package com.talratia.appslib.inter;

public interface OnPurchaseObserver {
    void onPurchase();
}
