/*
 * An IOException that keeps only its message, with no cause or detail.
 */
package io.voodoo.ads.sdk.domain.error

import java.io.IOException

class HttpStatusException(message: String) : IOException(message)
