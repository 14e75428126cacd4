package io.voodoo.ads.sdk.net.interceptor

/**
 * The outcome of a backend request: the parsed value, or the exception that ended it.
 */
sealed class AdResult<out T> {
    /**
     * The value may be null: BaseAdRequest wraps an empty or blank body as Success(null).
     */
    class Success<out T>(val value: T) : AdResult<T>()

    class Error(val exception: Exception) : AdResult<Nothing>()

    companion object {
        /** An error for a request that was not made. */
        fun error(): Error = Error(IllegalStateException("Request not made: the SDK is disabled"))
    }
}
