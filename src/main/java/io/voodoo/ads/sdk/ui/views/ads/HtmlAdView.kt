/*
 * Shows an HTML creative in a web view that fills this view. load hands the controller's stream
 * URL to the web view together with a callback. When the page loads, the callback reports the ad
 * as shown; when it fails, it marks the view failed and logs an HTML error.
 */
package io.voodoo.ads.sdk.ui.views.ads

import android.content.Context
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.controller.creative.CreativeController
import io.voodoo.ads.sdk.ui.views.commun.BaseWebView

/**
 * used to display HTML creative: its page, loaded from its URL
 */
class HtmlAdView(context: Context, controller: CreativeController) : AdView(context, controller) {
    private val webView = BaseWebView(context)

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun load() {
        // Each load makes a new callback holding this view, so the result of that load reaches
        // either startHtml or markFailed.
        webView.load(controller.assetStreamUrl, HtmlWebCallback(this))
    }

    fun startHtml() {
        eventListener?.onAdShown(asset)
    }

    class HtmlWebCallback(private val adView: HtmlAdView) : BaseWebView.LoadCallback() {

        override fun onLoaded() {
            adView.startHtml()
        }

        override fun onLoadFailed(cause: BaseWebView.LoadError) {
            adView.markFailed()
            LogEventReporter.getInstance().logError(cause, ErrorCodes.HTML_ERROR, adView.controller.logInfo)
        }
    }
}
