/*
 * Builds the backend calls without running them. Each method returns a BaseAdRequest, which the
 * caller runs on its own thread with execute, as the use cases and TrackerController do.
 */
package io.voodoo.ads.sdk.domain.repository

import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder
import io.voodoo.ads.sdk.data.network.builder.SyncParametersBuilder
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.model.SyncResponse
import io.voodoo.ads.sdk.network.request.BaseAdRequest

interface ApiRepository {
    fun requestAd(urlRequestAdParametersBuilder: AdParametersBuilder): BaseAdRequest<Ad>

    fun sync(urlSyncParametersBuilder: SyncParametersBuilder): BaseAdRequest<SyncResponse>

    fun sendTracker(pendingTracker: PendingTracker): BaseAdRequest<Unit>
}
