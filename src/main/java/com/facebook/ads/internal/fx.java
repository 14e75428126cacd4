package com.facebook.ads.internal;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * The "analog" data that lu adds to each ping: readings of the running app at the moment of the
 * ping. No file names its keys; these are what the process can read without a Context.
 */
public class fx {
    public static Map<String, String> a() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, String> data = new HashMap<>();
        // Uptime excludes time spent in deep sleep.
        data.put("uptime", String.valueOf(SystemClock.uptimeMillis()));
        // Both values are in bytes, for this process's heap as currently allocated, not its
        // maximum.
        data.put("total_memory", String.valueOf(runtime.totalMemory()));
        data.put("free_memory", String.valueOf(runtime.freeMemory()));
        return data;
    }
}
