/*
 * Plays a video creative in a player view, with a progress bar sized to the creative's declared
 * duration. The player drives this view through its callbacks: it reports ready, asks for
 * playback, then reports start, progress in milliseconds and errors. Playback uses the downloaded
 * file, or the stream URL when the file is not downloaded. Lifecycle calls pass resume, pause and
 * release on to the player. Any error releases the controller and reports the ad finished.
 */
package io.voodoo.ads.sdk.ui.views.ads

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.voodoo.ads.sdk.R
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.service.cache.LogEventReporter
import io.voodoo.ads.sdk.service.controller.creative.VideoCreativeController
import io.voodoo.ads.sdk.ui.views.commun.VideoPlayerView

/**
 * used to display video creative
 */
class VideoAdView(context: Context, controller: VideoCreativeController)
    : AdView(context, controller), VideoPlayerView.PlayerCallback {
    private val durationMs: Int
    /**
     * Set once progress passes the max, so the bar is pinned to full only once per playback;
     * resetProgress clears it again.
     */
    private var maxReached: Boolean = false
    private val progressBar: ProgressBar
    private val videoPlayer: VideoPlayerView

    private var startPosition: Int = 0

    init {
        // The declared duration in seconds becomes the bar's max in milliseconds; for example, a
        // 30-second video gives 30000.
        durationMs = controller.logInfo.video.duration.seconds * 1_000
        val view = LayoutInflater.from(context).inflate(R.layout.va__view_video_ad, this, true)
        videoPlayer = view.findViewById(R.id.va_player_view)
        progressBar = view.findViewById(R.id.va__progressBar)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setOnClickListener(VideoAdView.VideoAdClickListener(this))
        videoPlayer.setPlayerCallback(this)
    }

    private fun resetProgress() {
        progressBar.progress = 0
        progressBar.max = durationMs
        maxReached = false
    }

    override fun onReady() {
        eventListener?.onAdReady(asset)
    }

    override fun onStarted(position: Int) {
        // Each start resets the bar to zero with max durationMs before onAdShown, so a restart
        // begins from an empty bar.
        startPosition = position
        resetProgress()

        eventListener?.onAdShown(asset)
    }

    override fun onProgress(ms: Long) {
        // Progress is compared with the declared duration, not the real length of the video. With
        // max 30000, 12500 ms sets the bar to 12500, while 31000 ms pins it at 30000, and later
        // ticks past the max change nothing.
        if (ms <= progressBar.max) {
            progressBar.progress = ms.toInt()
        } else if (!maxReached) {
            progressBar.progress = progressBar.max
            maxReached = true
        }
    }

    override fun onError(e: Exception?) {
        // Any error releases the controller and reports the ad finished; a null exception skips
        // only the logging.
        controller.release()
        eventListener?.onAdFinished(asset)

        e?.let {
            LogEventReporter.getInstance().logError(it, ErrorCodes.VIDEO_ERROR, controller.logInfo)
        }
    }

    override fun onPlaybackRequested() {
        try {
            val source: Uri
            val playerViewSource: VideoPlayerView.Source
            // A downloaded file is played as FILE; otherwise the stream URL is parsed and played
            // as STREAM.
            if (controller.isDownloaded()) {
                source = Uri.fromFile(controller.downloadFile)
                playerViewSource = VideoPlayerView.Source.FILE
            }
            else {
                source = Uri.parse((controller as VideoCreativeController).assetStreamUrl)
                playerViewSource = VideoPlayerView.Source.STREAM
            }

            videoPlayer.play(source, playerViewSource)
        }
        catch (e: Exception) {
            // Failures while choosing or starting the source are handled like player errors; an
            // Error is wrapped in an Exception so onError can take it.
            onError(e)
        }
        catch (e: Error) {
            onError(Exception(e))
        }
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resume()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onDestroy() {
        // The player is released before the base class's onDestroy runs.
        videoPlayer.release()
        super.onDestroy()
    }

    private class VideoAdClickListener internal constructor(private val adView: VideoAdView) :
            View.OnClickListener {

        override fun onClick(v: View) {
            adView.openUrl(adView.asset.link)
        }
    }
}
