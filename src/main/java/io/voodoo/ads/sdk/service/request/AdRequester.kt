/*
 * Requests one ad for a placement in the background and reports the outcome to a RequestAdCallback
 * on the main thread. requestAd checks connectivity, runs a settings sync through fetchSettingsAd,
 * and calls requestCampaign only when that sync does not return an Error. Both helpers share the
 * AppSettings taken from sdkManager, so a successful sync updates settings before the campaign
 * request builds its payload, and the advertising info is cached there for later calls.
 */
package io.voodoo.ads.sdk.service.request

import android.content.Context
import io.voodoo.ads.sdk.logging.VoodooLog
import io.voodoo.ads.sdk.domain.exception.NoConnectionException
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.model.AppSettings
import io.voodoo.ads.sdk.domain.model.PlacementFormat
import io.voodoo.ads.sdk.domain.model.SyncResponse
import io.voodoo.ads.sdk.domain.usecase.RequestAdUseCase
import io.voodoo.ads.sdk.domain.usecase.SyncUseCase
import io.voodoo.ads.sdk.net.interceptor.AdResult
import io.voodoo.ads.sdk.service.factory.RequestFactory
import io.voodoo.ads.sdk.service.cache.AdvertisingIdManager
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.cache.SdkConfig
import io.voodoo.ads.sdk.service.interfaces.RequestAdCallback
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import io.voodoo.ads.sdk.service.signing.isNetworkConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdRequester(private val placementFormat: PlacementFormat,
                           private val placementId: String?,
                           private val requestAdCallback: RequestAdCallback,
                           private val context: Context = ServiceLocator.locator.context(),
                           private val advertisingIdManager: AdvertisingIdManager = AdvertisingIdManager.getInstance(),
                           private val syncUC: SyncUseCase = SyncUseCase(ServiceLocator.locator.apiRepository),
                           private val requestAdUC: RequestAdUseCase = RequestAdUseCase(ServiceLocator.locator.apiRepository),
                           private val sdkManager: SdkManagerInterface = SdkConfig
) {

    /**
     * Read once at construction, so every later read and update in this class goes to this same
     * AppSettings reference.
     */
    private val settings: AppSettings = sdkManager.appSettings
    private val job = Job()
    /**
     * Work launched here runs on the IO dispatcher as children of job, so requestAd returns
     * without waiting for the network.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    fun requestAd() {
        scope.launch {
            val adResult: AdResult<Ad?> = if (context.isNetworkConnected()) {
                when (val result = fetchSettingsAd()) {
                    is AdResult.Error -> {
                        // Rebuilt with the same exception so the value fits the AdResult<Ad?> type
                        // of adResult; no campaign is requested after a failed sync.
                        AdResult.Error(result.exception)
                    }

                    else -> {
                        // Reached for any non-Error sync result, including a success whose
                        // response is null.
                        requestCampaign()
                    }
                }
            } else {
                AdResult.Error(exception = NoConnectionException())
            }

            // Callbacks are delivered on the main thread.
            withContext(Dispatchers.Main) {
                when (adResult) {
                    is AdResult.Success -> {
                        val ad = adResult.value
                        // A success may carry a null ad, which is handed to onCampaign as is.
                        onCampaignReceived(ad)
                    }
                    is AdResult.Error -> {
                        val exception = adResult.exception
                        handleError(exception)
                    }
                }
            }
        }
    }

    private fun onCampaignReceived(ad: Ad?) {
        requestAdCallback.onCampaign(ad)
        VoodooLog.info("io.voodooads.sdk", "[VoodooAds] Request campaign is completed", sdkManager.sdkVersion)
    }

    private fun handleError(e: Exception) {
        // Errors end the request through onAdRequestFinished instead of onCampaign, then the
        // exception is logged.
        requestAdCallback.onAdRequestFinished()
        LogEventReporter.getInstance().logError(e)
    }

    private fun fetchSettingsAd(): AdResult<SyncResponse?> {
        // When settings report the app disabled, no network sync is made and the result of
        // AdResult.error() is returned instead.
        if (settings.isDisabled()) {
            return AdResult.error()
        }
        val result = syncUC.sync(ad = RequestFactory.sync(context, sdkManager))
        if (result is AdResult.Success) {
            // Only a non-null successful response updates settings; the result is returned
            // unchanged either way.
            result.value?.let { settings.update(it) }
        }
        return result
    }

    private fun requestCampaign(): AdResult<Ad?> {
        // Prefers the advertising info cached in settings; on a miss it asks advertisingIdManager
        // and stores the answer so later requests skip that lookup.
        val advertisingInfo = settings.getAdvertisingInfo() ?: advertisingIdManager.getAdvertisingInfo().also {
            settings.setAdvertisingInfo(it)
        }
        return requestAdUC.requestAd(
            RequestFactory.ad(
                context = context,
                appSettings = sdkManager,
                placementFormat = placementFormat,
                placementId = placementId,
                advertisingInfo = advertisingInfo
            )
        )
    }
}
