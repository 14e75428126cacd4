/*
 * A GET whose query comes from the parameters builder; BaseAdRequest adds the endpoint address and
 * the signed Authorization header.
 */
package io.voodoo.ads.sdk.network.request

import io.voodoo.ads.sdk.data.network.builder.SyncParametersBuilder
import io.voodoo.ads.sdk.domain.model.SyncResponse
import okhttp3.OkHttpClient

/** Fetches the SDK's settings from the backend's `sync` endpoint. */
class SyncRequest(private val parameters: SyncParametersBuilder, client: OkHttpClient) : BaseAdRequest<SyncResponse>(client) {
    override fun request() = get("sync", parameters)

    /**
     * Called only with a non-blank body; Gson leaves a field the JSON lacks as null.
     */
    override fun parse(body: String): SyncResponse? = gson.fromJson(body, SyncResponse::class.java)
}
