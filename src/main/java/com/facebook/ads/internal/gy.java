package com.facebook.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's feature switches: each is read from the SDK's preferences (FBAdPrefs) under its own
 * key, with the value that holds while none is stored there.
 */
public final class gy {
    private gy() {
    }

    /**
     * Whether videos play through ExoPlayer (ExoVideoTextureView) rather than the platform's
     * MediaPlayer (su); they do unless switched off.
     */
    public static boolean a(Context context) {
        return preferences(context).getBoolean("adnw_video_exoplayer", true);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), Context.MODE_PRIVATE);
    }
}
