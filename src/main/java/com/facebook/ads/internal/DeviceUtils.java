package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.Configuration;

/** What the layouts ask of the device's screen. */
public class DeviceUtils {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
