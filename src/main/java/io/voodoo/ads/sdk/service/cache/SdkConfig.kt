/*
 * Holds the SDK's process-wide identity, flags and app settings in one singleton. initialize fills
 * them once from the application context, marks the SDK initialized and then starts an
 * SdkSyncManager. The lateinit properties, including appSettings, throw
 * UninitializedPropertyAccessException if read before initialize has run, and isAppEnabled reads
 * appSettings, so it has the same requirement. Later calls to initialize change nothing, because
 * the isInitialized guard keeps the first values.
 */
package io.voodoo.ads.sdk.service.cache

import android.content.Context
import io.voodoo.ads.sdk.domain.model.AppSettings
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import io.voodoo.ads.sdk.service.request.SdkSyncManager
import io.voodoo.ads.sdk.service.signing.getAppName
import io.voodoo.ads.sdk.service.signing.getAppVersionName
import io.voodoo.ads.sdk.service.signing.getMetaDataValue

internal object SdkConfig : SdkManagerInterface {
    override val sdkVersion: String = "3.0.1"
    override lateinit var publisherId: String
        private set
    override lateinit var appBundleId: String
        private set
    override lateinit var appName: String
        private set
    override lateinit var appVersion: String
        private set
    override var isTestMode: Boolean = false
    override var isDebugMode: Boolean = false
    private var isAdsEnabled: Boolean = false
    private var isInitialized: Boolean = false
    /**
     * Assigned only inside initialize, so TrackerManager and isAppEnabled must not read it before
     * the SDK is initialized.
     */
    override lateinit var appSettings: AppSettings

    override fun getIsInitialized(): Boolean {
        return isInitialized
    }

    fun setIsInitialized(isInitialized: Boolean) {
        this.isInitialized = isInitialized
    }

    override val isAppEnabled: Boolean
        get() = appSettings.isEnabled()

    fun setIsAdsEnabled(isEnabled: Boolean) {
        this.isAdsEnabled = isEnabled
    }

    override fun getIsAdsEnabled(): Boolean {
        return isAdsEnabled
    }

    /**
     * Returns true when debug mode is off, or when debug mode is on and ads are enabled. With the
     * initialize defaults (debug true, ads false) it returns false.
     */
    fun shouldTrack(): Boolean {
        return !isDebugMode || isAdsEnabled
    }

    /**
     * Repeated calls are no-ops, so the flags passed on a later call are ignored. debugMode
     * defaults to true.
     */
    fun initialize(context: Context, debugMode: Boolean = true, adsEnabled: Boolean = false) {
        if (!getIsInitialized()) {
            val applicationContext = context.applicationContext
            // Only the application context is handed to the locator and read below, so the
            // singleton does not keep the caller's context.
            ServiceLocator.locator.attachContext(applicationContext)
            appSettings = AppSettings()
            this.isDebugMode = debugMode
            this.isAdsEnabled = adsEnabled
            this.appBundleId = applicationContext.packageName
            this.appName = applicationContext.getAppName()
            // Falls back to "unknown" when no version name is found.
            this.appVersion = applicationContext.getAppVersionName() ?: "unknown"
            this.publisherId = applicationContext.getMetaDataValue("VoodooAdsPublisherId")
            // The flag is set before the sync starts, so code run by the sync already sees
            // getIsInitialized() as true.
            isInitialized = true
            val initiator: SdkSyncManager = SdkSyncManager()
            initiator.start(applicationContext)
        }
    }
}
