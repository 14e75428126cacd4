/*
 * Both builders start from the same app-level map. The ad builder adds its placement and
 * advertising fields on top, and Kotlin's map plus lets the added map win on a shared key. Values
 * may be null and are passed on as they are.
 */
package io.voodoo.ads.sdk.service.factory

import android.content.Context
import android.os.Build
import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder
import io.voodoo.ads.sdk.data.network.builder.SyncParametersBuilder
import io.voodoo.ads.sdk.domain.model.AdvertisingInfo
import io.voodoo.ads.sdk.domain.model.PlacementFormat
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import io.voodoo.ads.sdk.service.signing.getDeviceType
import io.voodoo.ads.sdk.service.signing.getLocale

/** Gathers the query parameters of the sync and ad requests. */
object RequestFactory {
    /**
     * A sync request carries only the app parameters, with no placement or advertising id.
     */
    fun sync(context: Context, sdkManager: SdkManagerInterface) = SyncParametersBuilder(appParameters(context, sdkManager))

    /**
     * For example, PlacementFormat.REWARDED is sent as placement_format=rewarded.
     * limit_ad_tracking is the text "true" or "false", and advertising_id is null when Google Play
     * services gave no id.
     */
    fun ad(
        context: Context,
        appSettings: SdkManagerInterface,
        placementFormat: PlacementFormat,
        placementId: String?,
        advertisingInfo: AdvertisingInfo
    ) = AdParametersBuilder(
        appParameters(context, appSettings) + mapOf(
            "placement_format" to placementFormat.name.lowercase(),
            "placement_id" to placementId,
            "advertising_id" to advertisingInfo.id,
            "limit_ad_tracking" to advertisingInfo.isLimitAdTrackingEnabled.toString()
        )
    )

    /**
     * The test flag is sent as "true" or "false", os_v is the SDK_INT number, and locale is null
     * when getLocale returns none.
     */
    private fun appParameters(context: Context, sdkManager: SdkManagerInterface) = mapOf(
        "publisher_id" to sdkManager.publisherId,
        "bundle" to sdkManager.appBundleId,
        "app_version" to sdkManager.appVersion,
        "sdk_version" to sdkManager.sdkVersion,
        "test" to sdkManager.isTestMode.toString(),
        "os" to "android",
        "os_v" to Build.VERSION.SDK_INT.toString(),
        "device_type" to context.getDeviceType(),
        "locale" to context.getLocale()?.toString()
    )
}
