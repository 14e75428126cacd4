package com.facebook.ads.internal;

import android.util.Log;

/** Logs through android.util.Log under the tag "HttpStack", when that tag is loggable at DEBUG. */
public class DefaultHttpLogger implements HttpLogger {
    private static final String TAG = "HttpStack";

    @Override
    public boolean isEnabled() {
        // This is off by default. Enable it with "adb shell setprop log.tag.HttpStack DEBUG".
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
