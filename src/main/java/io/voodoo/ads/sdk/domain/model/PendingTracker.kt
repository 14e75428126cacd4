package io.voodoo.ads.sdk.domain.model

/**
 * A tracker waiting to be sent: a tracking URL ([adData], type [RequestType.AD]) or a JSON body
 * for the backend ([syncData], type [RequestType.SYNC]). [id] is the store's row id, 0 until stored.
 */
data class PendingTracker(
    val id: Long = 0,
    val adData: String?,
    val syncData: String?,
    val className: String,
    val expiration: Long,
    val requestType: RequestType
) {
    /**
     * The same value as expiration; nothing shown here changes it after the tracker is built.
     */
    fun getExpirationTime(): Long = expiration
}
