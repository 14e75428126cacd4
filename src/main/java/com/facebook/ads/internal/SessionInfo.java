/*
 * Holds one process-wide session identity, a random UUID string and a start time in seconds, set
 * once by initialize and read through the getters. Before initialize runs, the getters return null
 * and 0.0.
 */
package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.UUID;

public class SessionInfo {
    private static final String TAG = "kw";

    private static String sessionId;
    private static double startTimeSeconds;
    private static volatile boolean initialized = false;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/kw;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/kw;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/facebook/ads/internal/kw;-><clinit>()V");
        }
    }

    public static void initialize() {
        // The fast path skips locking; because the flag is volatile, a caller that sees it true
        // also sees the fields written before it.
        if (initialized) { return; }

        // Locking on the TAG constant and checking again ensures only one thread creates the id
        // and time when several pass the fast check together.
        synchronized (TAG) {
            if (!initialized) {
                long startTimeMillis = System.currentTimeMillis();
                // Dividing by 1000.0 keeps the fraction, so 1500 ms gives 1.5 seconds.
                startTimeSeconds = ((double) startTimeMillis / 1000.0d);
                sessionId = UUID.randomUUID().toString();
                // Set last, so the fast path cannot return before both fields are written.
                initialized = true;
            }
        }
    }

    public static double getStartTimeSeconds() {
        return startTimeSeconds;
    }

    public static String getSessionId() {
        return sessionId;
    }

    // Static initialization body measured by SafeDK; nothing to run.
    static void measuredStaticInit() {}
}
