package com.facebook.ads.internal;

import android.content.Context;

/** What the device is: a tablet has a smallest screen width of 600 dp or more. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
