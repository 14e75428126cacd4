package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.dk;

/** A native ad shown as a banner row (qk): its icon, details and call to action. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, dk internalNativeAd) {
        super(context, internalNativeAd);
    }
}
