package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What the layouts ask of the device's screen: a tablet has a smallest screen width of 600 dp or
 * more.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        // A 411 dp wide phone is not a tablet, while a 600 dp one is.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPortrait(Context context) {
        // ORIENTATION_UNDEFINED counts as not portrait, and so uses the fixed height.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * A tablet or a landscape screen shows a carousel at a fixed height: 1.91:1 of its width would
     * be taller than the screen can show.
     */
    public static boolean usesFixedHeight(Context context) {
        return isTablet(context) || !isPortrait(context);
    }

    /** That fixed height, in dp. */
    public static int getFixedHeight(Context context) {
        // A phone in landscape gets 200 dp, and any tablet gets 300 dp.
        return isTablet(context) ? 300 : 200;
    }
}
