/*
 * Shows an image creative from the controller's downloaded file, with a spinner while the download
 * is still running. The view registers itself as the controller's listener in init. load reads the
 * download status every time it runs, so a later load or refresh can show the image once it is
 * downloaded. A decoded bitmap reports the ad as shown. A download error or a file that cannot be
 * decoded ends the ad through complete, which hides the view, releases the controller and reports
 * the ad finished.
 */
package io.voodoo.ads.sdk.ui.views.ads

import android.content.Context
import android.graphics.BitmapFactory
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.voodoo.ads.sdk.R
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.domain.model.DownloadStatus
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.controller.creative.ImageCreativeController
import io.voodoo.ads.sdk.service.controller.creative.listener.CreativeListener
import java.io.IOException

class ImageAdView(context: Context, controller: ImageCreativeController)
    : AdView(context, controller), CreativeListener {
    /**
     * Set once by complete; after that load and complete do nothing, so onAdFinished fires at
     * most once. shown is set once by onImageLoaded, so onAdShown fires at most once.
     */
    private var completed: Boolean = false
    private var shown: Boolean = false
    private val imageView: AppCompatImageView
    private val loader: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.va_view_image_ad, this, true)
        imageView = findViewById(R.id.va__imageView)
        loader = findViewById(R.id.va__loader)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setOnClickListener(ImageAdView.ImageAdClickListener(this))
        controller.setListener(this)
    }

    private fun setLoaderVisible(visible: Boolean) {
        loader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onImageLoaded() {
        if (!shown) {
            shown = true
            setLoaderVisible(false)
            if (eventListener != null) eventListener!!.onAdShown(asset)
        }
    }

    override fun load() {
        // Once the image is shown or the ad is completed, load returns at once, so a repeated load
        // or refresh neither decodes the file again nor ends an ad already on screen.
        if (completed || shown) return

        when (controller.downloadStatus) {
            // While the file is still downloading, only the spinner is shown and complete is
            // skipped, so the ad stays open for a later load.
            DownloadStatus.LOADING -> { setLoaderVisible(true); return }
            DownloadStatus.DOWNLOADED -> {
                try {
                    // decodeFile returns null when the file cannot be decoded as an image. The
                    // elvis turns that null into an IOException, so it is logged and ends the ad
                    // like any other failure.
                    val bitmap = BitmapFactory.decodeFile(controller.downloadFile.absolutePath)
                        ?: throw IOException("Cannot decode ${controller.downloadFile.name}")
                    imageView.setImageBitmap(bitmap)
                    onImageLoaded()
                    return
                } catch (e: Exception) {
                    LogEventReporter.getInstance().logError(e, ErrorCodes.IMAGE_ERROR, controller.logInfo)
                } catch (e: Error) {
                    // Errors such as OutOfMemoryError from a large bitmap are caught as well. They
                    // are wrapped in an Exception so the reporter can log them, and control then
                    // falls through to complete.
                    LogEventReporter.getInstance().logError(Exception(e.message), ErrorCodes.IMAGE_ERROR, controller.logInfo)
                }

            }
            // A download error falls through to complete; any other status returns with nothing
            // shown.
            DownloadStatus.ERROR -> {}
            else -> return
        }
        // a failed download or an undisplayable image ends the ad
        complete()
    }

    override fun complete() {
        if (!completed) {
            completed = true
            setLoaderVisible(false)
            visibility = View.GONE
            // Release and onAdFinished happen only on the first call, because completed guards the
            // whole block.
            controller.release()
            if (eventListener != null) eventListener!!.onAdFinished(asset)
        }
    }

    override fun refresh() {
        load()
    }

    private class ImageAdClickListener(private val adView: ImageAdView) : View.OnClickListener {

        override fun onClick(v: View) {
            adView.openUrl(adView.asset.link)
        }
    }
}
