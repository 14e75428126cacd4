package com.facebook.ads.internal;

/**
 * How the app uses a native ad: j, laid out by the app itself from a NativeAd (em marks it so).
 */
public enum if__2 {
    /**
     * The only value, so every native ad carries this one.
     */
    j
}
