// Stand-in for the com.safedk.android runtime's Logger (outside code that no registry serves):
// the debug log that the instrumented code writes, sent to android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
