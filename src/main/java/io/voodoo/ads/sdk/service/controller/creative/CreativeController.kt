package io.voodoo.ads.sdk.service.controller.creative

import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.model.DownloadStatus
import io.voodoo.ads.sdk.domain.model.MediaItem
import io.voodoo.ads.sdk.service.cache.CreativeCacheManager
import io.voodoo.ads.sdk.service.controller.creative.listener.CreativeListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The creative of a campaign ([logInfo]) as its ad view shows it: its URL, and the download of
 * its file into the creative cache, whose end the listener hears on the main thread. An HTML
 * creative, which its web view loads from its URL, uses this class as it is.
 */
open class CreativeController(val logInfo: Ad) {
    val asset: Ad.Asset
        get() = logInfo.asset

    val assetStreamUrl: String
        get() = asset.url

    @Volatile
    var downloadStatus: DownloadStatus = DownloadStatus.LOADING
        private set

    /**
     * Set only by download, so reading it on a PlayableCreativeController throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadFile: File
        private set

    private var listener: CreativeListener? = null
    /**
     * One job per controller: once release has cancelled it, a coroutine launched in it is
     * cancelled at once.
     */
    private val job = Job()

    fun isDownloaded(): Boolean = downloadStatus == DownloadStatus.DOWNLOADED

    fun setListener(listener: CreativeListener) {
        this.listener = listener
    }

    /** Stops the download, if still running, and forgets the listener. */
    fun release() {
        job.cancel()
        listener = null
    }

    protected fun download(cache: CreativeCacheManager) {
        // The file name is the URL's hash code, so the same URL always maps to the same cache
        // file.
        downloadFile = cache.getAssetFile(asset.url.hashCode().toString())
        // The scope's Job is the controller's job, so release cancels this download.
        CoroutineScope(Dispatchers.IO + job).launch {
            val downloaded = cache.download(MediaItem(asset.url, downloadFile)) == DownloadStatus.SUCCESS
            // A used file is kept by the cache's clean-up until the cache duration has passed.
            if (downloaded) cache.touchFile(downloadFile.name)
            // Set before the listener is told, so refresh sees the final state.
            downloadStatus = if (downloaded) DownloadStatus.DOWNLOADED else DownloadStatus.ERROR
            // Read on the main thread after the download; if release has cleared the listener, no
            // view is told.
            withContext(Dispatchers.Main) { listener?.refresh() }
        }
    }
}

/** An image creative: its file is downloaded before it is shown. */
class ImageCreativeController @JvmOverloads constructor(
    ad: Ad,
    cache: CreativeCacheManager = CreativeCacheManager.getInstance()
) : CreativeController(ad) {
    init {
        download(cache)
    }
}

/** A video creative: its file is downloaded, and streamed from its URL while the download runs. */
class VideoCreativeController @JvmOverloads constructor(
    ad: Ad,
    cache: CreativeCacheManager = CreativeCacheManager.getInstance()
) : CreativeController(ad) {
    init {
        download(cache)
    }
}

/** A playable creative: loaded from its URL by its web view. */
class PlayableCreativeController(ad: Ad) : CreativeController(ad)
