package io.voodoo.ads.sdk.domain.model

/**
 * The backend's settings, as its sync endpoint returns them; a missing field keeps the current
 * setting. Durations are in milliseconds.
 */
class SyncResponse(
    val enabled: Boolean?,
    val latest_sdk_version: String?,
    val cache_duration: Long?,
    val timeout: Long?,
    val tracker_expiration: Long?,
    val sync_interval: Long?,
    val log_min_priority: Int?
)
