/*
 * Supplies tweet text and a store link as plain strings.
 */
package com.talratia.appslib.feedback.twitter;

public interface ITwitterFeedback {
    String getTweetText();
    String getGooglePlayLink();
}
