package com.facebook.ads.internal;

/**
 * The internal native ad as the public NativeAd holds it (NativeAdCore); ht is the one kind.
 */
public interface dk {
    /** Tells the ad how the app uses it. */
    void a(if__2 usage);
}
