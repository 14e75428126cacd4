/*
 * Event names are lower-cased, so CLICK sends "click", the key Ad.getTrackerUrls reads. A null
 * campaign id leaves "campaign_id" out, because JSONObject.put drops null values. The timestamp is
 * taken when the body is built.
 */
package io.voodoo.ads.sdk.data.remote.api.request

import android.content.Context
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.service.ad.BaseAd
import org.json.JSONObject

/** Builds the JSON body that tells the backend a tracking event happened. */
object TrackerRequestFactory {
    fun create(context: Context, campaign: Ad, adManager: BaseAd, trackingEvent: Ad.TrackingEvent): String =
        JSONObject()
            .put("event", trackingEvent.name.lowercase())
            .put("campaign_id", campaign.id)
            .put("placement", adManager.placementName)
            .put("bundle", context.packageName)
            .put("timestamp", System.currentTimeMillis())
            .toString()
}
