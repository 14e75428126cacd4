package com.facebook.ads.internal;

import android.content.Context;

/**
 * Makes the APIs behind the public views: the MediaView's (e), a video renderer's (g) and the
 * background playback manager (h). One serves the whole process.
 */
public class gf {
    private static gf a;

    public static synchronized gf a(Context context) {
        // The lock keeps two threads from making two instances. context is not used.
        if (a == null) {
            a = new gf();
        }
        return a;
    }

    /**
     * Each call returns a new object, not a shared one.
     */
    public dg e() {
        return new ej();
    }

    public di g() {
        return new di();
    }

    public dd h() {
        return new dd();
    }
}
