/*
 * Ties each banner size that an ad request can ask for to one AdSize. The width and height getters
 * read that AdSize, so they always agree with getAdSize.
 */
package com.facebook.ads.internal;

import com.facebook.ads.AdSize;

/**
 * The sizes an ad request can ask for, in dp.
 */
public enum AdRequestParams {
    SMALL_BANNER(AdSize.BANNER_320_50),
    MEDIUM_BANNER(new AdSize(320, 90)),
    LARGE_BANNER(new AdSize(300, 250));

    private final AdSize adSize;

    AdRequestParams(AdSize adSize) {
        this.adSize = adSize;
    }

    public int getWidth() {
        return adSize.getWidth();
    }

    public int getHeight() {
        return adSize.getHeight();
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
