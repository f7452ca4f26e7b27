// Stand-in for the Play billing helper's IabResult: the outcome of a billing operation.
package com.talratia.appslib.util;

/**
 * Result of a billing operation: a response code (0 is success) and a message.
 */
public class IabResult {

    /** Response code of success. */
    public static final int OK = 0;

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
