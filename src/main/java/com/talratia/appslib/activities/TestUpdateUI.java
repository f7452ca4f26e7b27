package com.talratia.appslib.activities;

import com.talratia.appslib.inter.IAppsLibUpdateUI;

/**
 * No-op update callback for tests.
 */
class TestUpdateUI implements IAppsLibUpdateUI {

    @Override
    public void updateUI() {
    }
}
