package com.facebook.ads.internal;

import android.content.res.Resources;

/**
 * Sizes that the layouts share. maxWidth is the widest a carousel page grows, in pixels (500 dp):
 * a page of a fixed height is no taller than that.
 */
public final class LayoutConstants {
    /**
     * Read once, at class load, from the system display metrics: at density 2.0 it is 1000 px.
     */
    public static int maxWidth = Math.round(500 * Resources.getSystem().getDisplayMetrics().density);

    private LayoutConstants() {
    }
}
