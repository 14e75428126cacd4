/*
 * Keeps the SDK's server settings fresh by syncing right away and then at a fixed interval until
 * the app is reported disabled. start launches a coroutine that sends pending logs and obtains the
 * TrackingDispatcher instance, then schedules the periodic task. Each tick launches a coroutine
 * that makes sure advertising info is cached in AppSettings, calls the sync use case, and routes a
 * success to processSyncResult or an error to LogEventReporter.
 */
package io.voodoo.ads.sdk.service.request

import android.content.Context
import io.voodoo.ads.sdk.R
import io.voodoo.ads.sdk.logging.VoodooLog
import io.voodoo.ads.sdk.domain.exception.NoConnectionException
import io.voodoo.ads.sdk.domain.model.AppSettings
import io.voodoo.ads.sdk.domain.model.SyncResponse
import io.voodoo.ads.sdk.domain.usecase.SyncUseCase
import io.voodoo.ads.sdk.net.interceptor.AdResult
import io.voodoo.ads.sdk.service.factory.RequestFactory
import io.voodoo.ads.sdk.service.cache.AdvertisingIdManager
import io.voodoo.ads.sdk.service.cache.CreativeCacheManager
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.cache.SdkConfig
import io.voodoo.ads.sdk.service.cache.TrackingDispatcher
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import io.voodoo.ads.sdk.service.signing.isNetworkConnected
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SdkSyncManager(private val syncRequestUC: SyncUseCase = SyncUseCase(ServiceLocator.locator.apiRepository),
                     private val advertisingIdManager: AdvertisingIdManager = AdvertisingIdManager.getInstance(),
                     private val sdkManager: SdkManagerInterface = SdkConfig) {

    private val settings: AppSettings = sdkManager.appSettings
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    fun start(applicationContext: Context) {
        // Both calls return at once and their work runs on other threads, so the initial log flush
        // and the first sync may finish in either order.
        launchInitialSync()
        startPeriodicSync(applicationContext)
    }

    private fun launchInitialSync() {
        scope.launch {
            LogEventReporter.getInstance().sendPendingLogs()
            TrackingDispatcher.getInstance()
        }
    }

    private fun processSyncResult(context: Context, syncResponse: SyncResponse?) {
        syncResponse?.let { response ->
            settings.update(response)
            // When the server reports a newer SDK, the literal and the server's latest version are
            // formatted into the va__latest_sdk_warning string and logged as a warning.
            if (settings.isLatestVersion.not()) {
                VoodooLog.warn(
                    context.getString(
                        R.string.va__latest_sdk_warning,
                        "3.0.1",
                        settings.getLatestSdkVersion()
                    ),
                    true
                )
            }
            // A server-side disable is only logged here; this method does not stop later syncs.
            if (!settings.isSdkEnabled) {
                LogEventReporter.getInstance()
                    .logMessage("SDK is disabled by server", ErrorCodes.sdkDisabled)
            }
            CreativeCacheManager.getInstance().removeExpiredFiles()
        }
    }

    private fun handleSyncError(e: Exception) {
        LogEventReporter.getInstance().logError(e)
    }

    private fun ensureAdvertisingId() {
        // Looks up the advertising info only while settings hold none.
        if (settings.getAdvertisingInfo() == null) {
            settings.setAdvertisingInfo(advertisingIdManager.getAdvertisingInfo())
        }
    }

    // Re-syncs at the settings' interval until the app is disabled, then stops the executor.
    private fun startPeriodicSync(context: Context) {
        // This thread only runs the check below; the sync itself is launched into scope, so the
        // period never waits for a sync to finish.
        val service = Executors.newSingleThreadScheduledExecutor()
        // The interval is read once: with getSyncInterval() of 60000, ticks fire at 0, 60000 and
        // 120000 ms, and later changes to the setting leave this period as it is.
        service.scheduleAtFixedRate(
            {
                // isAppEnabled is checked on every tick; once it is false, shutdownNow stops the
                // schedule and no further ticks run.
                if (!sdkManager.isAppEnabled) {
                    service.shutdownNow()
                } else {
                    scope.launch {
                        ensureAdvertisingId()
                        fetchSyncResult(context)
                    }
                }
            }, 0, settings.getSyncInterval(), TimeUnit.MILLISECONDS
        )
    }

    private fun fetchSyncResult(context: Context) {
        // Offline ticks skip the request and log a NoConnectionException, one per interval.
        val adResult = if (context.isNetworkConnected()) {
            syncRequestUC.sync(ad = RequestFactory.sync(context, sdkManager))
        } else {
            AdResult.Error(exception = NoConnectionException())
        }

        when (adResult) {
            is AdResult.Success -> {
                val syncResponse = adResult.value
                // A successful sync with a null value passes through here and leaves settings
                // untouched.
                processSyncResult(context, syncResponse)
            }
            is AdResult.Error -> {
                val exception = adResult.exception
                handleSyncError(exception)
            }
        }
    }
}
