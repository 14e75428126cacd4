/*
 * Builds the rendered content of a native ad inside a NativeAdLayout. It creates the icon, media
 * and ad-options views and picks one of two renderers, based on a check on the context or on the
 * ad's layout type. It then registers the ad for interaction using the renderer's clickable views
 * and adds the renderer's view, centred and filling the layout. The chosen renderer is kept in a
 * field so that b() can pass teardown to it after the base class has run its own.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class el extends en {

    /**
     * Renderer chosen by the four-argument a method; b() calls into it, so that method must have
     * run first.
     */
    private qm a;

    public void a(
            NativeAdLayout nativeAdLayout,
            Context context,
            NativeAd ad,
            NativeAdStyle style) {
        on icon = new on(context);
        MediaView mediaView = new MediaView(context);
        AdOptionsView adChoicesView = new AdOptionsView(context, ad, nativeAdLayout);
        style.applyIconStyle(adChoicesView, 28);

        // The layout type is read from the internal ad, which must be an ht or the cast throws
        // ClassCastException.
        hz ad_layout_type = ((ht) ad.getInternalNativeAd()).M();

        // Both branches get the same icon, media and ad-options views, so registration below works
        // the same with either renderer.
        if (gy.W(context) || ad_layout_type == hz.f) {
            a = new NativeAdLayout4(
                    context,
                    ad,
                    style,
                    ad_layout_type,
                    icon,
                    mediaView,
                    adChoicesView);
        } else {
            a = new ho(context, (ht) ad.getInternalNativeAd(), adChoicesView, mediaView, icon, ad_layout_type, style);
        }

        // The primary colour goes on the outer layout, so any area the renderer's view leaves
        // uncovered still shows the style.
        ViewUtils.setBackgroundColor(nativeAdLayout, style.getPrimaryColor());

        // Register View
        ad.registerViewForInteraction(nativeAdLayout, mediaView, icon, a.getViewsForInteraction());

        // Layout the ad in the NativeAdLayout
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;
        View adView = a.getView();
        if (adView != null) { // the renderer may have no view
            nativeAdLayout.addView(adView, layoutParams);
        }
    }

    @Override
    public void b() {
        // The base class tears down first, then the renderer.
        super.b();

        a.a();
    }
}
