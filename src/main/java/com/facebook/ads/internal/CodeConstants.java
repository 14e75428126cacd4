/*
 * Holds numeric codes as public static int fields whose values match the digits in their names,
 * grouped by hundreds from 1001 up to 2902, plus one field left at its default. Because the fields
 * are not final, they are not compile-time constants, so every reader loads the current value at
 * run time and any code can reassign one. Loading the class runs a static block that logs the load
 * and, when DexBridge reports the com.facebook.ads SDK enabled, times a static hook with
 * StartTimeStats.
 */
package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Only static members, so the instances that the implicit public constructor allows carry no
 * state.
 */
public final class CodeConstants {
    /**
     * Each value equals the number in its field name, for example code1304 holds 1304.
     */
    public static int code1001 = 1001;
    public static int code1002 = 1002;
    public static int code1003 = 1003;
    public static int code1004 = 1004;
    public static int code1005 = 1005;
    public static int code1006 = 1006;
    public static int code1007 = 1007;
    public static int code1008 = 1008;
    public static int code1009 = 1009;
    public static int code1010 = 1010;
    public static int code1011 = 1011;
    public static int code1012 = 1012;
    public static int code1013 = 1013;
    public static int code1014 = 1014;
    public static int code1015 = 1015;
    public static int code1016 = 1016;
    public static int code1017 = 1017;
    public static int code1018 = 1018;
    public static int code1101 = 1101;
    public static int code1102 = 1102;
    public static int code1201 = 1201;
    public static int code1202 = 1202;
    public static int code1203 = 1203;
    public static int code1204 = 1204;
    public static int code1205 = 1205;
    public static int code1301 = 1301;
    public static int code1302 = 1302;
    public static int code1303 = 1303;
    public static int code1304 = 1304;
    public static int code1305 = 1305;
    public static int code1306 = 1306;
    public static int code1307 = 1307;
    public static int code1308 = 1308;
    public static int code1309 = 1309;
    public static int code1310 = 1310;
    public static int code1311 = 1311;
    public static int code1312 = 1312;
    public static int code1313 = 1313;
    public static int code1314 = 1314;
    public static int code1315 = 1315;
    public static int code1316 = 1316;
    public static int code1317 = 1317;
    public static int code1401 = 1401;
    public static int code1501 = 1501;
    public static int code1502 = 1502;
    public static int code1601 = 1601;
    public static int code1602 = 1602;
    public static int code1701 = 1701;
    public static int code1801 = 1801;
    public static int code1802 = 1802;
    public static int code1803 = 1803;
    public static int code1804 = 1804;
    public static int code1805 = 1805;
    public static int code1901 = 1901;
    public static int code1902 = 1902;
    public static int code2001 = 2001;
    public static int code2101 = 2101;
    public static int code2102 = 2102;
    public static int code2103 = 2103;
    public static int code2104 = 2104;
    /**
     * Still readable and assignable, and the annotation only makes compilers warn at each use.
     */
    @Deprecated
    public static int code2201 = 2201;
    @Deprecated
    public static int code2202 = 2202;
    public static int code2203 = 2203;
    public static int code2204 = 2204;
    public static int code2205 = 2205;
    public static int code2206 = 2206;
    public static int code2207 = 2207;
    /**
     * The 23xx block starts at 2303, and no field here holds 2208 through 2302.
     */
    public static int code2303 = 2303;
    public static int code2304 = 2304;
    public static int code2305 = 2305;
    public static int code2306 = 2306;
    public static int code2307 = 2307;
    public static int code2308 = 2308;
    public static int code2401 = 2401;
    public static int code2402 = 2402;
    public static int code2501 = 2501;
    public static int code2601 = 2601;
    public static int code2701 = 2701;
    public static int code2702 = 2702;
    public static int code2801 = 2801;
    /**
     * Named by AdValidator and ExoVideoTextureView; no numbered code above is known to be theirs,
     * so each has a code of its own.
     */
    public static int AD_INVALIDATED_WITHOUT_TOKEN = 2901;
    /**
     * Continues the 29xx block that follows the last numbered field, 2801.
     */
    public static int PLAYBACK_ERROR = 2902;
    /**
     * With no initializer this holds 0, the int default, until some code assigns it, and 0 lies
     * below every other value here.
     */
    public static int unsetCode;

    static {
        // Runs on each class load whether or not the SDK is enabled, so this log line appears even
        // when no timing follows.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mb;-><clinit>()V");
        // Field initializers run before this block in textual order, so every code already holds
        // its value whatever this check returns.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mb;-><clinit>()V");
            // startMeasure and stopMeasure bracket this call on the same instance, so the measured
            // span covers only the hook, and stopMeasure takes just the descriptor, not the
            // package.
            safedk_mb_clinit_9023644ba81358f4e4229beb49e036f6();
            instance.stopMeasure("Lcom/facebook/ads/internal/mb;-><clinit>()V");
        }
    }

    /**
     * The body is empty, so the call from the static block changes no field.
     */
    static void safedk_mb_clinit_9023644ba81358f4e4229beb49e036f6() {
    }
}
