package io.voodoo.ads.sdk.network.api.log

/** A log report as the backend's log endpoint takes it (JSON, field names as below). */
data class LogPayload(
    val level: String,
    val os: String,
    val code: String,
    val timestamp: Long,
    val message: String?,
    val stacktrace: String,
    val app_name: String,
    val app_version: String,
    val app_bundleId: String,
    val sdk_version: String,
    val details: String?,
    val campaign_id: String?,
    val os_v: String,
    val locale: String,
    val network_type: String,
    val model: String,
    val orientation: String
)
