package com.facebook.ads.internal;

/** The orientation that an interstitial ad asks for its screen. */
public enum Orientation {
    /**
     * The ad asks for no particular orientation.
     */
    UNSPECIFIED,
    PORTRAIT,
    LANDSCAPE
}
