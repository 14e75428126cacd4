package io.voodoo.ads.sdk.service.tracking.builder

import android.content.Context
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import okhttp3.HttpUrl

/**
 * Completes a campaign's tracking URLs with the event, the campaign, the placement and the app;
 * a URL that does not parse is dropped.
 */
object TrackerUrlBuilder {
    fun build(
        context: Context,
        sdkManager: SdkManagerInterface,
        urls: List<String>,
        campaign: Ad,
        trackingEvent: Ad.TrackingEvent,
        placementName: String?
    ): List<String> = urls.mapNotNull { url ->
        HttpUrl.parse(url)?.newBuilder()
            ?.addQueryParameter("event", trackingEvent.name.lowercase())
            ?.addQueryParameter("campaign_id", campaign.id)
            ?.addQueryParameter("placement", placementName)
            ?.addQueryParameter("bundle", context.packageName)
            ?.addQueryParameter("sdk_version", sdkManager.sdkVersion)
            ?.build()?.toString()
    }
}
