package com.talratia.appslib.activities;

import com.talratia.appslib.feedback.twitter.ITwitterFeedback;

/**
 * Test Twitter config supplying tweet text and a link.
 */
class TestTwitterFeedback implements ITwitterFeedback {
    @Override
    public String getTweetText() {
        return "Check out... bla bla bla";
    }

    @Override
    public String getGooglePlayLink() {
        return "google.com";
    }
}
