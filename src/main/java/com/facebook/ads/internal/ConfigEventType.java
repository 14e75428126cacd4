package com.facebook.ads.internal;

import android.app.ActivityManager;

/**
 * The event type that bot-detection requests report: "fg" while the app is in the foreground,
 * "bg" otherwise, the two states the config gives intervals for (fg_interval, bg_interval).
 */
public final class ConfigEventType {
    public enum Phase { REQUEST }

    private ConfigEventType() {
    }

    public static String currentType() {
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the given object in place.
        ActivityManager.getMyMemoryState(state);
        // A lower importance means more important, so only IMPORTANCE_FOREGROUND or lower reads as
        // fg. A visible or service process counts as bg.
        return state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? "fg" : "bg";
    }
}
