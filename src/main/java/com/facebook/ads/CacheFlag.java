package com.facebook.ads;

/** The media of an interstitial that its delegate caches before it reports the ad loaded. */
public enum CacheFlag {
    /**
     * Each flag adds one kind of media to what is cached before the load is reported.
     */
    IMAGE,
    VIDEO,
    HTML
}
