/*
 * Declares the single tracking entry point and lazily creates one process-wide TrackerManager
 * behind it. That manager is built from ServiceLocator's tracker repository.
 */
package io.voodoo.ads.sdk.service.cache

import android.content.Context
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.model.Ad.TrackingEvent
import io.voodoo.ads.sdk.service.ad.BaseAd
import io.voodoo.ads.sdk.service.locator.ServiceLocator

interface TrackingDispatcher {
    companion object {
        @Volatile
        private var cachedInstance: TrackingDispatcher? = null
        /**
         * The context is used only on the first call, when the manager is created; later calls
         * ignore it. The default requires a context already attached to ServiceLocator.
         */
        fun getInstance(
            context: Context = ServiceLocator.locator.context()
        ): TrackingDispatcher {
            return synchronized(TrackingDispatcher) {
                if (cachedInstance == null) {
                    cachedInstance = TrackerManager(context, ServiceLocator.locator.trackerRepository)
                }
                cachedInstance!!
            }
        }
    }
    fun track(
        context: Context,
        trackingEvent: TrackingEvent,
        campaign: Ad,
        adManager: BaseAd,
        className: String
    )
}
