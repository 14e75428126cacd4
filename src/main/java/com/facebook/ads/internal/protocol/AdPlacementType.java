package com.facebook.ads.internal.protocol;

/**
 * Where an ad is placed in the app, which picks the adapter that loads and shows it.
 */
public enum AdPlacementType {
    /**
     * Adding or reordering constants changes each ordinal(); valueOf depends on the names.
     */
    BANNER,
    INTERSTITIAL,
    NATIVE,
    NATIVE_BANNER,
    REWARDED_VIDEO,
    INSTREAM
}
