/*
 * Supplies both Facebook and Twitter test configs, creating a fresh instance on every getter call,
 * so each ParentActivity.initFeedback lookup gets a new object.
 */
package com.talratia.appslib.activities;

import com.talratia.appslib.feedback.facebook.IFacebookFeedback;
import com.talratia.appslib.feedback.twitter.IAppsLibFeedback;
import com.talratia.appslib.feedback.twitter.ITwitterFeedback;

/**
 * Test feedback config pairing the Facebook and Twitter test values.
 */
class TestAppsLibFeedback implements IAppsLibFeedback {

    @Override
    public IFacebookFeedback getFacebookFeedback() {
        return new TestFacebookFeedback();
    }

    @Override
    public ITwitterFeedback getTwitterFeedback() {
        return new TestTwitterFeedback();
    }

}
