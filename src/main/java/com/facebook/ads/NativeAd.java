package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.dk;

/**
 * A native ad that the app lays out itself. NativeAdsManager hands them out; a carousel ad's cards
 * are native ads too.
 */
public class NativeAd extends NativeAdBase {

    /** What an ad shows as its media: a video, a carousel of cards, one image, or none of these. */
    public enum AdCreativeType {
        VIDEO,
        CAROUSEL,
        IMAGE,
        UNKNOWN
    }

    public NativeAd(Context context, dk internalNativeAd) {
        super(context, internalNativeAd);
    }

    /** Another NativeAd over the same internal ad, as the manager hands out an ad a second time. */
    public NativeAd(Context context, NativeAd nativeAd) {
        super(context, nativeAd.getInternalNativeAd());
    }
}
