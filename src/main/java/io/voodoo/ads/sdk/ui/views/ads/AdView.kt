package io.voodoo.ads.sdk.ui.views.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.service.controller.creative.CreativeController
import io.voodoo.ads.sdk.service.signing.openLink

/**
 * The view of an ad's creative, which the host app puts on screen, starts with [load], passes its
 * Activity's resume, pause and destroy on to, and hears through [eventListener].
 */
abstract class AdView(context: Context, val controller: CreativeController) : FrameLayout(context) {

    /** What the host app hears of the ad, each with the ad's asset. */
    interface EventListener {
        fun onAdReady(asset: Ad.Asset)
        fun onAdShown(asset: Ad.Asset)
        fun onAdFinished(asset: Ad.Asset)
    }

    var eventListener: EventListener? = null

    val asset: Ad.Asset
        get() = controller.asset

    fun openUrl(link: String) {
        context.openLink(link)
    }

    /**
     * Empty here; each subclass starts its own creative.
     */
    open fun load() {}

    open fun refresh() {}

    /** Ends the ad: hides it, releases its creative and tells the listener. */
    open fun complete() {
        // Hidden before anything else runs, so the listener sees the view already gone.
        visibility = View.GONE
        // onDestroy calls release again; cancelling the job and clearing the listener can both be
        // repeated.
        controller.release()
        // Heard on every end of the ad, including a failure through markFailed.
        eventListener?.onAdFinished(asset)
    }

    /** Ends an ad whose creative failed to load. */
    fun markFailed() {
        complete()
    }

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {
        controller.release()
    }
}
