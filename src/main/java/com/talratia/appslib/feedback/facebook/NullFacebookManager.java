/*
 * An IFacebookManager whose show() always throws UnsupportedOperationException instead of doing
 * anything.
 */
package com.talratia.appslib.feedback.facebook;

public class NullFacebookManager implements IFacebookManager {

    @Override
    public void show() {
        throw new UnsupportedOperationException("IFacebookFeedback not implemented! - pozdro");
    }
}
