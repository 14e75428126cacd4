package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ModeOrdinalMap {

    static int[] kindOrdinalMap = null;

    ModeOrdinalMap() {
    }

    // Static fields are only initialized when SafeDK reports the SDK as enabled.
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/lb$2;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/lb$2;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/facebook/ads/internal/lb$2;-><clinit>()V");
        }
    }

    /**
     * Maps each lb.a ordinal to a case number, only the second kind b gets 1, others stay 0.
     */
    static void initStaticFields() {
        kindOrdinalMap = new int[lb.a.values().length];
        try {
            // A NoSuchFieldError is swallowed so an lb.a without b leaves the map all zeros
            // instead of failing class init.
            kindOrdinalMap[lb.a.b.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
