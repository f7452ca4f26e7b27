/*
 * Receives purchase clicks, such as VisualClock's clock when not premium.
 */
package com.talratia.chakramusic.inter;

public interface OnBillingClickObserver {
    void onBillingClick();
}
