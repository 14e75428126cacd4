/*
 * For example, code 503 yields "HTTP 503 from " followed by the URL.
 */
package io.voodoo.ads.sdk.domain.error

object ErrorMessageFactory {
    fun create(url: String, code: Int): String = "HTTP $code from $url"
}
