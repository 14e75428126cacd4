package com.facebook.ads.internal.protocol;

/**
 * The kinds of error an ad can fail with, each with the code that the app's AdError carries.
 */
public enum AdErrorType {
    /**
     * Each kind keeps its own distinct code.
     */
    NETWORK_ERROR(1000),
    INVALID_URL(1001),
    PARSER_FAILURE(2001);

    private final int errorCode;

    AdErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
