/*
 * The kind of ad slot, sent lowercased as the ad request's placement_format.
 */
package io.voodoo.ads.sdk.domain.model

enum class PlacementFormat { BANNER, INTERSTITIAL, REWARDED }
