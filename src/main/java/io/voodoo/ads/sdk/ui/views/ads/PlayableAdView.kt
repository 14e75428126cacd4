/*
 * Shows a playable creative in a web view that fills this view, in two steps. load first opens a
 * blank page. Once that page loads, the callback points the same web view at the controller's
 * stream URL and reports the ad as shown. If the blank page fails to load, the callback marks the
 * view failed and logs a playable error.
 */
package io.voodoo.ads.sdk.ui.views.ads

import android.content.Context
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.controller.creative.PlayableCreativeController
import io.voodoo.ads.sdk.ui.views.commun.BaseWebView

/**
 * used to display playable creative: a blank base page first, then the playable from its URL
 */
class PlayableAdView(context: Context, controller: PlayableCreativeController) : AdView(context, controller) {
    private val webView = BaseWebView(context)

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun load() {
        // A new callback is made on each load, holding both the web view and this view, so the
        // second step can reuse the same web view.
        webView.load("about:blank", PlayableWebCallback(webView, this))
    }

    fun startPlayable() {
        eventListener?.onAdShown(asset)
    }

    class PlayableWebCallback(private val view: BaseWebView,
                              private val adView : PlayableAdView) : BaseWebView.LoadCallback() {

        override fun onLoaded() {
            view.loadUrl((adView.controller as PlayableCreativeController).assetStreamUrl)

            // onAdShown follows right after loadUrl is issued, so the ad is reported as shown
            // without waiting for the playable page itself to finish loading.
            adView.startPlayable()
        }

        override fun onLoadFailed(cause: BaseWebView.LoadError) {
            adView.markFailed()
            LogEventReporter.getInstance().logError(cause, ErrorCodes.PLAYABLE_ERROR, adView.controller.logInfo)
        }
    }
}
