package com.facebook.ads.internal.settings;

import android.content.Context;

/**
 * The SDK's internal settings: the host prefix of its servers (none: the production host), and
 * whether this is a debug build or a test run of the app.
 */
public final class AdInternalSettings {
    private AdInternalSettings() {
    }

    public static String getUrlPrefix() {
        return null;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isTestMode(Context context) {
        return false;
    }
}
