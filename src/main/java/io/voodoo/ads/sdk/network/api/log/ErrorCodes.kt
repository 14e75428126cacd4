package io.voodoo.ads.sdk.network.api.log

import io.voodoo.ads.sdk.domain.error.NetworkException
import io.voodoo.ads.sdk.domain.error.NetworkTimeoutException
import io.voodoo.ads.sdk.domain.exception.DomainException
import io.voodoo.ads.sdk.domain.exception.NoConnectionException

/**
 * The code a log report carries.
 */
enum class ErrorCodes {
    UNKNOWN, NETWORK, TIMEOUT, NO_CONNECTION, CACHE_CLEANUP, CREATIVE_DOWNLOAD, TRACKER, sdkDisabled,
    IMAGE_ERROR, VIDEO_ERROR, HTML_ERROR, PLAYABLE_ERROR;

    /** Every code is reported; offline ones wait on disk until sendPendingLogs. */
    fun isReportable(): Boolean = true

    companion object {
        /**
         * The first matching branch wins, so a subclass must come before its parent; it never
         * returns null.
         */
        fun fromException(exception: DomainException): ErrorCodes? = when (exception) {
            is NoConnectionException -> NO_CONNECTION
            is NetworkTimeoutException -> TIMEOUT
            is NetworkException -> NETWORK
            else -> UNKNOWN
        }
    }
}
