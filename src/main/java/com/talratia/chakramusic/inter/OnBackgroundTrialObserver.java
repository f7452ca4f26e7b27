/*
 * Change callback; BackgroundPlayer answers it by refreshing its billing and noise controls.
 */
package com.talratia.chakramusic.inter;

public interface OnBackgroundTrialObserver {
    void onChange();
}
