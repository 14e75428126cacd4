package io.voodoo.ads.sdk.service.ad

/** An ad of the host app's, shown in the placement it names; its tracking events carry that name. */
open class BaseAd(val placementName: String?)
