/*
 * Runs tasks on the Android main thread. execute always posts to a Handler bound to the main
 * Looper. runOnMainThread runs the task at once when already on the main thread and posts it
 * otherwise. The shared instance is created only when the static SDK check passes; otherwise it
 * stays null.
 */
package com.facebook.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public static MainThreadExecutor instance = null;

    private final Handler handler = new Handler(Looper.getMainLooper());

    // Static fields are only initialized when SafeDK reports the SDK as enabled.
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/lf;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/lf;-><clinit>()V");
            initStaticFields();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/lf;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        instance = new MainThreadExecutor();
    }

    private MainThreadExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        // Posting queues the task behind pending main-thread messages, even when called from the
        // main thread itself.
        this.handler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Matching loopers identifies the main thread; running inline there keeps the task in step
        // with the caller instead of deferring it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // This branch needs instance to have been set by initStaticFields.
            instance.execute(runnable);
        }
    }
}
