/*
 * Adapts a NativeAd and its internal ad for the public ad API: each query reads from the internal
 * ad, cast to ht, and turns the data into public types. The creative type follows a fixed
 * priority: video, then carousel, then image, then unknown. The registration overloads all end in
 * the four-argument MediaView form, which binds the media view to the public ad and the icon view
 * to the internal ad, then registers the views with the internal ad. The ImageView forms first
 * load the icon image into the ImageView and pass no icon MediaView.
 */
package com.facebook.ads.internal;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.VideoAutoplayBehavior;

import java.util.ArrayList;
import java.util.List;

public class em implements dj {
    private final dk a;
    private final NativeAd b;

    /**
     * The nativeAdBase argument is ignored, and unlike the two-argument constructor this one does
     * not call a(if__2.j) on the internal ad.
     */
    public em(NativeAdBase nativeAdBase, NativeAd nativeAd, dk internalAd) {
        this.b = nativeAd;
        this.a = internalAd;
    }

    public em(NativeAd nativeAd, dk internalAd) {

        this.b = nativeAd;
        this.a = internalAd;

        // The two-argument constructor is the only one that passes if__2.j to the internal ad.
        this.a.a(if__2.j);
    }

    @Nullable
    public String c() {
        // Every method casts the internal ad to ht; any other dk implementation throws
        // ClassCastException here.
        return ((ht) a).H();
    }

    @Nullable
    String d() {
        return ((ht) a).I();
    }

    @Override
    public VideoAutoplayBehavior b() {
        String autoplay_mode = ((ht) a).J();
        // The raw autoplay string from the internal ad is mapped to the public enum by ia.a.
        return ia.a(autoplay_mode);
    }

    @Nullable
    public List<NativeAd> e() {
        // A null child list gives null, not an empty list; an empty child list gives an empty
        // result.
        if (((ht) a).K() == null) return null;

        List<NativeAd> attached_ads = new ArrayList<>();

        for (ht native_ads : ((ht) a).K()) {
            // Each child ht is wrapped in a new public NativeAd built from its own C() value.
            attached_ads.add(new NativeAd(native_ads.C(), native_ads));
        }

        return attached_ads;
    }

    @Override
    public NativeAd.AdCreativeType a() {
        // The order of checks matters: an ad with both a video value and carousel children reports
        // VIDEO, and one with carousel children and an image reports CAROUSEL.
        if (!TextUtils.isEmpty(((ht) a).H())) {
            return NativeAd.AdCreativeType.VIDEO;
        } else if (((ht) a).K() != null && !((ht) a).K().isEmpty()) {
            return NativeAd.AdCreativeType.CAROUSEL;
        } else if (((ht) a).E() != null && !TextUtils.isEmpty(((ht) a).E().getUrl())) {
            return NativeAd.AdCreativeType.IMAGE;
        }
        return NativeAd.AdCreativeType.UNKNOWN;
    }

    @Override
    public void a(View view, MediaView mediaView) {
        a(view, mediaView, (MediaView) null);
    }

    @Override
    public void a(View view, MediaView mediaView, @Nullable MediaView iconView) {
        a(view, mediaView, iconView, null);
    }

    @Override
    public void a(View view, MediaView mediaView, @Nullable List<View> clickableViews) {
        a(view, mediaView, (MediaView) null, clickableViews);
    }

    @Override
    public void a(View view, MediaView mediaView, @Nullable MediaView iconView, @Nullable List<View> clickableViews) {
        // A null media view skips this binding but is still passed to the internal registration
        // below.
        if (mediaView != null) {
            ((ej) mediaView.getMediaViewApi()).a(b);
        }
        if (iconView != null) {
            ((ej) iconView.getMediaViewApi()).a(a, false);
        }
        // A null list selects the two-argument internal registration rather than passing null
        // through.
        if (clickableViews != null) {
            ((ht) a).a(view, mediaView, clickableViews);
        } else {
            ((ht) a).a(view, mediaView);
        }
    }

    @Override
    public void a(
            View view,
            MediaView mediaView,
            @Nullable final ImageView iconView) {
        a(view, mediaView, iconView, null);
    }

    @Override
    public void a(
            View view,
            MediaView mediaView,
            @Nullable final ImageView iconView,
            @Nullable List<View> clickableViews) {
        if (iconView != null) {
            // The icon image from D() is loaded straight into the given ImageView by the static
            // ht.a.
            ht.a(((ht) a).D(), iconView);
        }
        // The icon MediaView is passed as null, so loading the image above is the only icon
        // handling in this path.
        a(view, mediaView, (MediaView) null, clickableViews);
    }
}
