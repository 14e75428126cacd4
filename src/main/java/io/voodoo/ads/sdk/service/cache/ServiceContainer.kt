/*
 * Lazily builds one process-wide holder that pairs a database-backed tracker provider with a
 * CachePrefs store. Both are created from the context passed to the first obtain call.
 */
package io.voodoo.ads.sdk.service.cache

import android.content.Context
import io.voodoo.ads.sdk.network.client.DatabaseTrackerProvider
import io.voodoo.ads.sdk.network.client.TrackerProvider
import io.voodoo.ads.sdk.service.locator.ServiceLocator

class ServiceContainer(context: Context) {
    companion object {
        @Volatile
        private var instance: ServiceContainer? = null

        /**
         * The context is used only when the instance is first created; later calls return the
         * existing container and ignore it. The default asks ServiceLocator for its context, which
         * SdkConfig.initialize attaches.
         */
        fun obtain(context: Context = ServiceLocator.locator.context()): ServiceContainer {
            return synchronized(ServiceContainer) {
                if (instance == null) {
                    instance = ServiceContainer(context)
                }
                return instance!!
            }
        }
    }
    /**
     * The tracker provider.
     */
    val trackerProvider: TrackerProvider = DatabaseTrackerProvider(context)

    /**
     * The tracker storage.
     */
    val trackerStore = CachePrefs(context)

}
