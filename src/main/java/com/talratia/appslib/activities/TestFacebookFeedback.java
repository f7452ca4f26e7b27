/*
 * Provides a fixed reverse-domain string, which ParentActivity passes to FacebookManager.
 */
package com.talratia.appslib.activities;

import com.talratia.appslib.feedback.facebook.IFacebookFeedback;

/**
 * Test Facebook config.
 */
class TestFacebookFeedback implements IFacebookFeedback {

    @Override
    public String getAppReverseDomain() {
        return "example.appmaker.testapp";
    }
}
