/*
 * Base for signal collectors, holding two static JSONObjects shared by every instance of every
 * subclass: a receives recorded readings and b receives failure or unknown markers as strings. It
 * also has small permission and system-feature checks. The static fields are filled only when the
 * static block's SDK check passes; otherwise a and b stay null and c stays 0.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class tm {
    public static JSONObject a;
    public static JSONObject b;
    public static int c = 0;
    public static String d = null;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/tm;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/tm;-><clinit>()V");
            safedk_tm_clinit_0aaeb8701819425de3a8b1719ff21256();
            instance.stopMeasure("Lcom/facebook/ads/internal/tm;-><clinit>()V");
        }
    }

    static void safedk_tm_clinit_0aaeb8701819425de3a8b1719ff21256() {
        a = new JSONObject();
        b = new JSONObject();
        c = Build.VERSION.SDK_INT;
        d = tm.class.getSimpleName();
    }

    /**
     * A later call with the same key overwrites the earlier value in that object. A null value is
     * stored as "null" in a or as "error" in b.
     */
    public void a(
            String key, @Nullable Object value, boolean shouldUseDefaultValue) {

        try {
            if (shouldUseDefaultValue) {
                a.put(key, value == null ? "null" : value);
            } else {
                b.put(key, value == null ? "error" : value.toString());
            }
        } catch (JSONException e) {
            Log.e(d, "Error adding signal value to JSON", e);
        }
    }

    public boolean a(Context context, String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED; a null context yields false without checking.
        return context != null && context.checkCallingOrSelfPermission(permission) == 0;
    }

    public boolean a(Context context) {
        // Unlike the permission check, this and b(Context) do not accept a null context.
        return context.getPackageManager().hasSystemFeature("android.hardware.bluetooth");
    }

    public boolean b(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.wifi");
    }
}
