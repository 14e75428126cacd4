package io.voodoo.ads.sdk.service.interfaces

import io.voodoo.ads.sdk.domain.model.Ad

/** The answer to an ad request, on the main thread. */
interface RequestAdCallback {
    /** The campaign, or null when the backend has none. */
    fun onCampaign(ad: Ad?)

    /** The request ended without a campaign: offline, disabled, or failed. */
    fun onAdRequestFinished()
}
