package com.facebook.ads.internal;

import android.content.Context;

/** Hands the short-name files (lu) the HttpConnector to send their requests through. */
public class lt {
    public static HttpConnector b(Context context) {
        // A new connector for each call.
        return new HttpConnector();
    }
}
