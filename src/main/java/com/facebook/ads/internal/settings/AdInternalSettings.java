package com.facebook.ads.internal.settings;

import android.content.Context;

/**
 * The SDK's internal settings: the host prefix of its servers (none: the production host), and
 * whether this is a debug build or a test run of the app.
 */
public final class AdInternalSettings {
    static volatile String urlPrefix;
    static volatile boolean debugBuild;
    static volatile boolean testMode;

    private AdInternalSettings() {
    }

    public static String getUrlPrefix() {
        return urlPrefix;
    }

    public static boolean isDebugBuild() {
        return debugBuild;
    }

    public static boolean isTestMode(Context context) {
        return testMode;
    }
}
