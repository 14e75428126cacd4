package com.facebook.ads.internal.protocol;

/**
 * The kinds of error an ad can fail with.
 */
public enum AdErrorType {
    NETWORK_ERROR,
    INVALID_URL
}
