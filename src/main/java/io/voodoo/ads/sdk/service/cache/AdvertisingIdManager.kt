package io.voodoo.ads.sdk.service.cache

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.voodoo.ads.sdk.domain.model.AdvertisingInfo
import io.voodoo.ads.sdk.service.locator.ServiceLocator

/** Reads the device's advertising id from Google Play services; blocks, so call it off the main thread. */
class AdvertisingIdManager private constructor() {

    /** Without Google Play services there is no id, and ad tracking counts as limited. */
    fun getAdvertisingInfo(): AdvertisingInfo = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(ServiceLocator.locator.context())
        AdvertisingInfo(info.id, info.isLimitAdTrackingEnabled)
    } catch (e: Exception) {
        AdvertisingInfo(null, true)
    }

    companion object {
        /**
         * lazy is synchronized by default, so every thread gets the same instance.
         */
        private val shared by lazy { AdvertisingIdManager() }

        fun getInstance(): AdvertisingIdManager = shared
    }
}
