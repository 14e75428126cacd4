package io.voodoo.ads.sdk.logging

import android.util.Log
import io.voodoo.ads.sdk.service.cache.SdkConfig

/**
 * The SDK's log, through android.util.Log under the tag "VoodooAds"; debug lines only in debug
 * mode.
 */
object VoodooLog {
    /**
     * Every line goes under this one tag, and the caller's tag prefixes the message.
     */
    private const val TAG = "VoodooAds"

    fun e(tag: String, msg: String) {
        Log.e(TAG, "$tag: $msg")
    }

    fun debug(tag: String, msg: String) {
        if (SdkConfig.isDebugMode) Log.d(TAG, "$tag: $msg")
    }

    fun log(tag: String, msg: String) {
        Log.i(TAG, "$tag: $msg")
    }

    /**
     * Here the caller's tag becomes the message, with the exception's stack trace logged after it.
     */
    fun log(tag: String, e: Exception) {
        Log.e(TAG, tag, e)
    }

    fun info(tag: String, msg: String, sdkVersion: String) {
        Log.i(TAG, "$tag: $msg (SDK $sdkVersion)")
    }

    /** A warning for the developer: always shown when [always], else only in debug mode. */
    fun warn(msg: String, always: Boolean) {
        if (always || SdkConfig.isDebugMode) Log.w(TAG, msg)
    }
}
