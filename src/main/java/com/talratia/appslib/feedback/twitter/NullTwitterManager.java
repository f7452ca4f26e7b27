/*
 * An ITwitterManager whose show() always throws UnsupportedOperationException.
 */
package com.talratia.appslib.feedback.twitter;

public class NullTwitterManager implements ITwitterManager {
    @Override
    public void show() {
        throw new UnsupportedOperationException("ITwitterFeedback not implemented! - pozdro");
    }
}
