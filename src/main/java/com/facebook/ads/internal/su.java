/*
 * A play request before the player is ready is remembered and carried out in onPrepared. A paused
 * player resumes at once. release2 or complete drop the player, and a later play rebuilds it from
 * the stored uri. The Surface follows the TextureView's callbacks on its own and is attached
 * whenever both it and a player exist. setState reports to the listener only real changes.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

/**
 * The video surface of the video view (qo) where gy.a says not to use ExoPlayer: a TextureView
 * that plays through the platform's MediaPlayer, in ExoVideoTextureView's states (PAUSED once
 * ready, STALLED once stopped after playing). It shows no media controls and plays no MPD.
 */
public class su extends TextureView implements sv, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private Uri uri;
    @Nullable
    private MediaPlayer player;
    @Nullable
    private Surface surface;
    @Nullable
    private VideoStateListener listener;
    private PlaybackState state = PlaybackState.IDLE;
    /**
     * The reason is kept so a play requested while preparing starts with that same reason in
     * onPrepared.
     */
    private qt startReason = qt.a;
    /**
     * Set by play, and cleared by pauseAndIdle or once playback actually starts.
     */
    private boolean playWhenPrepared;
    private boolean backgroundPlayback;
    private float volume = 1.0f;
    /**
     * -1 means no seek is pending; only seeks made through seekTo2 are reported.
     */
    private int seekFrom = -1;
    private long prepareStart;
    /**
     * Milliseconds from prepareAsync to onPrepared: a prepareStart of 1200 and a preparation at
     * 1650 give 450.
     */
    private long initialBufferTime;
    private int videoWidth;
    private int videoHeight;

    public su(Context context) {
        this(context, null);
    }

    public su(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public su(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setup(Uri uri) {
        // Frees any previous player first; this also moves the state to IDLE.
        release2();
        this.uri = uri;
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        try {
            player.setDataSource(getContext(), uri);
            // The surface is null until the texture is available; onSurfaceTextureAvailable
            // attaches it later.
            player.setSurface(surface);
            prepareStart = SystemClock.elapsedRealtime();
            player.prepareAsync();
            setState(PlaybackState.PREPARING);
        } catch (Exception e) {
            // A failing setDataSource or prepareAsync ends in ERROR like a playback error; the
            // player stays set, but prepared() then stays false.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        initialBufferTime = SystemClock.elapsedRealtime() - prepareStart;
        // Applies a volume requested before preparation, since setRequestedVolume only reaches a
        // prepared player.
        mediaPlayer.setVolume(volume, volume);
        setState(PlaybackState.PAUSED);
        if (playWhenPrepared) {
            play(startReason);
        }
    }

    @Override
    public void play(qt reason) {
        startReason = reason;
        playWhenPrepared = true;
        // After release2 there is no player, so play rebuilds one; the flag set above starts it
        // once prepared.
        if (player == null) {
            setup(uri);
        } else if (state == PlaybackState.PAUSED || state == PlaybackState.STALLED || state == PlaybackState.COMPLETED) {
            playWhenPrepared = false;
            player.start();
            setState(PlaybackState.PLAYING);
        }
    }

    @Override
    public void pause() {
        // With background playback on, pause does nothing, so a destroyed surface does not stop
        // the video; pauseAndIdle still stops it.
        if (!backgroundPlayback) {
            pauseAndIdle(false);
        }
    }

    @Override
    public void pauseAndIdle(boolean fromSurface) {
        playWhenPrepared = false;
        if (player == null) {
            setState(PlaybackState.IDLE);
        } else if (state == PlaybackState.PLAYING) {
            player.pause();
            setState(PlaybackState.STALLED);
        }
    }

    @Override
    public void seekTo2(int positionMs) {
        if (prepared()) {
            // Records where the seek started so onSeekComplete can report both positions.
            seekFrom = getCurrentPosition();
            player.seekTo(positionMs);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        if (seekFrom >= 0 && listener != null) {
            listener.onSeekCompleted(seekFrom, getCurrentPosition());
        }
        seekFrom = -1;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        setState(PlaybackState.COMPLETED);
    }

    /** Any error of the player ends in ERROR and is reported, as ExoVideoTextureView does. */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        setState(PlaybackState.ERROR);
        ErrorReporter.report(getContext().getApplicationContext(), "generic", CodeConstants.PLAYBACK_ERROR,
                new ErrorDetail("[MediaPlayer] Error " + what + "/" + extra + " during playback"));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void complete() {
        // The listener sees COMPLETED before release2 moves the state to IDLE.
        setState(PlaybackState.COMPLETED);
        release2();
    }

    @Override
    public void release2() {
        if (player != null) {
            player.release();
            player = null;
        }
        setState(PlaybackState.IDLE);
    }

    @Override
    public void destroy() {
        release2();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public boolean hasAudio() {
        // False until prepared, as the track list is only read from a prepared player.
        if (prepared()) {
            for (MediaPlayer.TrackInfo track : player.getTrackInfo()) {
                if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getCurrentPosition() {
        // Zero while not prepared; the same holds for getDuration.
        return prepared() ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return prepared() ? player.getDuration() : 0;
    }

    @Override
    public long getInitialBufferTime() {
        return initialBufferTime;
    }

    @Override
    public qt getStartReason() {
        return startReason;
    }

    @Override
    public PlaybackState getState() {
        return state;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setRequestedVolume(float volume) {
        this.volume = volume;
        if (prepared()) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void setVideoMPD(@Nullable String mpd) {
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
    }

    @Override
    public void setControlsAnchorView(View anchorView) {
    }

    @Override
    public void setBackgroundPlaybackEnabled(boolean enabled) {
        backgroundPlayback = enabled;
    }

    @Override
    public void setVideoStateChangeListener(VideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Asks for a new layout pass so that sizing which reads the new video size runs again.
        requestLayout();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /** The surface goes: the player draws nowhere and the video stops, as it does on ExoPlayer. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        pause();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private boolean prepared() {
        // ERROR is excluded because a failed setup leaves a non-null player.
        return player != null && state != PlaybackState.IDLE && state != PlaybackState.PREPARING && state != PlaybackState.ERROR;
    }

    private void setState(PlaybackState state) {
        // Repeated calls with the same state, such as a second release2, notify nothing.
        if (this.state != state) {
            this.state = state;
            if (listener != null) {
                listener.onVideoStateChanged(state);
            }
        }
    }
}
