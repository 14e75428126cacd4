package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * The API behind NativeAdView.render (ep): a native ad rendered in a template, sized to the view
 * it gets or to a NativeAdView.Type's height, styled by the attributes (defaults when null).
 */
public interface dp {
    View a(Context context, NativeAd ad);

    View a(Context context, NativeAd ad, NativeAdViewAttributes attributes);

    View a(Context context, NativeAd ad, NativeAdView.Type type);

    View a(Context context, NativeAd ad, NativeAdView.Type type, NativeAdViewAttributes attributes);
}
