/*
 * Stores tracking events as pending trackers and delivers them in the background. track launches
 * an IO coroutine that saves one row per tracker URL and then a request-body row, each stamped
 * with an expiration time. A scheduled executor started in init ticks every 5 seconds and, unless
 * the previous check is still running, launches checkTrackers. checkTrackers loads the pending
 * trackers, deletes the expired ones, and passes the rest to TrackerController when the device is
 * online. checkJob is the state shared between the ticks and the check coroutines.
 */
package io.voodoo.ads.sdk.service.cache

import android.content.Context
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.data.remote.api.request.TrackerRequestFactory
import io.voodoo.ads.sdk.logging.VoodooLog
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.model.Ad.TrackingEvent
import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.repository.TrackerRepository
import io.voodoo.ads.sdk.domain.usecase.DeleteTrackerUseCase
import io.voodoo.ads.sdk.domain.usecase.GetPendingTrackersUseCase
import io.voodoo.ads.sdk.domain.usecase.TrackEventUseCase
import io.voodoo.ads.sdk.service.ad.BaseAd
import io.voodoo.ads.sdk.service.tracking.builder.TrackerUrlBuilder
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import io.voodoo.ads.sdk.service.request.TrackerController
import io.voodoo.ads.sdk.service.signing.isNetworkConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * sdkManager defaults to SdkConfig and supplies appSettings, which must already be initialized
 * when tracking or expiry checks run.
 */
internal class TrackerManager(
    private val context: Context,
    trackerRepository: TrackerRepository,
    private val trackerController: TrackerController = TrackerController(),
    private val sdkManager: SdkManagerInterface = SdkConfig
) : TrackingDispatcher {
    companion object
    private val fetchUseCase: GetPendingTrackersUseCase = GetPendingTrackersUseCase(trackerRepository)
    private val insertUseCase: TrackEventUseCase = TrackEventUseCase(trackerRepository)
    private val removeUseCase: DeleteTrackerUseCase = DeleteTrackerUseCase(trackerRepository)
    /**
     * The most recent check coroutine; each tick inspects it so that checks do not overlap.
     */
    private var checkJob: Job? = null
    private val parentJob: Job = Job()
    /**
     * All work runs on the IO dispatcher as children of parentJob. With a plain Job, an uncaught
     * failure in one child would cancel the scope for every later launch, which is why each
     * launched body catches Exception.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    init {
        // The first tick runs immediately and then every 5000 ms. The executor has a single
        // thread, so ticks never run concurrently with each other.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate({
            val currentJob = checkJob
            // A new check is started only if none exists yet or the last one has completed or been
            // cancelled.
            if (currentJob == null || !currentJob.isActive) {
                checkTrackers()
            }
        }, 0, 5000, TimeUnit.MILLISECONDS)
    }

    override fun track(
        context: Context,
        trackingEvent: TrackingEvent,
        campaign: Ad,
        adManager: BaseAd,
        className: String
    ) {
        // URL rows are written first, then the body row, in sequence within one coroutine. If the
        // URL step fails or finds no URLs, the body row is still attempted.
        scope.launch {
            insertTrackerUrls(campaign, trackingEvent, context, adManager, className)
            insertTracker(context, campaign, adManager, trackingEvent, className)
        }
    }

    private fun insertTracker(
        context: Context,
        campaign: Ad,
        adManager: BaseAd,
        trackingEvent: TrackingEvent,
        className: String
    ) {
        try {
            val tracker = TrackerRequestFactory.create(context, campaign, adManager, trackingEvent)
            // The setting is added directly to the current epoch milliseconds. For example, a
            // setting of 30000 at a current time of 1000000 gives an expiration of 1030000.
            val expirationDate: Long = System.currentTimeMillis() + (sdkManager.appSettings.getTrackerExpiration())
            insertUseCase.trackBody(
                tracker = tracker,
                className = className,
                expiration = expirationDate
            )
        } catch (e: Exception) {
            // Errors are reported and swallowed, so the coroutine finishes normally and any URL
            // rows already saved stay stored.
            LogEventReporter.getInstance().logError(e, ErrorCodes.TRACKER, campaign)
        }

    }

    private fun insertTrackerUrls(
        campaign: Ad,
        trackingEvent: TrackingEvent,
        context: Context,
        adManager: BaseAd,
        className: String
    ) {
        try {
            val campaignTrackerUrl = campaign.getTrackerUrls(trackingEvent)
            // A null or empty URL list saves no URL rows, but track still goes on to
            // insertTracker.
            if (campaignTrackerUrl.isNullOrEmpty()) {
                return
            }
            val trackerUrlList = TrackerUrlBuilder.build(
                context,
                sdkManager,
                campaignTrackerUrl,
                campaign,
                trackingEvent,
                adManager.placementName
            )
            // Every URL row created from this event gets the same expiration time.
            val expirationDate: Long = System.currentTimeMillis() + (sdkManager.appSettings.getTrackerExpiration())
            // If the builder returns null, no URL rows are saved.
            trackerUrlList?.forEach {
                insertUseCase.trackUrl(
                    url = it,
                    className = className,
                    expiration = expirationDate
                )
            }
        } catch (e: Exception) {
            LogEventReporter.getInstance().logError(e, ErrorCodes.TRACKER, campaign)
        }

    }

    /**
     * Changes the caller's list in place: each expired tracker is deleted from the repository and
     * removed from the list, so only unexpired trackers are left to send.
     */
    private fun removeExpiredTrackers(list: MutableList<PendingTracker>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            val left = it.getExpirationTime()
            val right = System.currentTimeMillis()
            // The comparison is strict, so a tracker whose expiration equals the current time is
            // kept for this round.
            if (left < right) {
                LogEventReporter.getInstance()
                    .logMessage("Remove tracker : $it", ErrorCodes.TRACKER)
                VoodooLog.debug(
                    "Tracker",
                    "[VoodooAds] Tracker failed after ${(sdkManager.appSettings.getTrackerExpiration())} seconds expiration, aborting the tracker"
                )
                removeUseCase.deleteTracker(it)

                iterator.remove()
            }
        }
    }

    private fun sendPendingTrackers(list: List<PendingTracker>) {
        // Only send the trackers when a network connection is available
        if (context.isNetworkConnected()) {
            if (list.isNotEmpty()) {
                trackerController.sendTrackers(list, removeUseCase)
            } else {
                VoodooLog.debug("Tracker", "[VoodooAds] sendPendingTrackers : Tracker - No trackers to send")
            }
        }
    }

    private fun checkTrackers() {
        // Storing the job here is what the tick's isActive test reads.
        checkJob = scope.launch {
            try {
                // The copy lets removeExpiredTrackers strip entries without touching the list the
                // use case returned.
                val trackerList = fetchUseCase.getPendingTrackers().toMutableList()
                removeExpiredTrackers(trackerList)
                if (trackerList.isNotEmpty()) {
                    VoodooLog.log("Tracker", "[VoodooAds] checkTrackers : ${trackerList.size} events to process")
                    sendPendingTrackers(trackerList)
                } else {
                    VoodooLog.log("Tracker", "[VoodooAds] checkTrackers : Tracker - No tracker to send")
                }
            } catch (e: Exception) {
                VoodooLog.log("Tracker", e)
            }
        }
    }
}
