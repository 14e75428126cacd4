package com.facebook.ads.internal;

import android.content.Context;

/**
 * Names the SDK's stored files after the app that holds them.
 */
final class StorageKeys {
    private StorageKeys() {
    }

    static String getKey(String name, Context context) {
        // "cache" in the app com.example.app gives "cache.com.example.app".
        return name + "." + context.getPackageName();
    }
}
