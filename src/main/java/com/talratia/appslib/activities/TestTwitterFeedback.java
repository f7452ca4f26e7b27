package com.talratia.appslib.activities;

import com.talratia.appslib.feedback.twitter.ITwitterFeedback;

/**
 * Test Twitter config supplying tweet text and a link; the constructor argument is unused.
 */
class TestTwitterFeedback implements ITwitterFeedback {
    TestTwitterFeedback(TestAppsLibFeedback testAppsLibFeedback) {
    }

    @Override
    public String getTweetText() {
        return "Check out... bla bla bla";
    }

    @Override
    public String getGooglePlayLink() {
        return "google.com";
    }
}
