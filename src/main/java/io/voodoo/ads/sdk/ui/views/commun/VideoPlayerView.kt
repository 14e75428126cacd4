/*
 * Playback runs in this order: the first attach to a window fires onPlaybackRequested, the
 * callback answers with play, and VideoView prepares the URI. Once prepared, the listener starts
 * playback and the ticker. The ticker reposts itself on the view's handler until pause, an error,
 * completion or release removes it. resume restarts playback only after a prepare, so calling it
 * before the video is ready does nothing.
 */
package io.voodoo.ads.sdk.ui.views.commun

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import io.voodoo.ads.sdk.logging.VoodooLog

/**
 * The player of the video ads, over the platform's VideoView. Once on screen it asks its
 * [PlayerCallback] for the video to play, starts it when ready and reports its position every
 * [TICK_MS] while it plays, its end and its errors.
 */
class VideoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class Source { FILE, STREAM }

    interface PlayerCallback {
        fun onPlaybackRequested()
        fun onReady()
        fun onStarted(position: Int)
        fun onProgress(ms: Long)
        fun onError(e: Exception?)
        /** The video has played to its end. */
        fun complete()
    }

    private val videoView = VideoView(context)
    private var callback: PlayerCallback? = null
    /**
     * Set on the first attach and never reset, so reattaching the view does not ask for the video
     * again.
     */
    private var requested = false
    /**
     * Checked by resume, so start is never called on a VideoView that has not prepared.
     */
    private var prepared = false

    /**
     * Reruns itself every TICK_MS until removed: at 250 ms that is four position reports a second.
     */
    private val ticker = object : Runnable {
        override fun run() {
            callback?.onProgress(videoView.currentPosition.toLong())
            postDelayed(this, TICK_MS)
        }
    }

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setOnPreparedListener {
            prepared = true
            callback?.onReady()
            videoView.start()
            callback?.onStarted(videoView.currentPosition)
            post(ticker)
        }
        videoView.setOnErrorListener { _, what, extra ->
            removeCallbacks(ticker)
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the completion listener is not called.
            callback?.onError(Exception("Video playback failed: what=$what extra=$extra"))
            true
        }
        videoView.setOnCompletionListener {
            removeCallbacks(ticker)
            callback?.complete()
        }
    }

    fun setPlayerCallback(callback: PlayerCallback) {
        this.callback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!requested) {
            requested = true
            callback?.onPlaybackRequested()
        }
    }

    fun play(uri: Uri, source: Source) {
        VoodooLog.debug("VideoPlayerView", "[VoodooAds] play $source $uri")
        videoView.setVideoURI(uri)
    }

    fun resume() {
        if (prepared) {
            videoView.start()
            post(ticker)
        }
    }

    fun pause() {
        removeCallbacks(ticker)
        videoView.pause()
    }

    /**
     * Clearing the callback means any listener events that arrive afterwards report nothing.
     */
    fun release() {
        removeCallbacks(ticker)
        videoView.stopPlayback()
        callback = null
    }

    companion object {
        private const val TICK_MS = 250L
    }
}
