package com.facebook.ads.internal;

import android.text.TextUtils;

import com.facebook.ads.VideoAutoplayBehavior;

import java.util.Locale;

/** Reads an ad's autoplay mode ("on", "off"; anything else is the default). */
public class ia {
    public static VideoAutoplayBehavior a(String mode) {
        // A null or empty mode gives the default.
        if (TextUtils.isEmpty(mode)) {
            return VideoAutoplayBehavior.DEFAULT;
        }
        try {
            // Locale.US keeps the upper-casing the same on every device, for example "on" always
            // becomes "ON".
            return VideoAutoplayBehavior.valueOf(mode.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return VideoAutoplayBehavior.DEFAULT;
        }
    }
}
