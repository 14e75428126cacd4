package io.voodoo.ads.sdk.domain.model

/**
 * A campaign as the backend's ad endpoint returns it: its id and, per tracking event, the URLs
 * to call when the event happens.
 */
class Ad(val id: String?, private val trackers: Map<String, List<String>>?) {

    enum class TrackingEvent { IMPRESSION, CLICK, COMPLETE }

    fun getTrackerUrls(trackingEvent: TrackingEvent): List<String>? =
        trackers?.get(trackingEvent.name.lowercase())

    override fun toString(): String = "Ad(id=$id)"
}
