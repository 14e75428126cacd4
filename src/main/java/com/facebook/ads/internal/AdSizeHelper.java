/*
 * Translates ad size parameters into view layout sizes and format constants. applyAdSize sets a
 * view's layout params from a size in dp and the display metrics. toSizeFormat and toAdSize map
 * between AdRequestParams and AdConstants through one static map, and getFormatForScreen
 * classifies the screen. The map is filled only by initSizeMap, which the static block runs only
 * when the SDK is enabled.
 */
package com.facebook.ads.internal;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class AdSizeHelper {

    private static Map<AdRequestParams, AdConstants> sizeMap = null;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ig;-><clinit>()V");
            initSizeMap();
            instance.stopMeasure("Lcom/facebook/ads/internal/ig;-><clinit>()V");
        }
    }

    public static void applyAdSize(DisplayMetrics metrics, View view, AdRequestParams sizeParams) {
        int sizePixels;
        // Screen width in dp, truncated; if the requested width fits, the ad spans the full screen
        // width. Example: 1080 px at density 3 is 360 dp, so a 320x50 request gets 1080 x 150 px,
        // centered.
        if ((int) (metrics.widthPixels / metrics.density) >= sizeParams.getWidth()) {
            sizePixels = metrics.widthPixels;
        } else {
            sizePixels = (int) Math.ceil(sizeParams.getWidth() * metrics.density);
        }
        int height = (int) Math.ceil(sizeParams.getHeight() * metrics.density);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sizePixels, height);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        view.setLayoutParams(layoutParams);
    }

    static void initSizeMap() {
        sizeMap = new HashMap<>();
        sizeMap.put(AdRequestParams.LARGE_BANNER, AdConstants.LARGE_BANNER);
        sizeMap.put(AdRequestParams.MEDIUM_BANNER, AdConstants.MEDIUM_BANNER);
        sizeMap.put(AdRequestParams.SMALL_BANNER, AdConstants.SMALL_BANNER);
    }

    public static AdConstants toSizeFormat(AdRequestParams adRequestSizeParams) {
        AdConstants result = sizeMap.get(adRequestSizeParams);
        if (result != null) {
            return result;
        }
        // Any params outside the three mapped banners, including null, map to DEFAULT_BANNER.
        return AdConstants.DEFAULT_BANNER;
    }

    public static AdSize toAdSize(AdConstants adConstants) {
        // Reverse lookup by identity; DEFAULT_BANNER is not a map value, so it falls through to
        // BANNER_320_50.
        for (Map.Entry<AdRequestParams, AdConstants> e : sizeMap.entrySet()) {
            if (e.getValue() == adConstants) {
                return e.getKey().getAdSize();
            }
        }
        return AdSize.BANNER_320_50;
    }

    public static AdConstants getFormatForScreen(DisplayMetrics metrics) {
        int screenWidthDp = (int) (metrics.widthPixels / metrics.density);
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
        if (ActivityChecker.isLargeEnough(screenWidthDp, screenHeightDp)) {
            return AdConstants.LARGE_SCREEN;
        }
        // A square screen counts as LANDSCAPE.
        return screenHeightDp > screenWidthDp ? AdConstants.PORTRAIT : AdConstants.LANDSCAPE;
    }
}
