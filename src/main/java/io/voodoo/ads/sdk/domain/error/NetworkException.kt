package io.voodoo.ads.sdk.domain.error

import io.voodoo.ads.sdk.domain.exception.DomainException

/**
 * A request to [url] that failed; the cause says how. The URL is the log report's detail.
 */
open class NetworkException(url: String?, cause: Exception) :
    DomainException(cause.message, cause, url)
