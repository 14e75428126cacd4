/*
 * Chooses how to present a native ad from the pixel size of a NativeAdLayout, using three
 * density-scaled thresholds set once in the static initializer. The first a method maps the size
 * to an ad.b value. The second builds an ns or np instance of nk from the same thresholds, and the
 * third always builds an no. Because a and b_3 are both 200 times density, a layout at least that
 * wide and 50 times density tall gets ad.b.a and a non-null nk, while anything smaller gets ad.b.b
 * and null.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.NativeAdLayout;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class nl {
    private static int a;
    private static int b_3;
    private static int c;

    static void safedk_nl_clinit_8fa01d9f1625848cf1c8b918acfbfc4e() {
        // Thresholds are scaled by ViewUtils.density. If the SDK is disabled at class load they stay 0, so
        // every non-null layout passes the size checks.
        nl.a = (int)(ViewUtils.density * 200.0f);
        nl.b_3 = (int)(ViewUtils.density * 200.0f);
        nl.c = (int)(ViewUtils.density * 50.0f);
    }

    // Picks the size class matching the layout's current dimensions.
    public static ad.b a(@Nullable final NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return ad.b.c;
        }
        final int width = nativeAdLayout.getWidth();
        final int height = nativeAdLayout.getHeight();
        if (width < nl.a || height < nl.a) {
            // Example at density 2, with thresholds 400, 400 and 100: a 500 by 150 layout fails
            // the height test against 400 but passes 500 >= 400 and 150 >= 100, giving ad.b.a. A
            // 300 by 300 layout gives ad.b.b.
            return (width >= nl.b_3 && height >= nl.c) ? ad.b.a : ad.b.b;
        }
        return ad.b.a;
    }

    @Nullable
    public static nk a(final Context context, final hh adConfig, final String s, @Nullable final NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return null;
        }
        final int width = nativeAdLayout.getWidth();
        final int height = nativeAdLayout.getHeight();
        // Only when both sides reach a is ns chosen. A wide but shorter layout falls through to
        // np, and the measured width and height are passed on to the created instance.
        if (width >= nl.a && height >= nl.a) {
            return new ns(context, adConfig, s, width, height);
        }
        if (width >= nl.b_3 && height >= nl.c) {
            return new np(context, adConfig, s, width, height);
        }
        // Too small, or not yet laid out with both sizes 0, both give null here.
        return null;
    }
    
    public static nk a(final Context context, final hh adConfig, final String s, final mg adConfigHolder, final mg.a adEventListener) {
        // Needs no layout size; the mg holder and its listener are handed straight to no.
        return new no(context, adConfig, s, adConfigHolder, adEventListener);
    }

    static {
        nl.a = 0;
        nl.b_3 = 0;
        nl.c = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nl;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nl;-><clinit>()V");
            safedk_nl_clinit_8fa01d9f1625848cf1c8b918acfbfc4e();
            instance.stopMeasure("Lcom/facebook/ads/internal/nl;-><clinit>()V");
        }
    }
}
