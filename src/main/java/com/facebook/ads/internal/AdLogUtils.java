package com.facebook.ads.internal;

import android.util.Log;

/** Writes the SDK's debug lines to the log, under the tag of what wrote them. */
public final class AdLogUtils {
    static final String TAG = "FBAudienceNetwork";

    private AdLogUtils() {
    }

    public static void log(String tag, String message) {
        // Every line shares one tag, and the caller's tag appears in brackets, as in
        // "[AdLinkOpener] ...".
        Log.d(TAG, "[" + tag + "] " + message);
    }
}
