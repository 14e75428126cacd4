/*
 * Wraps each of the seven Android activity lifecycle callbacks so that every call is logged, then
 * skipped when DexBridge reports the "com.applovin" SDK as disabled, and otherwise timed on the
 * shared StartTimeStats singleton around an empty public hook. Subclasses put their behavior in
 * the safedk_ hooks, not in the callbacks, so the logging, gating and timing always run before any
 * subclass code. Construction is timed too: the public constructor goes through a static helper
 * and a private constructor, then stops the measurement.
 */
package com.applovin.impl.sdk.e;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Declares no abstract methods, so every callback has a working default whose hook does nothing;
 * being abstract only prevents direct instantiation.
 */
public abstract class a implements Application.ActivityLifecycleCallbacks {

    /**
     * Java requires this(...) to be the first statement, so the log call sits inside the argument
     * expression. stopMeasure then runs after the private constructor returns, whatever DexBridge
     * reported there.
     */
    public a() {
        this(startConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/applovin/impl/sdk/e/a;-><init>()V");
    }

    /**
     * The parameter only carries the helper's result through the this(...) call and is never read.
     * Because both the helper and this constructor log the same message, each construction writes
     * it twice.
     */
    private a(StartTimeStats startTimeStats) {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;-><init>()V");
        // Here the package and signature are passed as one string joined by a vertical bar, unlike
        // startMeasure in the callbacks, which takes them as two arguments.
        if (!DexBridge.startMeasureIfSDKEnabled("com.applovin|Lcom/applovin/impl/sdk/e/a;-><init>()V")) {
            return;
        }
    }

    // Logs the constructor call before delegating to the measuring constructor
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;-><init>()V");
        return StartTimeStats.getInstance();
    }

    public
    @Override
    void onActivityCreated(Activity activity, Bundle bundle)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        // When the SDK is disabled the hook is never called, so a subclass override has no effect
        // and only the log line above is written.
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // The signature passed to startMeasure is repeated verbatim in the stopMeasure call. There
        // is no try/finally, so if the hook throws, the exception reaches the caller and
        // stopMeasure is not run.
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");safedk_a_onActivityCreated_dd1e4b6ff86576c867c63869ddfbbd63(activity, bundle);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");}

    // Hooks for subclasses, run between the SafeDK start and stop measurements
    public void safedk_a_onActivityCreated_dd1e4b6ff86576c867c63869ddfbbd63(Activity activity, Bundle bundle) {
    }

    
    /**
     * Same sequence as onActivityCreated: log, gate on the SDK flag, then time the hook. Only the
     * Bundle argument is absent.
     */
    public
    @Override
    void onActivityDestroyed(Activity activity)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivityDestroyed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivityDestroyed(Landroid/app/Activity;)V");safedk_a_onActivityDestroyed_ac4aa71551ae4a2d6c920f9322b6b5da(activity);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivityDestroyed(Landroid/app/Activity;)V");}
    /**
     * The default does nothing. An override must keep this exact name and signature, because the
     * callback above calls the hook by that name.
     */
    public void safedk_a_onActivityDestroyed_ac4aa71551ae4a2d6c920f9322b6b5da(Activity activity) {
    }

    
    /**
     * Log, gate and timing match onActivityCreated. The timed hook receives only the Activity.
     */
    public
    @Override
    void onActivityStarted(Activity activity)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivityStarted(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivityStarted(Landroid/app/Activity;)V");safedk_a_onActivityStarted_6b514acc3280bba09c89c14eab978165(activity);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivityStarted(Landroid/app/Activity;)V");}
    public void safedk_a_onActivityStarted_6b514acc3280bba09c89c14eab978165(Activity activity) {
    }

    
    /**
     * Follows the same log, gate and time sequence as the callbacks above.
     */
    public
    @Override
    void onActivityStopped(Activity activity)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivityStopped(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivityStopped(Landroid/app/Activity;)V");safedk_a_onActivityStopped_2f44bf856d94b374cb1fec01a38a9a59(activity);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivityStopped(Landroid/app/Activity;)V");}
    public void safedk_a_onActivityStopped_2f44bf856d94b374cb1fec01a38a9a59(Activity activity) {
    }

    
    /**
     * Like onActivityCreated, this passes the Bundle through to the hook unchanged, and the timing
     * wraps only the hook call.
     */
    public
    @Override
    void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");safedk_a_onActivitySaveInstanceState_a458b05bbdaf139dcc6042afc3e9cbca(activity, bundle);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");}
    public void safedk_a_onActivitySaveInstanceState_a458b05bbdaf139dcc6042afc3e9cbca(Activity activity, Bundle bundle) {
    }

    
    /**
     * Follows the same log, gate and time sequence. A disabled SDK means the resume hook never
     * runs.
     */
    public
    @Override
    void onActivityResumed(Activity activity)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivityResumed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivityResumed(Landroid/app/Activity;)V");safedk_a_onActivityResumed_4eb044219a6ecc0a7ca0fb3001423cff(activity);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivityResumed(Landroid/app/Activity;)V");}
    public void safedk_a_onActivityResumed_4eb044219a6ecc0a7ca0fb3001423cff(Activity activity) {
    }

    
    /**
     * The pause callback uses the same sequence. Its start and stop measurements bracket only the
     * hook below.
     */
    public
    @Override
    void onActivityPaused(Activity activity)
    {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/sdk/e/a;->onActivityPaused(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.applovin")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.applovin", "Lcom/applovin/impl/sdk/e/a;->onActivityPaused(Landroid/app/Activity;)V");safedk_a_onActivityPaused_0bc3a217f78b9ef03160e1e7a4b661be(activity);
startTimeStats.stopMeasure("Lcom/applovin/impl/sdk/e/a;->onActivityPaused(Landroid/app/Activity;)V");}
    /**
     * This default does nothing. Subclasses override it to react to a pause, and it runs only
     * while the SDK is enabled.
     */
    public void safedk_a_onActivityPaused_0bc3a217f78b9ef03160e1e7a4b661be(Activity activity) {
    }
}
