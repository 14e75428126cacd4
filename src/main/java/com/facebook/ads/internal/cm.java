package com.facebook.ads.internal;

import android.content.Context;

/**
 * The SDK's ad reporting switches, read like gy's from the SDK's preferences (FBAdPrefs), with the
 * value that the caller gives while none is stored.
 */
public class cm {
    /** Whether the user may report a fullscreen ad from its toolbar. */
    public static boolean a(Context context, boolean otherwise) {
        return context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), Context.MODE_PRIVATE)
                .getBoolean("adnw_ad_reporting", otherwise);
    }
}
