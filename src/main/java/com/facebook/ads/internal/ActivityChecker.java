/*
 * Detects at runtime whether the host app includes Unity or React Native activity classes, and
 * tests whether a width and a height both reach 640. Unity detection first scans the activities
 * declared in the app's own package info and then falls back to a reflective class lookup. React
 * Native detection uses only the class lookup. Loading the class runs a static block that logs
 * and, when DexBridge reports the SDK enabled, times the empty measuredStaticInit between start
 * and stop measure calls.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ActivityChecker {

    private static final String TAG = "kp";

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/kp;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/kp;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/facebook/ads/internal/kp;-><clinit>()V");
        }
    }

    private static boolean isUnityPlayerAvailable() {
        try {
            // Any Throwable, such as ClassNotFoundException or NoClassDefFoundError, means the
            // class cannot be loaded, so the answer is false.
            Class.forName("com.unity3d.player.UnityPlayerActivity");
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    public static boolean hasUnityActivity(Context context) {
        try {
            boolean found = false;
            // If the activities array comes back null, the loop below throws and the catch returns
            // false without trying the class lookup.
            ActivityInfo[] activities = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;

            for (ActivityInfo activity : activities) {
                if ("com.unity3d.player.UnityPlayerActivity".equals(activity.name)) {
                    found = true;
                    break;
                }
            }
            // A match among the declared activities short-circuits; otherwise the class lookup
            // decides.
            return found || isUnityPlayerAvailable();
        } catch (Throwable t) {
            return false;
        }
    }

    @SuppressLint("CatchGeneralException")
    public static boolean isReactNativeAvailable() {
        try {
            Class.forName("com.facebook.react.ReactActivity");
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    public static boolean isLargeEnough(int width, int height) {
        // Both sides must be at least 640, so 640x639 gives false and 640x640 gives true.
        return width >= 640 && height >= 640;
    }

    // Static initialization body measured by SafeDK; nothing to run.
    static void measuredStaticInit() {}
}
