package io.voodoo.ads.sdk.domain.model

/**
 * The device's advertising id (null when it can't be had) and whether the user limits ad tracking.
 */
class AdvertisingInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)
