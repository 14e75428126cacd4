package io.voodoo.ads.sdk.service.locator

import android.content.Context
import io.voodoo.ads.sdk.data.servicelocator.ApiModule
import io.voodoo.ads.sdk.data.servicelocator.TrackerModule

interface ServiceLocator : ApiModule, TrackerModule, ContextHolder {

    fun attachContext(context: Context) {
        mutableContext(context)
    }

    companion object ServiceLocatorHolder {
        private val lock = Any()

        private var instance: ServiceLocator? = null

        val locator: ServiceLocator
            get() = synchronized(lock) {
                if (instance == null) {
                    instance = ServiceLocatorImpl()
                }
                instance!!
            }
    }
}
