/*
 * Merges the network, tracker and context contracts into one locator type. It keeps one
 * process-wide ServiceLocatorImpl, created on first access.
 */
package io.voodoo.ads.sdk.service.locator

import android.content.Context
import io.voodoo.ads.sdk.network.client.SdkDependencies as ApiModule
import io.voodoo.ads.sdk.network.client.TrackerProvider as TrackerModule

interface ServiceLocator : ApiModule, TrackerModule, ContextHolder {

    fun attachContext(context: Context) {
        mutableContext(context)
    }

    companion object ServiceLocatorHolder {
        private val lock = Any()

        private var instance: ServiceLocator? = null

        /**
         * The check and the creation both run under the lock, so concurrent first calls all get
         * the same instance.
         */
        val locator: ServiceLocator
            get() = synchronized(lock) {
                if (instance == null) {
                    instance = ServiceLocatorImpl()
                }
                instance!!
            }
    }
}
