package io.voodoo.ads.sdk.domain.usecase

import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.model.RequestType
import io.voodoo.ads.sdk.domain.repository.TrackerRepository

/**
 * Stores a tracker to send: a tracking URL, or a JSON body for the backend's tracker endpoint.
 */
class TrackEventUseCase(private val repository: TrackerRepository) {

    /**
     * An AD tracker keeps only adData, which PendingTrackerRequest calls as a URL and requires to
     * be non-null.
     */
    fun trackUrl(url: String, className: String, expiration: Long) = repository.insertTracker(
        PendingTracker(adData = url, syncData = null, className = className, expiration = expiration, requestType = RequestType.AD)
    )

    /**
     * A SYNC tracker keeps only syncData, posted as it is, so tracker must already be JSON.
     */
    fun trackBody(tracker: String, className: String, expiration: Long) = repository.insertTracker(
        PendingTracker(adData = null, syncData = tracker, className = className, expiration = expiration, requestType = RequestType.SYNC)
    )
}
