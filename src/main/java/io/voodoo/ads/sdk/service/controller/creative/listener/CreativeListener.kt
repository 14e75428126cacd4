package io.voodoo.ads.sdk.service.controller.creative.listener

/** The view of a creative: told to refresh when the creative's download has ended. */
interface CreativeListener {
    /**
     * Called on the main thread once, when the download ends in DOWNLOADED or ERROR.
     */
    fun refresh()
}
