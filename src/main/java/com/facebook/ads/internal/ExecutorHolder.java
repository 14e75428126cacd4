/*
 * Holds a fixed thread pool sized to the device's processor count. It is built during static
 * initialization only when DexBridge reports the com.facebook.ads SDK as enabled. Otherwise
 * processorCount stays 0 and executorService stays null.
 */
package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    static int processorCount;

    static ExecutorService executorService;

    private static volatile boolean initialized;

    // Static fields are only initialized when SafeDK reports the SDK as enabled.
    static {
        // Explicit defaults, so that when the SDK check fails, readers see 0 and null rather than
        // a half-built state.
        processorCount = 0;
        executorService = null;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/lo;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // startMeasure and stopMeasure bracket initStaticFields so its run time is recorded
            // under this class's key.
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/lo;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/facebook/ads/internal/lo;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        processorCount = Runtime.getRuntime().availableProcessors();
        // Creates one thread per available processor; for example, 8 cores give 8 threads, and any
        // further tasks wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(processorCount);
        // Set last, only after both fields hold their values.
        initialized = true;
    }
}
