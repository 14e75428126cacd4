package com.facebook.ads.internal.settings;

import android.content.Context;

/**
 * The SDK's internal settings: the host prefix of its servers (none: the production host), and
 * whether this is a debug build or a test run of the app.
 */
public final class AdInternalSettings {
    /**
     * volatile, so a URL set on one thread is seen at once by other threads that read it.
     */
    private static volatile String serverUrl;

    private AdInternalSettings() {
    }

    /**
     * The base URL that the SDK's requests go to instead of its production hosts, when one is set
     * (a test's loopback server); null otherwise.
     */
    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static String getUrlPrefix() {
        // Always null: no prefix, so requests keep the production host.
        return null;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isTestMode(Context context) {
        return false;
    }
}
