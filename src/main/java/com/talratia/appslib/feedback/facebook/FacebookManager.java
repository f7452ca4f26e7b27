/*
 * Opens the Facebook share page for the app's store page through a VIEW intent; the app is named
 * by its reverse domain given at construction.
 */
package com.talratia.appslib.feedback.facebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Manages sharing the app on Facebook
 */
public class FacebookManager implements IFacebookManager {

    private final Context context;
    private final String appReverseDomain;

    public FacebookManager(Context context, String appReverseDomain) {
        this.context = context;
        this.appReverseDomain = appReverseDomain;
    }

    /**
     * Open the share page loaded with the app's store link.
     */
    @Override
    public void show() {
        String storeLink = "https://play.google.com/store/apps/details?id=" + appReverseDomain;
        Uri uri = Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(storeLink));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
