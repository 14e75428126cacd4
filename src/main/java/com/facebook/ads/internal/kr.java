package com.facebook.ads.internal;

import android.view.View;

/**
 * Ids that mark the SDK's views, so that a tool can find them with findViewWithTag.
 */
public enum kr {
    n, o;

    public static void a(View view, kr id) {
        // The enum constant itself is the tag, so findViewWithTag(id) finds the view.
        view.setTag(id);
    }
}
