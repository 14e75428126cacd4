/*
 * A sync overwrites only the fields its response carries as non-null, so a partial response keeps
 * the earlier values or the defaults. The defaults are a 7-day cache, a 10 s timeout, 1-day
 * tracker expiration, hourly sync and DEBUG's priority as the log threshold.
 */
package io.voodoo.ads.sdk.domain.model

import io.voodoo.ads.sdk.network.api.log.LogLevel
import io.voodoo.ads.sdk.service.cache.SdkConfig

/**
 * The SDK's settings: defaults until a sync brings the backend's values. Durations are in
 * milliseconds.
 */
class AppSettings {
    private var enabled = true
    private var latestSdkVersion: String? = null
    /**
     * 7 * 24 * 3600_000 gives 604,800,000 ms.
     */
    var cacheDuration: Long = 7 * 24 * 3600_000L
        private set
    var timeout: Long = 10_000L
        private set
    private var trackerExpiration = 24 * 3600_000L
    private var syncInterval = 3600_000L
    private var logSettings = LogSettings(LogLevel.DEBUG.getPriority())
    private var advertising: AdvertisingInfo? = null

    /** The campaign being shown, if any; the log reports name it. */
    var currentCampaign: Ad? = null

    class LogSettings(private val minPriority: Int) {
        fun getMinPriority(): Int = minPriority
    }

    /**
     * Reads the same field as isEnabled. A later sync can turn it back on after disabling it.
     */
    val isSdkEnabled: Boolean
        get() = enabled

    /** True unless the backend names another SDK version as the latest. */
    val isLatestVersion: Boolean
        get() = latestSdkVersion?.let { it == SdkConfig.sdkVersion } ?: true

    fun isEnabled(): Boolean = enabled

    fun isDisabled(): Boolean = !enabled

    fun getLatestSdkVersion(): String? = latestSdkVersion

    fun getTrackerExpiration(): Long = trackerExpiration

    fun getSyncInterval(): Long = syncInterval

    fun getLogSettings(): LogSettings = logSettings

    fun getAdvertisingInfo(): AdvertisingInfo? = advertising

    fun setAdvertisingInfo(info: AdvertisingInfo) {
        advertising = info
    }

    fun update(response: SyncResponse) {
        response.enabled?.let { enabled = it }
        response.latest_sdk_version?.let { latestSdkVersion = it }
        response.cache_duration?.let { cacheDuration = it }
        response.timeout?.let { timeout = it }
        response.tracker_expiration?.let { trackerExpiration = it }
        response.sync_interval?.let { syncInterval = it }
        // This replaces the LogSettings object instead of changing it, so code holding the
        // previous object keeps the old threshold.
        response.log_min_priority?.let { logSettings = LogSettings(it) }
    }
}
