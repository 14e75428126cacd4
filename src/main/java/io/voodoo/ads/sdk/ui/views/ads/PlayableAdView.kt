package io.voodoo.ads.sdk.ui.views.ads

import io.voodoo.ads.sdk.core.log.error.ErrorCodes
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.controller.creative.PlayableCreativeController
import io.voodoo.ads.sdk.ui.views.commun.BaseWebView

class PlayableAdView {
    class PlayableWebCallback(private val view: BaseWebView,
                              private val adView : PlayableAdView) : BaseWebView.LoadCallback() {

        override fun onLoaded() {
            // The stream URL is loaded only after the base page reports loaded, and startPlayable
            // runs right after.
            view.loadUrl((adView.controller as PlayableCreativeController).assetStreamUrl)

            adView.startPlayable()
        }

        override fun onLoadFailed(cause: BaseWebView.LoadError) {
            // Marked failed before logging so the ad state reflects the failure even if logging
            // throws.
            adView.markFailed()
            LogEventReporter.getInstance().logError(cause, ErrorCodes.PLAYABLE_ERROR, adView.controller.logInfo)
        }
    }
}
