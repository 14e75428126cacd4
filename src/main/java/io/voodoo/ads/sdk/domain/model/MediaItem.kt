package io.voodoo.ads.sdk.domain.model

import java.io.File

/**
 * A creative file to download from [url] into [file].
 */
class MediaItem(val url: String, val file: File)
