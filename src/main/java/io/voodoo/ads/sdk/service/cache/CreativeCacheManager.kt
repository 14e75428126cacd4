/*
 * Downloads ad creative files over HTTP into a private app directory and manages their lifetime on
 * disk. Last-use times are stored in cachePrefs, keyed by file name, and touchFile updates them.
 * removeExpiredFiles compares those times against the configured cache duration. Before each
 * write, download asks ensureFreeSpace for room, which may evict the least recently modified
 * files. deleteFile clears a file's timestamp only when the file itself is deleted, so the stored
 * times follow the directory.
 */
package io.voodoo.ads.sdk.service.cache

import android.content.Context
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.domain.model.AppSettings
import io.voodoo.ads.sdk.domain.model.DownloadStatus
import io.voodoo.ads.sdk.domain.model.MediaItem
import io.voodoo.ads.sdk.logging.VoodooLog
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Okio

class CreativeCacheManager(
    private val assetDirectory: File,
    private val appSettings: AppSettings,
    private val cachePrefs: CachePrefs,
    private val okHttpClient: OkHttpClient,
) {
    fun getAssetFile(fileName: String): File {
        return File(assetDirectory, fileName)
    }

    // Deletes every cached file whose last use is older than the configured cache duration.
    fun removeExpiredFiles() {
        try {
            val now = System.currentTimeMillis()
            assetDirectory.listFiles()?.forEach { file ->
                val timeToKeep = appSettings.cacheDuration
                // Example: with cacheDuration 1000 and a stored timestamp of 5000, the file is
                // deleted once now exceeds 6000.
                if (now > timeToKeep + cachePrefs.getTimestamp(file.name)) {
                    deleteFile(file)
                }
            }
        } catch (e: Exception) {
            LogEventReporter.getInstance().logError(e, ErrorCodes.CACHE_CLEANUP)
        }
    }

    fun touchFile(fileName: String) {
        cachePrefs.putTimestamp(fileName, System.currentTimeMillis())
    }

    private fun deleteFile(file: File) {
        if (file.delete()) {
            cachePrefs.remove(file.name)
        }
    }

    // Frees disk space by deleting cached files until the requested size fits.
    private fun ensureFreeSpace(requiredWriteSize: Long): Boolean {
        // freeSpace is read again after each deletion, so eviction stops as soon as the write
        // fits. An unknown body length, which OkHttp reports as -1, passes this check at once.
        if (requiredWriteSize < assetDirectory.freeSpace) return true

        // A write larger than the whole volume cannot fit however many files go, so in that case
        // nothing is deleted. Eviction order uses the file's lastModified time, not the timestamp
        // kept in cachePrefs.
        if (assetDirectory.totalSpace > requiredWriteSize) {
            assetDirectory.listFiles()
                ?.sortedWith(compareBy { it.lastModified() })
                ?.forEach { file ->
                    deleteFile(file)
                    if (requiredWriteSize < assetDirectory.freeSpace) return true
                }
        }
        return false
    }

    fun download(media: MediaItem): DownloadStatus {
        // Only the write path sets SUCCESS. The catch branch and the final log both read this
        // variable, so an exception returns the last value it held.
        var status = DownloadStatus.FAILED
        return try {
            VoodooLog.debug(
                "CreativeCacheManager",
                "[VoodooAds] download : start ${media.url}"
            )

            val request = Request.Builder().url(media.url).build()
            val response = okHttpClient.newCall(request).execute()

            // Only code 200 is saved. Any other code, including other 2xx codes, returns FAILED.
            if (response.code() == 200) {
                response.body()?.let { body ->
                    if (ensureFreeSpace(body.contentLength())) {
                        VoodooLog.debug(
                            "CreativeCacheManager",
                            "[VoodooAds] download : saving file to ${media.file.absolutePath}"
                        )

                        // If writeAll throws, the sink is not closed and status stays FAILED; the
                        // exception is logged and FAILED is returned.
                        val sink = Okio.buffer(Okio.sink(media.file))
                        sink.writeAll(body.source())
                        sink.flush()
                        sink.close()
                        status = DownloadStatus.SUCCESS
                    }
                }
            }

            response.close()
            status
        } catch (e: Exception) {
            LogEventReporter.getInstance().logError(e, ErrorCodes.CREATIVE_DOWNLOAD)
            status
        }.also {
            VoodooLog.debug(
                "CreativeCacheManager",
                "[VoodooAds] download file to ${media.file.absolutePath} finish with status $status"
            )
        }
    }

    companion object {

        @Volatile
        private var instance: CreativeCacheManager? = null

        fun getInstance(context: Context = ServiceLocator.locator.context()): CreativeCacheManager {
            // Locking on the companion object makes the null check and the creation one atomic
            // step. The context is used only on the first call and ignored after that.
            synchronized(CreativeCacheManager) {
                if (instance == null) {
                    instance =
                        CreativeCacheManager(
                            assetDirectory = context.getDir("va_assets", Context.MODE_PRIVATE),
                            appSettings = SdkConfig.appSettings,
                            cachePrefs = ServiceContainer.obtain().trackerStore,
                            okHttpClient = ServiceLocator.locator.httpClient.newBuilder().build()
                        )
                }
                return instance!!
            }
        }
    }
}
