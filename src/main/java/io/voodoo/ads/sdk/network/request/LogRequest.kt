package io.voodoo.ads.sdk.network.request

import io.voodoo.ads.sdk.network.api.log.LogPayload
import okhttp3.OkHttpClient

/** Posts a log report to the backend's `log` endpoint. */
class LogRequest(private val payload: LogPayload, client: OkHttpClient) : BaseAdRequest<Unit>(client) {
    override fun request() = post("log", gson.toJson(payload))

    /**
     * The answer's body is ignored; only whether the call succeeded counts.
     */
    override fun parse(body: String) = Unit
}
