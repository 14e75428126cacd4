package io.voodoo.ads.sdk.service.cache

import android.content.Context

/** When each cached creative was last used, in the app's shared preferences `va_cache`. */
class CachePrefs(context: Context) {
    /**
     * Keys are file names, and values are times of last use.
     */
    private val prefs = context.getSharedPreferences("va_cache", Context.MODE_PRIVATE)

    /** Milliseconds since the epoch; 0 for a file with no recorded use. */
    fun getTimestamp(name: String): Long = prefs.getLong(name, 0L)

    fun putTimestamp(name: String, time: Long) {
        // apply writes to disk later, but a read right after already sees the new value.
        prefs.edit().putLong(name, time).apply()
    }

    fun remove(name: String) {
        prefs.edit().remove(name).apply()
    }
}
