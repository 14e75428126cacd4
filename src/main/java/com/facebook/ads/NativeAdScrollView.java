package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.internal.do__2;
import com.facebook.ads.internal.eo;

/**
 * Pages through the ads that a loaded NativeAdsManager holds, one page per unique ad (eo): each
 * rendered by NativeAdView in a template of a Type, or sized to a height, or made by the app's
 * AdViewProvider. The manager must be loaded first.
 */
public class NativeAdScrollView extends LinearLayout {
    /** Makes the app's own view of an ad for a page, and lets it go when the page leaves. */
    public interface AdViewProvider {
        View createView(NativeAd ad, int position);

        void destroyView(NativeAd ad, View view);
    }

    private final do__2 a;

    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, AdViewProvider adViewProvider) {
        // Pages come from the provider. Integer.MAX_VALUE for maxAds means there is no page limit.
        this(context, nativeAdsManager, adViewProvider, 0, null, null, Integer.MAX_VALUE);
    }

    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, NativeAdView.Type type,
            @Nullable NativeAdViewAttributes attributes) {
        // With no provider and a type given, every page is rendered in that type's template.
        this(context, nativeAdsManager, null, 0, type, attributes, Integer.MAX_VALUE);
    }

    /**
     * The pages are made by the provider, else rendered in the type's template, else rendered in a
     * template sized to each page, at least nativeAdViewHeightDp high; at most maxAds pages.
     */
    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager,
            @Nullable AdViewProvider adViewProvider, int nativeAdViewHeightDp, @Nullable NativeAdView.Type type,
            @Nullable NativeAdViewAttributes attributes, int maxAds) {
        super(context);
        // eo builds the pages from the manager, which must already be loaded.
        this.a = new eo(this, context, nativeAdsManager, adViewProvider, nativeAdViewHeightDp, type, attributes,
                maxAds);
    }

    /** Insets the pages by insetDp from each side (20 dp at first); neighbouring pages show there. */
    public void setInset(int insetDp) {
        // Neighbouring pages show in the inset; it starts at 20 dp.
        a.a(insetDp);
    }
}
