package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.dj;
import com.facebook.ads.internal.dk;
import com.facebook.ads.internal.em;

import java.util.List;

/** A native ad shown as a banner row (qk): its icon, details and call to action. */
public class NativeBannerAd extends NativeAdBase {
    private final dj nativeAdApi;

    public NativeBannerAd(Context context, dk internalNativeAd) {
        super(context, internalNativeAd);
        // The second argument is null because a banner ad is not a NativeAd.
        this.nativeAdApi = new em(this, null, internalNativeAd);
    }

    /**
     * Registers the app's row of the ad: its icon goes into the iconView, and the clickable views
     * (or, when null, the view) take the ad's clicks. A banner row has no media view.
     */
    public void registerViewForInteraction(View view, MediaView iconView, @Nullable List<View> clickableViews) {
        // The iconView goes in the icon slot; the media slot is always null.
        nativeAdApi.a(view, null, iconView, clickableViews);
    }
}
