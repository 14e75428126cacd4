package com.facebook.ads.internal;

/**
 * The kind of ad a request asks for.
 */
public enum AdRequestType {
    /**
     * Values are ordinals in declaration order, so add new kinds at the end.
     */
    BANNER,
    INTERSTITIAL,
    NATIVE
}
