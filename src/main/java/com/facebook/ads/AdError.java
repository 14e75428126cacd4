package com.facebook.ads;

import com.facebook.ads.internal.AdException;

/**
 * An error that the SDK hands to the app's listeners: a code and a message.
 */
public class AdError {
    /** The app asked to show an interstitial that has not loaded. */
    public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError(2004, "Show called before the ad loaded");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Only the code varies; the message is always "Internal error".
     */
    public static AdError internalError(int errorCode) {
        return new AdError(errorCode, "Internal error");
    }

    /** The error that the app is told of for an internal error: its type's code and its message. */
    public static AdError getAdErrorFromWrapper(AdException error) {
        // The code comes from the error's type, so two errors of the same type share a code but
        // may differ in message.
        return new AdError(error.getErrorType().getErrorCode(), error.getErrorMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
