package io.voodoo.ads.sdk.network.request

import com.google.gson.Gson
import io.voodoo.ads.sdk.data.network.builder.UrlParametersBuilder
import io.voodoo.ads.sdk.domain.error.NetworkTimeoutException
import io.voodoo.ads.sdk.domain.exception.DomainException
import io.voodoo.ads.sdk.net.interceptor.AdResult
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import io.voodoo.ads.sdk.service.signing.JwtSigner
import io.voodoo.ads.sdk.service.signing.getMetaDataValue
import java.io.InterruptedIOException
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * A call to the backend. Its address is the host app's manifest meta-data `VoodooAdsApiUrl`, read
 * from the locator's context like `VoodooAdsPublisherId`; each request carries an HS256 token of
 * its parameters, signed for the app's package, in its Authorization header.
 */
abstract class BaseAdRequest<T>(private val client: OkHttpClient) {

    protected abstract fun request(): Request

    protected abstract fun parse(body: String): T?

    /**
     * Runs the call on the calling thread: [AdResult.Success] with the parsed answer (null for an
     * empty one), or [AdResult.Error] with what ended it.
     */
    fun execute(): AdResult<T?> = try {
        // use closes the response even when parse throws; the catch below turns that into an
        // Error.
        client.newCall(request()).execute().use { response ->
            AdResult.Success(response.body()?.string()?.takeIf { it.isNotBlank() }?.let { parse(it) })
        }
    } catch (e: Exception) {
        // The client's call timeout ends the call outside the interceptor, as an InterruptedIOException
        // whose cause carries the URL: a timeout all the same.
        AdResult.Error(if (e is InterruptedIOException) NetworkTimeoutException((e.cause as? DomainException)?.getDetail(), e) else e)
    }

    protected fun get(path: String, parameters: UrlParametersBuilder): Request {
        // The token signs this full URL, so every query parameter must be in it before signing.
        val url = parameters.build(endpoint(path))
        return signed(Request.Builder().url(url), JwtSigner.signUrl(url, bundleId()))
    }

    /**
     * The token covers this exact string, so the body sent must be the same string that was
     * signed.
     */
    protected fun post(path: String, json: String): Request =
        signed(Request.Builder().url(endpoint(path)).post(RequestBody.create(JSON, json)), JwtSigner.signBody(json, bundleId()))

    private fun signed(builder: Request.Builder, token: String): Request =
        builder.header("Authorization", "Bearer $token").build()

    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")

        @JvmStatic
        protected val gson = Gson()

        // The app's package name, which every token is signed for.
        private fun bundleId(): String = ServiceLocator.locator.context().packageName

        // Throws when the meta-data is missing or not a URL. A relative path replaces the base's
        // last segment, so the base needs a trailing slash.
        private fun endpoint(path: String): HttpUrl =
            HttpUrl.get(ServiceLocator.locator.context().getMetaDataValue("VoodooAdsApiUrl")).resolve(path)!!
    }
}
