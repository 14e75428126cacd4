package com.facebook.ads.internal;

import android.content.Context;
import android.util.Log;

/**
 * Reports an SDK error of the host app: its category ("api", "ipc", "web_view", ...), its code
 * from CodeConstants and its detail, written to the error log.
 */
public final class ErrorReporter {
    static final String TAG = "FBAudienceNetwork";

    private ErrorReporter() {
    }

    public static void report(Context context, String category, int code, ErrorDetail detail) {
        // This shares the tag of AdLogUtils but logs at error level, prefixed with the app's
        // package name.
        Log.e(TAG, context.getPackageName() + " [" + category + "] error " + code + ": " + detail);
    }
}
