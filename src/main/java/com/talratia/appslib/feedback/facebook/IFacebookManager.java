/*
 * Single show() contract; NullFacebookManager implements it by always throwing.
 */
package com.talratia.appslib.feedback.facebook;

public interface IFacebookManager {
    void show();
}
