package io.voodoo.ads.sdk.ui.views.ads

import io.voodoo.ads.sdk.core.log.error.ErrorCodes
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.ui.views.commun.BaseWebView

class HtmlAdView {
    class HtmlWebCallback(private val adView: HtmlAdView) : BaseWebView.LoadCallback() {

        override fun onLoaded() {
            adView.startHtml()
        }

        override fun onLoadFailed(cause: BaseWebView.LoadError) {
            // Marked failed before the error is logged.
            adView.markFailed()
            LogEventReporter.getInstance().logError(cause, ErrorCodes.HTML_ERROR, adView.controller.logInfo)
        }
    }
}
