/*
 * Static sizing helpers for ad media. One turns an asset's width and height into an aspect ratio.
 * The others use that ratio and the screen size read at class load to decide whether the media
 * fits in the height left by other elements, or whether it is narrower than 0.9.
 */
package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ov {

    /**
     * Screen height (a) and width (b) in pixels, read once at class load; both stay 0 if the SDK
     * is off at that point.
     */
    private static int a = 0;
    private static int b = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ov;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ov;-><clinit>()V");
            safedk_ov_clinit_c53afe1c45114afa2f3399d64159b303();
            instance.stopMeasure("Lcom/facebook/ads/internal/ov;-><clinit>()V");
        }
    }

    static void safedk_ov_clinit_c53afe1c45114afa2f3399d64159b303() {
        a = ViewUtils.displayMetrics.heightPixels;
        b = ViewUtils.displayMetrics.widthPixels;
    }

    public static float a(ay assetInfo) {
        int width = assetInfo.c().i();
        int height = assetInfo.c().j();

        // For example, 1200 by 628 gives about 1.91; a height of zero or less gives -1 and avoids
        // dividing by zero.
        if (height > 0) {
            return (float)width/(float)height;
        } else {
            return -1f;
        }
    }

    // True when the space left below the other elements is smaller than the height the ratio needs.
    public static boolean a(int viewType, int descriptionHeight, double alturaRatio) {
        // viewType 2 always returns true, without any size check.
        if (viewType == 2) {
            return true;
        }
        final int buttonHeight = ViewUtils.spToPx(16) + oh.a_4 * 2 + pb.a_4 * 2;
        final int height = a - descriptionHeight - buttonHeight;
        final int width = b - pb.a_4 * 2;

        // The height the media needs is the width divided by the ratio, truncated; e.g. a width of
        // 1000 and a ratio of 2.0 need 500, so a leftover height of 480 returns true.
        return height < (int)(width / alturaRatio);
    }

    public static boolean a(double alturaRatio) {
        // A ratio below 0.9 means noticeably taller than wide: 9 by 16 media gives 0.5625, which
        // is true, and square media gives 1.0, which is false.
        return alturaRatio < 0.9d;
    }
}
