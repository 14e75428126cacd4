package com.facebook.ads.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's feature switches: each is read from the SDK's preferences (FBAdPrefs) under its own
 * key, with the value that holds while none is stored there. And whether the device is locked,
 * which makes a click on an ad ask for confirmation (oh).
 */
public final class gy {
    private gy() {
    }

    /**
     * Whether videos play through ExoPlayer (ExoVideoTextureView) rather than the platform's
     * MediaPlayer (su); they do unless switched off.
     */
    public static boolean a(Context context) {
        // Each getter reads the preference file anew, so a stored change applies on the next call.
        return preferences(context).getBoolean("adnw_video_exoplayer", true);
    }

    /**
     * Whether every native ad template is rendered by NativeAdLayout4, which fits the ad to the
     * height it gets, rather than by ho's fixed templates; not unless switched on.
     */
    public static boolean W(Context context) {
        return preferences(context).getBoolean("adnw_native_template_adaptive", false);
    }

    /**
     * How long (ms) a video interstitial (mt) plays before the toolbar's countdown of the seconds
     * until it may close starts.
     */
    public static long Y(Context context) {
        // Zero, the value while none is stored, starts the countdown at once.
        return preferences(context).getLong("adnw_video_countdown_delay_ms", 0);
    }

    /** Whether the landing page's panel (pk) shows the ad's image as it is rather than blurred. */
    public static boolean m(Context context) {
        return preferences(context).getBoolean("adnw_landing_panel_sharp_image", false);
    }

    /** Whether a video's end card (pa) keeps the video's gradient and background behind it. */
    public static boolean n(Context context) {
        return preferences(context).getBoolean("adnw_end_card_gradient", true);
    }

    /** Whether the device is locked: an ad shows over the lock screen. */
    public static boolean e(Context context) {
        // Asks the platform on every call, so the answer follows lock and unlock.
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    public static boolean k(Context context) {
        // The reverse of e: true while the device is unlocked.
        return !e(context);
    }

    private static SharedPreferences preferences(Context context) {
        // The file name comes from StorageKeys for this context. A key stored with another type
        // makes its getter throw ClassCastException.
        return context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), Context.MODE_PRIVATE);
    }
}
