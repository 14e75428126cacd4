package io.voodoo.ads.sdk.network.request

import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder
import io.voodoo.ads.sdk.domain.model.Ad
import okhttp3.OkHttpClient

/** Asks the backend's `ad` endpoint for a campaign; an empty answer means no ad. */
class FetchAdRequest(private val parameters: AdParametersBuilder, client: OkHttpClient) : BaseAdRequest<Ad>(client) {
    override fun request() = get("ad", parameters)

    /**
     * Gson fills fields by reflection, so a field missing from the JSON stays null.
     */
    override fun parse(body: String): Ad? = gson.fromJson(body, Ad::class.java)
}
