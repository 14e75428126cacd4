/*
 * Turns any exception thrown while an OkHttp call runs into the SDK's network exceptions, so
 * callers see one error family with the request URL attached. A response outside 200–299 is closed
 * before the throw, which releases its body.
 */
package io.voodoo.ads.sdk.net.interceptor

import io.voodoo.ads.sdk.domain.error.ErrorMessageFactory
import io.voodoo.ads.sdk.domain.error.HttpStatusException
import io.voodoo.ads.sdk.domain.error.NetworkException
import io.voodoo.ads.sdk.domain.error.NetworkTimeoutException
import java.io.InterruptedIOException
import okhttp3.Interceptor
import okhttp3.Response

class ResponseErrorInterceptor : Interceptor {
    // Any failure, including a non-successful status, is rethrown as a network exception carrying the URL
    override fun intercept(chain: Interceptor.Chain): Response? {
        var url: String? = null
        try {
            val request = chain.request()
            url = request.url().toString()
            val response: Response = chain.proceed(request)
            if (!response.isSuccessful) {
                response.close()
                throw HttpStatusException(ErrorMessageFactory.create(url, response.code()))
            }
            return response
        } catch (e: Exception) {
            // An InterruptedIOException, the type OkHttp uses for timeouts, becomes a
            // NetworkTimeoutException. The url is still null if reading the request failed.
            throw if (e is InterruptedIOException) NetworkTimeoutException(
                url,
                e
            ) else NetworkException(url, e)
        }
    }
}
