package com.talratia.appslib.activities;

import com.talratia.appslib.inter.IAppsLibUpdateUI;

/**
 * No-op update callback for tests; the constructor argument is unused.
 */
class TestUpdateUI implements IAppsLibUpdateUI {

    TestUpdateUI(TestActivity testActivity) {

    }

    @Override
    public void updateUI() {
    }
}
