package io.voodoo.ads.sdk.domain.exception

import java.io.IOException

/**
 * A failure the SDK knows, with a detail for the log reports. An IOException, so OkHttp hands it
 * on from an interceptor like any network failure.
 */
open class DomainException(
    message: String?,
    cause: Throwable? = null,
    private val detail: String? = null
) : IOException(message, cause) {
    fun getDetail(): String? = detail
}
