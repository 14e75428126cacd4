/*
 * Each wrapper logs, sends a thread report for "com.facebook.ads" and only then submits the work,
 * so the report always comes before the work is queued. Neither wrapper reads an enabled flag, so
 * reporting never blocks the work.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

/**
 * Static wrappers that report work the "com.facebook.ads" code hands to another thread, then hand
 * it on; the report does not gate the work.
 */
public class FacebookAudienceNetworkThreadBridge {

    public static AsyncTask asyncTaskExecuteOnExecutor(final AsyncTask task, final Executor executor, final Object[] params) {
        Logger.d("FacebookAudienceNetworkThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.facebook.ads");
        // This returns what executeOnExecutor returns, as a direct call would. A task that has
        // already run still throws IllegalStateException from AsyncTask, after the report has been
        // sent.
        return task.executeOnExecutor(executor, params);
    }

    public static void executorExecute(final Executor executor, final Runnable runnable) {
        Logger.d("FacebookAudienceNetworkThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        ThreadBridge.sendThreadReport("com.facebook.ads");
        executor.execute(runnable);
    }
}
