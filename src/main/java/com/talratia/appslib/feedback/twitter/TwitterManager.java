/*
 * Opens a tweet-compose page through a VIEW intent, prefilled with the text and link given at
 * construction.
 */
package com.talratia.appslib.feedback.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Manages sharing text on Twitter
 */
public class TwitterManager implements ITwitterManager {

    private final Context context;
    private final String text;
    private final String link;

    public TwitterManager(Context context, String text, String link) {
        this.context = context;
        this.text = text;
        this.link = link;
    }

    /**
     * Open the tweet intent URL loaded with the text and link.
     */
    @Override
    public void show() {

        // Built by plain concatenation: the text, one space, then the link, all after text=; for
        // example "Relax" and a link give text=Relax followed by a space and that link.
        String tweetUrl = "https://twitter.com/intent/tweet?text=" + text + " " + link;
        Uri uri = Uri.parse(tweetUrl);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
