package com.facebook.ads.internal;

/**
 * The formats of an ad: the banner size formats, the screen formats, and the native ad kinds.
 */
public enum AdConstants {
    /**
     * Values are ordinals in declaration order, so add new formats at the end.
     */
    DEFAULT_BANNER,
    SMALL_BANNER,
    MEDIUM_BANNER,
    LARGE_BANNER,
    LARGE_SCREEN,
    PORTRAIT,
    LANDSCAPE,
    NATIVE_AD_VIEW,
    NATIVE_ADS_MANAGER
}
