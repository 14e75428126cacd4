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
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
