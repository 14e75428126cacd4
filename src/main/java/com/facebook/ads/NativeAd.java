package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.dj;
import com.facebook.ads.internal.dk;
import com.facebook.ads.internal.em;

import java.util.List;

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

    private final dj nativeAdApi;

    public NativeAd(Context context, dk internalNativeAd) {
        super(context, internalNativeAd);
        // The public methods all forward to em, which holds both this ad and the internal ad.
        this.nativeAdApi = new em(this, internalNativeAd);
    }

    /** Another NativeAd over the same internal ad, as the manager hands out an ad a second time. */
    public NativeAd(Context context, NativeAd nativeAd) {
        // Both NativeAd objects share one internal ad, so they read the same data.
        super(context, nativeAd.getInternalNativeAd());
        this.nativeAdApi = new em(this, nativeAd.getInternalNativeAd());
    }

    public AdCreativeType getAdCreativeType() {
        return nativeAdApi.a();
    }

    /** Whether the ad's video starts by itself. */
    VideoAutoplayBehavior a() {
        // Package-private: only this package reads the autoplay behaviour.
        return nativeAdApi.b();
    }

    /** Registers the app's view of the ad, and puts the ad's media into the mediaView. */
    public void registerViewForInteraction(View view, MediaView mediaView) {
        // Same as the longer overload, with no icon view and no clickable views given.
        nativeAdApi.a(view, mediaView);
    }

    /**
     * Registers the app's view of the ad: the ad's media go into the mediaView, its icon into the
     * iconView, and the clickable views (or, when null, the view) take the ad's clicks.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, @Nullable ImageView iconView,
            @Nullable List<View> clickableViews) {
        // With null clickableViews, the whole view takes the ad's clicks.
        nativeAdApi.a(view, mediaView, iconView, clickableViews);
    }
}
