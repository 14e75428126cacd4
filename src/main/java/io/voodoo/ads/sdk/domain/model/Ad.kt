package io.voodoo.ads.sdk.domain.model

/**
 * A campaign as the backend's ad endpoint returns it: its id, per tracking event the URLs to call
 * when the event happens, its creative ([asset]) and, for a video creative, the video's length.
 */
class Ad(
    val id: String?,
    private val trackers: Map<String, List<String>>?,
    val asset: Asset,
    val video: Video
) {

    enum class TrackingEvent { IMPRESSION, CLICK, COMPLETE }

    /** The creative's file or page ([url]) and where a tap on it leads ([link]). */
    class Asset(val url: String, val link: String)

    class Video(val duration: Duration)

    class Duration(val seconds: Int)

    fun getTrackerUrls(trackingEvent: TrackingEvent): List<String>? =
        trackers?.get(trackingEvent.name.lowercase())

    override fun toString(): String = "Ad(id=$id)"
}
