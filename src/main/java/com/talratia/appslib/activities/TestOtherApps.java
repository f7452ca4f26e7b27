/*
 * Returns fixed two-element arrays for both icons and market links, so the two arrays have equal
 * lengths.
 */
package com.talratia.appslib.activities;

import com.talratia.appslib.feedback.dialog.IAppsLibOtherApps;

class TestOtherApps implements IAppsLibOtherApps {

    @Override
    public int[] getAppIcons() {
        return new int[]{1, 2};
    }

    @Override
    public String[] getMarketLink() {
        return new String[]{"qwe", "asdf"};
    }
}
