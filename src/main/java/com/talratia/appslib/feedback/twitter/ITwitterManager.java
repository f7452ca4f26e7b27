/*
 * Single show() contract implemented by TwitterManager and NullTwitterManager.
 */
package com.talratia.appslib.feedback.twitter;

public interface ITwitterManager {
    public void show();
}
