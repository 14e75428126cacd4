/*
 * Builds the request objects for fetching an ad, syncing, and sending a stored tracker, and binds
 * each one to the OkHttpClient given at construction. Callers receive a BaseAdRequest and run it
 * themselves, since nothing here sends a request.
 */
package io.voodoo.ads.sdk.data

import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.model.SyncResponse
import io.voodoo.ads.sdk.domain.repository.ApiRepository
import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder
import io.voodoo.ads.sdk.data.network.builder.SyncParametersBuilder
import io.voodoo.ads.sdk.network.request.BaseAdRequest
import io.voodoo.ads.sdk.network.request.FetchAdRequest
import io.voodoo.ads.sdk.network.request.PendingTrackerRequest
import io.voodoo.ads.sdk.network.request.SyncRequest
import io.voodoo.ads.sdk.service.cache.SdkConfig
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal class RequestFactory(
    private val httpClient: OkHttpClient = client
) : ApiRepository {

    override fun requestAd(
        urlRequestAdParametersBuilder: AdParametersBuilder
    ): BaseAdRequest<Ad> {
        return FetchAdRequest(urlRequestAdParametersBuilder, httpClient)
    }

    override fun sync(
        urlSyncParametersBuilder: SyncParametersBuilder
    ): BaseAdRequest<SyncResponse> {
        return SyncRequest(urlSyncParametersBuilder, httpClient)
    }

    override fun sendTracker(
        pendingTracker: PendingTracker
    ): BaseAdRequest<Unit> {
        return PendingTrackerRequest(pendingTracker, httpClient)
    }

    companion object {

        /**
         * This is a getter, so each read derives a new client from the locator's httpClient using
         * the current SdkConfig timeout, read as milliseconds. The constructor default reads it,
         * so each RequestFactory built without a client gets its own copy, and a later timeout
         * change reaches only factories made afterwards.
         */
        private val client: OkHttpClient
            get() = ServiceLocator.locator.httpClient
                .newBuilder()
                .callTimeout(
                    SdkConfig.appSettings.timeout, TimeUnit.MILLISECONDS
                ).build()
    }
}
