package com.facebook.ads;

/**
 * An error that the SDK hands to the app's listeners: a code and a message.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError internalError(int errorCode) {
        return new AdError(errorCode, "Internal error");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
