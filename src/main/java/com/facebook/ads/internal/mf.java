package com.facebook.ads.internal;

import android.app.Activity;

/** Sets the orientation of the Activity that shows a fullscreen ad. */
public class mf {
    /**
     * orientation is one of ActivityInfo's SCREEN_ORIENTATION values.
     */
    public static void a(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }
}
