/*
 * A DomainException with a fixed message and no cause or detail.
 */
package io.voodoo.ads.sdk.domain.exception

class NoConnectionException : DomainException("No network connection")
