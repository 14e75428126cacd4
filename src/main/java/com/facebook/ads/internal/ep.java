/*
 * Renders a NativeAd into a new NativeAdLayout on the UI thread. Each overload family turns null
 * attributes into a fresh NativeAdViewAttributes, sets a layout type on the internal ad, and lets
 * an el binder build the content inside the layout. Without a type, hz.f is set, which el treats
 * as one of its conditions for choosing NativeAdLayout4, and the parent decides the layout's size.
 * With a type, its enum code is mapped to an hz and the layout height is fixed to the type's
 * height in pixels.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

@UiThread
public class ep implements dp {

    public ep() {
    }

    @Override
    public View a(
            Context context,
            NativeAd ad) {
        return a(context, ad, (NativeAdViewAttributes) null);
    }

    @Override
    public View a(
            Context context,
            NativeAd ad,
            @Nullable NativeAdViewAttributes attributes) {

        if (attributes == null) {
            // The internal attributes of this object are cast to NativeAdStyle when passed to the
            // binder.
            attributes = new NativeAdViewAttributes();
        }

        ((ht) ad.getInternalNativeAd()).a(hz.f);
        // el reads the layout type from the internal ad when choosing a renderer, so it is set
        // before binding.
        final el binder = new el();
        // The layout gets the binder at construction, and the binder gets the layout in the a call
        // that follows.
        final NativeAdLayout nativeAdLayout = new NativeAdLayout(context, binder);
        binder.a(
                nativeAdLayout,
                context,
                ad,
                (NativeAdStyle) attributes.getInternalAttributes());
        // No layout params are set here, so the parent container decides the size.
        return nativeAdLayout;
    }

    @Override
    public View a(
            Context context,
            NativeAd ad,
            NativeAdView.Type type) {
        return a(context, ad, type, null);
    }

    @Override
    public View a(
            Context context,
            NativeAd ad,
            NativeAdView.Type type,
            @Nullable NativeAdViewAttributes attributes) {

        if (attributes == null) {
            attributes = new NativeAdViewAttributes();
        }
        ((ht) ad.getInternalNativeAd()).a(hz.a(type.getEnumCode()));
        final el binder = new el();
        final NativeAdLayout nativeAdLayout = new NativeAdLayout(context, binder);
        binder.a(
                nativeAdLayout,
                context,
                ad,
                (NativeAdStyle) attributes.getInternalAttributes());
        // Example: at density 2.0 and a type height of 120 dp, the layout is 240 px tall and fills
        // the parent's width.
        nativeAdLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ViewUtils.density * type.getHeight())));
        return nativeAdLayout;
    }
}
