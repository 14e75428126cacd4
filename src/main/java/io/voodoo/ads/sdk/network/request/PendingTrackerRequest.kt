package io.voodoo.ads.sdk.network.request

import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.model.RequestType
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends a stored tracker: calls its tracking URL, or posts its body to the backend's `tracker`
 * endpoint.
 */
class PendingTrackerRequest(private val tracker: PendingTracker, client: OkHttpClient) : BaseAdRequest<Unit>(client) {
    override fun request(): Request = when (tracker.requestType) {
        // Called unsigned and as it is. A null adData throws here, which execute reports as an
        // Error, so the tracker stays stored.
        RequestType.AD -> Request.Builder().url(tracker.adData!!).build()
        RequestType.SYNC -> post("tracker", tracker.syncData!!)
    }

    override fun parse(body: String) = Unit
}
