/*
 * Bundles optional Twitter and Facebook feedback sources; either getter may return null, and
 * MainActivity returns both.
 */
package com.talratia.appslib.feedback.twitter;

import android.support.annotation.Nullable;

import com.talratia.appslib.feedback.facebook.IFacebookFeedback;

public interface IAppsLibFeedback {
    @Nullable
    ITwitterFeedback getTwitterFeedback();

    @Nullable
    IFacebookFeedback getFacebookFeedback();
}
