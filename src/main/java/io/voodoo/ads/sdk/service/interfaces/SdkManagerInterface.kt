package io.voodoo.ads.sdk.service.interfaces

import io.voodoo.ads.sdk.domain.model.AppSettings

/** The SDK's process-wide state, as the requests, reports and trackers read it. */
interface SdkManagerInterface {
    val sdkVersion: String
    val publisherId: String
    val appBundleId: String
    val appName: String
    val appVersion: String
    /**
     * Mutable at runtime; the next ad or sync request sends its current value as test.
     */
    var isTestMode: Boolean
    var isDebugMode: Boolean
    val appSettings: AppSettings
    val isAppEnabled: Boolean

    fun getIsInitialized(): Boolean

    fun getIsAdsEnabled(): Boolean
}
