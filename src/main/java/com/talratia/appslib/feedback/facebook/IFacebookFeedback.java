/*
 * Supplies an app reverse-domain string; MainActivity returns its package name.
 */
package com.talratia.appslib.feedback.facebook;

public interface IFacebookFeedback {
    String getAppReverseDomain();
}
