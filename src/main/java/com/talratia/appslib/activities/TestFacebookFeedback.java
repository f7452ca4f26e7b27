package com.talratia.appslib.activities;

import com.talratia.appslib.feedback.facebook.IFacebookFeedback;

/**
 * Test Facebook config; the constructor argument is unused.
 */
class TestFacebookFeedback implements IFacebookFeedback {

    TestFacebookFeedback(TestAppsLibFeedback testAppsLibFeedback) {
    }

    @Override
    public String getAppReverseDomain() {
        return "example.appmaker.testapp";
    }
}
