/*
 * Declares how an Android Context is stored and read back.
 */
package io.voodoo.ads.sdk.service.locator

import android.content.Context

interface ContextHolder {
    fun mutableContext(context: Context)
    fun context(): Context
}
