/*
 * A NetworkException that accepts only interrupted-I/O causes, such as socket timeouts.
 */
package io.voodoo.ads.sdk.domain.error

import java.io.InterruptedIOException

class NetworkTimeoutException(url: String?, cause: InterruptedIOException) : NetworkException(url, cause)
