/*
 * Says how a pending tracker is sent: by calling its tracking URL (AD) or by posting its JSON body
 * (SYNC).
 */
package io.voodoo.ads.sdk.domain.model

enum class RequestType {
    AD, SYNC;

    companion object {
        fun from(name: String): RequestType = valueOf(name)
    }
}
