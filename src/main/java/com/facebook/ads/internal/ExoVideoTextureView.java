/*
 * Plays one video in a TextureView through an ExoPlayer SimpleExoPlayer and reports its own
 * PlaybackState to a single VideoStateListener. Most public entry points log, check
 * DexBridge.isSDKEnabled for the ads library, run a matching ...Internal method between
 * StartTimeStats measurements, and return a fixed fallback when the check fails; each ExoPlayer
 * call goes through a static helper that does the same for the ExoPlayer library. setup builds and
 * prepares the player; play records a target state that the player's READY callback later carries
 * out. The surface and window-focus callbacks pause playback and later resume it through shared
 * flags. setFullScreen and setControlsAnchorView must run before setup for the MediaController to
 * be built and anchored.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.MediaController;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;

/**
 * The view is at once the texture listener, the player's event and video-size listener and the
 * playback surface, so the texture lifecycle and the player's state reports both land in the
 * handlers below and share the same fields.
 */
@TargetApi(14)
public class ExoVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, sv, ExoPlayer.EventListener, SimpleExoPlayer.VideoListener {

    private static final String TAG = "st";

    /**
     * Kept after release2, so a later play call that finds no player can call setup again with the
     * same address.
     */
    private Uri videoUri;

    /**
     * When non-empty, setup skips building and preparing the progressive extractor source unless
     * testMode is set; null and zero-length values behave alike.
     */
    @Nullable
    private String videoMPD;

    /**
     * Single listener; setVideoStateInternal notifies it only on real state changes, and the
     * BUFFERING branch of the player callback reports finished seeks to it.
     */
    private VideoStateListener videoStateListener;

    /**
     * Wraps the current SurfaceTexture; it is replaced on each texture-available callback and
     * released when the texture is destroyed or resources are released.
     */
    private Surface surface;

    /**
     * Null before setup and again after release2 or releaseResources.
     */
    @Nullable
    private SimpleExoPlayer player;

    /**
     * State last reported to the listener; it changes only through setVideoState.
     */
    private PlaybackState state = PlaybackState.IDLE;
    /**
     * What the caller asked for: play sets PLAYING, the READY branch sets it back to IDLE once it
     * has started playback, and release2 also resets it.
     */
    private PlaybackState targetState = PlaybackState.IDLE;
    /**
     * Built in setup only when fullScreen is on and controlsHidden is off; releaseResources clears
     * it, but release2 does not.
     */
    private MediaController mediaController;
    /**
     * Seek target in milliseconds requested while no player existed; applied at the next READY
     * only if it lies strictly between zero and the duration, then zeroed.
     */
    private long pendingSeekPosition;
    /**
     * Milliseconds from setup to the first READY report; it keeps the previous value until the
     * next setup's first READY measures again.
     */
    private long initialBufferTime;

    /**
     * True from the first surface destruction or focus loss until the surface or focus returns; it
     * stops repeated losses from overwriting stateBeforeSurfaceLoss.
     */
    private boolean surfaceLost;
    /**
     * State captured at the start of a loss; a STALLED value here means the video was already
     * stopped mid-play, so the return of surface or focus does not resume it.
     */
    private PlaybackState stateBeforeSurfaceLoss = PlaybackState.IDLE;
    /**
     * Set whenever the state becomes PLAYING and cleared on ENDED and in releaseResources; the
     * READY branch uses it to tell a stop after playback (STALLED) from a first ready (PAUSED).
     */
    private boolean wasPlaying;
    /**
     * Makes every surface or focus loss record PLAYING, so playback resumes on return even if it
     * had been paused; setup also reads it before building the MediaController.
     */
    private boolean fullScreen;
    /**
     * Wall-clock time of setup in milliseconds; zeroed at the first READY so later READY reports
     * leave initialBufferTime alone.
     */
    private long playStartTime;

    /**
     * Optional view the MediaController anchors to instead of this view; it has to be set before
     * setup to take effect.
     */
    private View controlsAnchorView;
    /**
     * Volume to apply, 1.0f after a completed constructor; it is held until the state has left
     * IDLE and PREPARING and is pushed again at each READY.
     */
    private float requestedVolume;
    /**
     * Position before the last seekTo2 call, or -1 when no seek is waiting to be reported at the
     * next BUFFERING callback.
     */
    private int lastSeekPosition;
    /**
     * When true, setup builds no MediaController and setFullScreen installs no touch toggle.
     */
    private boolean controlsHidden;
    /**
     * When true, pause does nothing, so focus loss keeps playing; the surface-destroyed path calls
     * pauseAndIdle directly and pauses regardless.
     */
    private boolean backgroundPlaybackEnabled;
    /**
     * Taken from the latest play call and passed back into play whenever the READY branch or a
     * surface or focus return restarts playback.
     */
    private qt startReason;

    /**
     * Last size reported by the player; a zero in either dimension skips the relayout request.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * When set, setup prepares the progressive source even if videoMPD is non-empty.
     */
    private boolean testMode;

    /**
     * Each public constructor delegates to a private one whose extra StartTimeStats argument is
     * never read and only separates the signature. Afterwards it logs and calls stopMeasure, which
     * pairs with startMeasureIfSDKEnabled in the private constructor and runs even when that call
     * reported the library disabled.
     */
    public ExoVideoTextureView(Context context) {
        this(context, StartTimeStats.getInstance());
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Same delegation, used for inflation from XML attributes.
     */
    public ExoVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Same delegation, with a default style attribute.
     */
    public ExoVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Builds a fresh player for the given address and moves to PREPARING. It first tears down any
     * earlier player and surface. It then chains bandwidth meter, adaptive track-selection
     * factory, track selector and load control into a new SimpleExoPlayer and registers this view
     * for video-size and state events. It leaves playWhenReady false, so the player only buffers;
     * playback starts later through the targetState check in the READY branch.
     */
    public void setupInternal(Uri videoUri) {
        // releaseResources also releases the current Surface and sets the state to IDLE before the
        // PREPARING below; the Surface is rebuilt at the end of this method if the texture is
        // still available.
        if (player != null) {
            releaseResources();
        }
        // Stored so play can rebuild the player after release2.
        this.videoUri = videoUri;
        // Starts the initial-buffer measurement that the first READY report closes.
        playStartTime = System.currentTimeMillis();
        // Texture callbacks reach this view only from here on; a texture that was already
        // available before this point is handled at the end of the method.
        setSurfaceTextureListener(this);

        // One bandwidth meter feeds both the adaptive track selection and, below, the data source
        // factory as its transfer listener, so measured download speed informs the track choice.
        DefaultBandwidthMeter bandwidthMeter = createBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                createAdaptiveTrackSelectionFactory(bandwidthMeter);

        TrackSelector trackSelector =
                createTrackSelector(videoTrackSelectionFactory);

        // Each factory returns null when the ExoPlayer library check fails; the static call
        // helpers check the same flag before they use the player.
        LoadControl loadControl = createLoadControl();

        player = newSimpleExoPlayer(getContext(), trackSelector, loadControl);
        setPlayerVideoListener(player, this);
        addPlayerListener(player, this);
        // The player only loads until play sets this flag, so setup never starts playback by
        // itself.
        setPlayWhenReady(player, false);

        // Controller creation reads fullScreen and controlsHidden only here, so changing them
        // after setup neither creates nor removes the controller.
        if (fullScreen && !controlsHidden) {
            mediaController = new MediaController(getContext());
            // Falls back to this view when no anchor was set.
            mediaController.setAnchorView(controlsAnchorView == null ? this : controlsAnchorView);
            mediaController.setMediaPlayer(new MediaControl());
            mediaController.setEnabled(true);

        }

        // Only this branch prepares the player: a progressive source is built when videoMPD is
        // null or zero-length, or when testMode is on.
        if (videoMPD == null || videoMPD.length() == 0 || testMode) {
            // The user agent is built from the context and the name "ads"; the shared bandwidth
            // meter observes the transfers.
            DefaultDataSourceFactory mediaDataSourceFactory = createDefaultDataSourceFactory(getContext(), getUserAgent(getContext(), "ads"), bandwidthMeter);
            DefaultExtractorsFactory extractorsFactory = createExtractorsFactory();
            // No handler or source event listener is passed, so the view hears about this source
            // only through the player's own callbacks.
            ExtractorMediaSource videoSource = createExtractorMediaSource(videoUri, mediaDataSourceFactory, extractorsFactory, null, null);
            preparePlayer(player, videoSource);
        }

        // PREPARING lasts until the first READY report moves the state to PAUSED, or until a
        // player error sets ERROR.
        setVideoState(PlaybackState.PREPARING);
        // Setting the listener does not replay an availability that already happened, so an
        // available texture is attached now by calling the callback directly; the handler ignores
        // the zero width and height.
        if (this.isAvailable()) {
            onSurfaceTextureAvailable(getSurfaceTexture(), 0, 0);
        }

    }

    /**
     * Stores the size the player reports and requests a layout pass only when both sides are
     * non-zero; for example width 1280 with height 0 is stored but triggers no layout. Rotation
     * and pixel aspect ratio are not used.
     */
    public void onVideoSizeChangedInternal(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoWidth = width;
        videoHeight = height;
        if (videoWidth != 0 && videoHeight != 0) {
            requestLayout();
        }
    }

    /**
     * Player position in milliseconds narrowed from long to int, or 0 without a player;
     * getDurationInternal and MediaControl narrow the same way.
     */
    public int getCurrentPositionInternal() {
        if (player != null) {
            return (int) getPlayerCurrentPosition(player);
        }
        return 0;
    }

    /**
     * Records PLAYING as the target, along with the reason, and then acts by case. With no player
     * it calls setup, and the READY branch later sees the PLAYING target and calls play again.
     * With a player in PAUSED, STALLED or COMPLETED it sets playWhenReady and reports PLAYING at
     * once. With a player in any other state, only the target and reason change.
     */
    public void playInternal(qt playbackAction) {
        targetState = PlaybackState.PLAYING;
        startReason = playbackAction;
        // Trace from no player: setup reports PREPARING; READY with playWhenReady false at
        // position 0 reports PAUSED; the PLAYING target then calls play, which now takes the
        // branch below and reports PLAYING.
        if (player == null) {
            setup(videoUri);
        } else if (state == PlaybackState.PAUSED || state == PlaybackState.STALLED || state == PlaybackState.COMPLETED) {
            setPlayWhenReady(player, true);
            setVideoState(PlaybackState.PLAYING);
        }
    }

    /**
     * With a player this only clears playWhenReady, and the new state arrives through the READY
     * callback: PAUSED at position 0 or before any playback, STALLED once the video has played.
     * Without a player it reports IDLE directly.
     */
    public void pauseAndIdleInternal(boolean fromSurface) {
        if (player != null) {
            setPlayWhenReady(player, false);
        } else {
            setVideoState(PlaybackState.IDLE);
        }
    }

    /**
     * Pauses only when background playback is off; with it on, callers such as a focus loss leave
     * playback running.
     */
    public void pauseInternal() {
        if (!backgroundPlaybackEnabled) {
            pauseAndIdle(false);
        }
    }

    /**
     * Seeks the player and remembers the pre-seek position for the BUFFERING report; with no
     * player it stores the target for the next READY. Example: at 12000 ms, seekTo2(3000) sets
     * lastSeekPosition to 12000, and the next BUFFERING report calls onSeekCompleted(12000,
     * current position).
     */
    public void seekTo2Internal(int positionMS) {
        if (player != null) {
            // Uses the wrapped getCurrentPosition, so the value is 0 when the ads library check
            // fails.
            lastSeekPosition = getCurrentPosition();
            seekPlayerTo(player, positionMS);
        } else {
            // A later call overwrites an earlier pending value, and setup does not clear it, so it
            // carries into the next player.
            pendingSeekPosition = positionMS;
        }
    }

    /**
     * Replaces any earlier listener; setVideoStateInternal checks for null before notifying.
     */
    public void setVideoStateChangeListenerInternal(VideoStateListener videoStateListener){
        this.videoStateListener = videoStateListener;
    }

    /**
     * Reports COMPLETED, and release2 then frees the player and reports IDLE, so the listener sees
     * COMPLETED followed by IDLE unless the state already matched.
     */
    public void completeInternal() {
        setVideoState(PlaybackState.COMPLETED);
        release2();
        // Cleared after the release, so a stored seek cannot carry into a replay built by a later
        // setup.
        pendingSeekPosition = 0;
    }

    /**
     * Stops and releases the player and reports IDLE but, unlike releaseResources, keeps the
     * Surface, the MediaController and wasPlaying; the stored videoUri lets play rebuild
     * everything.
     */
    public void release2Internal() {
        // With the target cleared, play has to be called again to restart.
        targetState = PlaybackState.IDLE;
        if (player != null) {
            // stop comes before release, and the field is cleared afterwards so the null checks
            // elsewhere see no player.
            stopPlayer(player);
            releasePlayer(player);
            player = null;
        }
        setVideoState(PlaybackState.IDLE);
    }

    /**
     * 0 until the first READY after the first setup; a later setup keeps the old figure until its
     * own READY arrives.
     */
    public long getInitialBufferTimeInternal() {
        return initialBufferTime;
    }

    /**
     * 0 without a player; otherwise the player's duration in milliseconds, narrowed to int.
     */
    public int getDurationInternal() {
        if (player == null) {
            return 0;
        }
        return (int) getPlayerDuration(player);
    }

    /**
     * Reads PLAYING from a play call until the READY branch starts playback or release2 runs.
     */
    public PlaybackState getTargetStateInternal() {
        return targetState;
    }

    public PlaybackState getStateInternal() {
        return state;
    }

    public qt getStartReasonInternal() {
        return startReason;
    }

    /**
     * Always stores the value, but it reaches the player only once the state has left IDLE and
     * PREPARING; the READY branch calls this again to push it. Example: 0.0f set during PREPARING
     * is stored and applied on a READY report that arrives in a later state.
     */
    public void setRequestedVolumeInternal(float requestedVolume) {
        this.requestedVolume = requestedVolume;
        if (player != null && state != PlaybackState.IDLE && state != PlaybackState.PREPARING) {
            setPlayerVolume(player, requestedVolume);
        }
    }

    /**
     * Takes effect only at the next setup.
     */
    public void setVideoMPDInternal(@Nullable String videoMPD) {
        this.videoMPD = videoMPD;
    }

    /**
     * Only real changes get through: repeating the current state neither notifies the listener nor
     * touches wasPlaying.
     */
    private void setVideoStateInternal(PlaybackState newState) {
        if (newState != state) {
            state = newState;
            // wasPlaying stays true after the state leaves PLAYING, until ENDED or
            // releaseResources clears it.
            if (state == PlaybackState.PLAYING) {
                wasPlaying = true;
            }

            if (videoStateListener != null) {
                videoStateListener.onVideoStateChanged(newState);
            }
        }
    }

    /**
     * Full teardown used by setup and destroy: releases the Surface and the player, drops the
     * controller and wasPlaying, and reports IDLE. targetState keeps its value, so a play target
     * set before a repeat setup remains in force.
     */
    private void releaseResourcesInternal() {
        // The released Surface is rebuilt only when onSurfaceTextureAvailableInternal runs again,
        // which setup triggers itself when the texture is still available.
        if (surface != null) {
            surface.release();
            surface = null;
        }

        // release is called here without stop, unlike in release2.
        if (player != null) {
            releasePlayer(player);
            player = null;
        }
        mediaController = null;
        wasPlaying = false;
        setVideoState(PlaybackState.IDLE);
    }

    /**
     * Runs when the TextureView tears down its texture. It drops the Surface and detaches it from
     * the player, records the pre-loss state once per loss, and pauses unless the state is already
     * STALLED. Returning true tells TextureView that it may release the SurfaceTexture itself.
     */
    public boolean onSurfaceTextureDestroyedInternal(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
            if (player != null) {
                // surface is null at this point, so this detaches the player from the released
                // Surface.
                setPlayerVideoSurface(player, surface);
            }
        }

        // Only the first of several losses records the state. Example: a PLAYING video loses its
        // surface and records PLAYING; the STALLED reached after the pause does not overwrite it
        // on a focus loss that follows.
        if (!surfaceLost) {
            stateBeforeSurfaceLoss = fullScreen ? PlaybackState.PLAYING : state;
            surfaceLost = true;
        }

        // pauseAndIdle is called directly, so background playback does not keep a video running
        // without a surface.
        if (state != PlaybackState.STALLED) {
            pauseAndIdle(false);
        }
        return true;
    }

    /**
     * Wraps the new texture in a Surface, replacing any earlier one, and attaches it when a player
     * exists. Example: a playing video loses its surface, records PLAYING and is paused into
     * STALLED; this then calls play, which resumes because the state is STALLED. A video stopped
     * mid-play before the loss records STALLED and stays paused here, unless fullScreen forced
     * PLAYING.
     */
    public void onSurfaceTextureAvailableInternal(SurfaceTexture surfaceTexture, int width, int height) {
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        // Without a player the Surface is only kept and surfaceLost stays set; setup attaches the
        // Surface later by calling this method again.
        if (player != null) {
            setPlayerVideoSurface(player, surface);
            surfaceLost = false;
            // Only a STALLED state that was not already STALLED before the loss is resumed, so a
            // stop made before the loss survives the return.
            if (state == PlaybackState.STALLED && stateBeforeSurfaceLoss != PlaybackState.STALLED) {
                play(startReason);
            }
        }
    }

    /**
     * Maps ExoPlayer's state reports, sent whenever playWhenReady or the playback state changes,
     * onto PlaybackState. READY does most of the work: buffer timing, volume, the pending seek,
     * PAUSED or STALLED, and the deferred play. ENDED marks completion and rewinds, IDLE mirrors
     * IDLE, and BUFFERING delivers the seek-completed report.
     */
    public void onPlayerStateChangedInternal(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_READY: {
                // Example: setup at 1000 ms and the first READY at 1850 ms give initialBufferTime
                // 850; playStartTime becomes 0, so later READY reports skip this step.
                if (playStartTime != 0) {
                    initialBufferTime = System.currentTimeMillis() - playStartTime;
                    playStartTime = 0;
                }

                // Goes through the wrapped setter, which stores the same value and applies it only
                // once the state has left IDLE and PREPARING; on the first READY the state is
                // still PREPARING here.
                setRequestedVolume(requestedVolume);
                // Example: a pending 5000 with duration 30000 is applied and cleared; a pending
                // 40000 is neither applied nor cleared, so it is tried again at each later READY.
                if (pendingSeekPosition > 0 && pendingSeekPosition < getPlayerDuration(player)) {
                    seekPlayerTo(player, pendingSeekPosition);
                    pendingSeekPosition = 0;
                }
                // Position 0, playWhenReady true, or nothing played yet takes the first path; only
                // a stop mid-video after playback reaches STALLED, the state the surface and focus
                // handlers resume from.
                if (getPlayerCurrentPosition(player) == 0 || playWhenReady || !wasPlaying) {
                    // With playWhenReady true this path leaves the state alone, and COMPLETED is
                    // also kept.
                    if (!playWhenReady && state != PlaybackState.COMPLETED) {
                        setVideoState(PlaybackState.PAUSED);
                        // This is where a play requested during setup or PREPARING is carried out:
                        // play now sees PAUSED and starts the player.
                        if (targetState == PlaybackState.PLAYING) {
                            play(startReason);
                            // Cleared after play returns, because play sets the target to PLAYING
                            // again; without this, every later READY with playWhenReady false
                            // would restart playback.
                            targetState = PlaybackState.IDLE;
                        }
                    }
                } else {
                    setVideoState(PlaybackState.STALLED);
                }
                break;
            }
            // ENDED with playWhenReady true reports COMPLETED and clears playWhenReady; an ENDED
            // report with it already false rewinds to the default position.
            case ExoPlayer.STATE_ENDED: {
                if (playWhenReady) {
                    setVideoState(PlaybackState.COMPLETED);
                }
                if (player != null) {
                    setPlayWhenReady(player, false);

                    if (!playWhenReady) {
                        seekToDefaultPosition(player);
                    }
                }

                // Cleared so that a READY after the rewind counts as a fresh start (PAUSED) rather
                // than a stop mid-video.
                wasPlaying = false;
                break;
            }

            // The player's IDLE is mirrored directly.
            case ExoPlayer.STATE_IDLE: {
                setVideoState(PlaybackState.IDLE);
                break;
            }

            // The first BUFFERING report after seekTo2 gives the listener the old and new
            // positions and resets the marker to -1, so later BUFFERING reports send nothing.
            case ExoPlayer.STATE_BUFFERING: {
                // lastSeekPosition is -1 after a completed constructor, so nothing is reported
                // before the first seek.
                if (lastSeekPosition >= 0) {
                    int oldPosition = lastSeekPosition;
                    lastSeekPosition = -1;
                    videoStateListener.onSeekCompleted(oldPosition, getCurrentPosition());
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Treats losing window focus like losing the surface and regaining focus like a new surface.
     * Nothing happens without a player or while the MediaController is showing. Unlike the surface
     * path, a loss goes through pause, which does nothing when background playback is enabled.
     */
    public void onWindowFocusChangedInternal(boolean hasWindowFocus) {
        // The View implementation runs first on every path; the wrapper calls super itself only
        // when this method is skipped.
        super.onWindowFocusChanged(hasWindowFocus);

        if (player == null || mediaController != null && mediaController.isShowing()) {
            return;
        }

        if (!hasWindowFocus) {
            if (!surfaceLost) {
                // Same capture as in onSurfaceTextureDestroyedInternal; the shared surfaceLost
                // flag means whichever loss comes first records the state.
                stateBeforeSurfaceLoss = fullScreen ? PlaybackState.PLAYING : state;
                surfaceLost = true;
            }
            if (state != PlaybackState.STALLED) {
                this.pause();
            }
        } else {
            // A focus return clears surfaceLost even if the surface itself is still gone.
            surfaceLost = false;
            if (state == PlaybackState.STALLED && stateBeforeSurfaceLoss != PlaybackState.STALLED) {
                play(startReason);
            }
        }
    }

    /**
     * Stores the flag and, when full screen is turned on with controls allowed, installs a touch
     * listener that toggles the MediaController. Turning it off leaves any listener already
     * installed. Only setup builds the controller, so this must come before setup for taps to do
     * anything.
     */
    public void setFullScreenInternal(boolean fullScreenEnabled) {
        fullScreen = fullScreenEnabled;
        if (fullScreenEnabled && !controlsHidden) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press acts, so one tap toggles once.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        MediaController controller = getMediaControllerForAccess(ExoVideoTextureView.this);
                        SimpleExoPlayer exoPlayer = getPlayerForAccess(ExoVideoTextureView.this);
                        // Either value can be null before setup or after a release. When the ads
                        // library check fails the accessors return a new controller but a null
                        // player, and this check then skips the toggle.
                        if (controller != null && exoPlayer != null) {
                            if (controller.isShowing()) {
                                controller.hide();
                                // Hiding the controls also resumes playback directly on the player
                                // and bypasses play, so targetState and startReason are untouched.
                                setPlayWhenReady(exoPlayer, true);
                            } else {
                                controller.show();
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so other touch handling still
                    // sees it.
                    return false;
                }
            });
        }
    }

    /**
     * The anchor must not be null, because it is dereferenced at once. Taps on it are forwarded
     * into this view, so the full-screen toggle also responds there, and setup anchors the
     * controller to it if it was set beforehand.
     */
    public void setControlsAnchorViewInternal(View view) {
        controlsAnchorView = view;
        controlsAnchorView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dispatchTouchEvent(event);
                // False lets the anchor's own handling continue after the forwarding.
                return false;
            }
        });
    }

    /**
     * pauseInternal reads it on each call, so it can change at any time.
     */
    public void setBackgroundPlaybackEnabledInternal(boolean backgroundPlaybackEnabled) {
        this.backgroundPlaybackEnabled = backgroundPlaybackEnabled;
    }

    /**
     * True only with a player whose audio format is non-null.
     */
    public boolean hasAudioInternal() {
        return player != null && getAudioFormat(player) != null;
    }

    public int getVideoHeightInternal() {
        return videoHeight;
    }

    public int getVideoWidthInternal() {
        return videoWidth;
    }

    /**
     * Returns the stored request, which may not yet have been applied to the player.
     */
    public float getVolumeInternal() {
        return requestedVolume;
    }

    /**
     * Reports ERROR to the listener and sends one playback-error report with the application
     * context.
     */
    public void onPlayerErrorInternal(ExoPlaybackException error) {
        setVideoState(PlaybackState.ERROR);
        ErrorReporter.report(
                getContext().getApplicationContext(),
                "generic",
                CodeConstants.PLAYBACK_ERROR,
                new ErrorDetail("[ExoPlayer] Error during playback of ExoPlayer")
        );
    }

    /**
     * Returns the view itself, for callers that add it to their layout.
     */
    public View getViewInternal() {
        return this;
    }

    /**
     * Full teardown through releaseResources, which, unlike release2, also releases the Surface.
     */
    public void destroyInternal() {
        releaseResources();
    }

    /**
     * Only setup reads it.
     */
    public void setTestModeInternal(boolean enabled) {
        testMode = enabled;
    }

    public void onSurfaceTextureSizeChangedInternal(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    public void onSurfaceTextureUpdatedInternal(SurfaceTexture surfaceTexture) {

    }

    /**
     * The timeline, track, loading, playback-parameter, discontinuity and first-frame callbacks
     * are accepted and do nothing; the view's state follows only onPlayerStateChanged,
     * onPlayerError and onVideoSizeChanged.
     */
    public void onTimelineChangedInternal(Timeline timeline, Object o) {

    }

    public void onTracksChangedInternal(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

    public void onLoadingChangedInternal(boolean b) {

    }

    public void onPlaybackParametersChangedInternal(PlaybackParameters playbackParameters) {

    }

    public void onPositionDiscontinuityInternal() {

    }

    public void onRenderedFirstFrameInternal() {

    }

    /**
     * Below API 24 the drawable goes to the View implementation; from API 24 on it is dropped,
     * with a warning logged only in debug builds.
     */
    public void setForegroundInternal(Drawable drawable) {
        if (Build.VERSION.SDK_INT < 24) {
            super.setForeground(drawable);
        } else {
            if (AdInternalSettings.isDebugBuild()) {
                Log.w(TAG, "Google always throw an exception with setForeground on Nougat above. so we silently ignore it.");
            }
        }
    }

    /**
     * Same API 24 split as setForegroundInternal.
     */
    public void setBackgroundDrawableInternal(Drawable drawable) {
        if (Build.VERSION.SDK_INT < 24) {
            super.setBackgroundDrawable(drawable);
        } else {
            if (AdInternalSettings.isDebugBuild()) {
                Log.w(TAG, "Google always throw an exception with setBackgroundDrawable on Nougat above. so we silently ignore it.");
            }
        }
    }

    /**
     * Static field readers used, through their wrapped ...ForAccess forms, by the anonymous touch
     * listener and by MediaControl.
     */
    static SimpleExoPlayer getPlayerInternal(ExoVideoTextureView exoVideoTextureView) {
        return exoVideoTextureView.player;
    }

    static MediaController getMediaControllerInternal(ExoVideoTextureView exoVideoTextureView) {
        return exoVideoTextureView.mediaController;
    }

    /**
     * Wrapper class to translate the MediaController methods to correct ExoPlayer method
     */
    private class MediaControl implements MediaController.MediaPlayerControl {

        /**
         * MediaControl reads the player afresh on each call through getPlayerForAccess, so it
         * follows setup and release; without a player each getter returns 0 or false and each
         * command does nothing.
         */
        @Override
        public int getDuration() {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            return mediaPlayer != null ? (int) getPlayerDuration(mediaPlayer) : 0;
        }

        /**
         * Uses the player's own buffered percentage, not one of the wrapped call helpers.
         */
        @Override
        public int getBufferPercentage() {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            return mediaPlayer != null ? mediaPlayer.getBufferedPercentage() : 0;
        }

        @Override
        public int getCurrentPosition() {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            return mediaPlayer != null ? (int) getPlayerCurrentPosition(mediaPlayer) : 0;
        }

        /**
         * Reports the playWhenReady flag rather than the view's state, so a player that is
         * buffering with playWhenReady set counts as playing.
         */
        @Override
        public boolean isPlaying() {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            return mediaPlayer != null && mediaPlayer.getPlayWhenReady();
        }

        /**
         * Seeks directly on the player, so lastSeekPosition is not set and no seek-completed
         * report follows.
         */
        @Override
        public void seekTo(int pos) {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            if (mediaPlayer != null) {
                seekPlayerTo(mediaPlayer, (long) pos);
            }
        }

        /**
         * Pause and start act on the player only; the view's state and targetState change only
         * through the callbacks.
         */
        @Override
        public void pause() {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            if (mediaPlayer != null) {
                setPlayWhenReady(mediaPlayer, false);
            }
        }

        @Override
        public void start() {
            SimpleExoPlayer mediaPlayer = getPlayerForAccess(ExoVideoTextureView.this);
            if (mediaPlayer != null) {
                setPlayWhenReady(mediaPlayer, true);
            }
        }

        /**
         * MediaController consults these to decide which buttons to enable; seeking backward is
         * reported as unavailable.
         */
        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return false;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            throw new RuntimeException("Not implemented");
        }
    }


    //BEGIN AUTOGENERATED CODE

    private void setVideoState(PlaybackState newState) {
        // Most wrappers below share this shape: log, check the ads library with DexBridge, and
        // only then run the ...Internal method between startMeasure and stopMeasure under one key.
        // When the check fails here, the state change and the listener call are both skipped.
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setVideoState(Lcom/facebook/ads/internal/sw;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setVideoState(Lcom/facebook/ads/internal/sw;)V");
            setVideoStateInternal(newState);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setVideoState(Lcom/facebook/ads/internal/sw;)V");
        }
    }

    /**
     * Skipped entirely when the check fails, as with most void wrappers.
     */
    @Override
    public void pause() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->a()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->a()V");
            pauseInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->a()V");
        }
    }

    @Override
    public void seekTo2(int p1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->a(I)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->a(I)V");
            seekTo2Internal(p1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->a(I)V");
        }
    }

    /**
     * Restarts from the READY branch and from a surface or focus return also come through here, so
     * they too do nothing when the check fails.
     */
    @Override
    public void play(qt p1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->a(Lcom/facebook/ads/internal/qt;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->a(Lcom/facebook/ads/internal/qt;)V");
            playInternal(p1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->a(Lcom/facebook/ads/internal/qt;)V");
        }
    }

    /**
     * Reached from pauseInternal and from the surface-destroyed path.
     */
    @Override
    public void pauseAndIdle(boolean p1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->a(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->a(Z)V");
            pauseAndIdleInternal(p1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->a(Z)V");
        }
    }

    /**
     * completeInternal calls release2 through its own wrapper, so both steps are measured
     * separately.
     */
    @Override
    public void complete() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->b()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->b()V");
            completeInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->b()V");
        }
    }

    @Override
    public void release2() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->c()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->c()V");
            release2Internal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->c()V");
        }
    }

    /**
     * Returns false when the check fails, the same answer as a view with no player.
     */
    @Override
    public boolean hasAudio() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->d()Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->d()Z");
            boolean result = hasAudioInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->d()Z");
            return result;
        }
        return false;
    }

    /**
     * destroy and setup are the two paths into releaseResources.
     */
    @Override
    public void destroy() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->e()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->e()V");
            destroyInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->e()V");
        }
    }

    /**
     * Falls back to 0; seekTo2Internal reads this value for lastSeekPosition.
     */
    @Override
    public int getCurrentPosition() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getCurrentPosition()I");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getCurrentPosition()I");
            int result = getCurrentPositionInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getCurrentPosition()I");
            return result;
        }
        return 0;
    }

    /**
     * Falls back to 0, the same as having no player.
     */
    @Override
    public int getDuration() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getDuration()I");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getDuration()I");
            int result = getDurationInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getDuration()I");
            return result;
        }
        return 0;
    }

    /**
     * Falls back to 0, the same as before any READY report.
     */
    @Override
    public long getInitialBufferTime() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getInitialBufferTime()J");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getInitialBufferTime()J");
            long result = getInitialBufferTimeInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getInitialBufferTime()J");
            return result;
        }
        return 0;
    }

    /**
     * On a failed check it returns DexBridge.generateEmptyObject for the return type instead of
     * the stored reason.
     */
    @Override
    public qt getStartReason() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getStartReason()Lcom/facebook/ads/internal/qt;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getStartReason()Lcom/facebook/ads/internal/qt;");
            qt result = getStartReasonInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getStartReason()Lcom/facebook/ads/internal/qt;");
            return result;
        }
        return (qt) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qt;");
    }

    /**
     * On a failed check it returns DexBridge.generateEmptyObject for the state type instead of the
     * current state.
     */
    @Override
    public PlaybackState getState() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getState()Lcom/facebook/ads/internal/sw;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getState()Lcom/facebook/ads/internal/sw;");
            PlaybackState result = getStateInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getState()Lcom/facebook/ads/internal/sw;");
            return result;
        }
        return (PlaybackState) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/sw;");
    }

    /**
     * Same fallback as getState, applied to the target state.
     */
    public PlaybackState getTargetState() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getTargetState()Lcom/facebook/ads/internal/sw;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getTargetState()Lcom/facebook/ads/internal/sw;");
            PlaybackState result = getTargetStateInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getTargetState()Lcom/facebook/ads/internal/sw;");
            return result;
        }
        return (PlaybackState) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/sw;");
    }

    /**
     * Height and width fall back to 0, which matches a size not yet reported.
     */
    @Override
    public int getVideoHeight() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getVideoHeight()I");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getVideoHeight()I");
            int result = getVideoHeightInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getVideoHeight()I");
            return result;
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getVideoWidth()I");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getVideoWidth()I");
            int result = getVideoWidthInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getVideoWidth()I");
            return result;
        }
        return 0;
    }

    /**
     * Falls back to a new blank View on SafeDK's application context, so callers still get a view
     * to add.
     */
    @Override
    public View getView() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getView()Landroid/view/View;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getView()Landroid/view/View;");
            View result = getViewInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getView()Landroid/view/View;");
            return result;
        }
        return new View(SafeDK.getInstance().getApplicationContext());
    }

    /**
     * Falls back to 0.0f, not to the stored volume.
     */
    @Override
    public float getVolume() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->getVolume()F");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->getVolume()F");
            float result = getVolumeInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->getVolume()F");
            return result;
        }
        return 0.0f;
    }

    /**
     * The player callbacks below reach their handlers only when the check passes; with it failing,
     * the view's state stops following the player.
     */
    @Override
    public void onLoadingChanged(boolean param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onLoadingChanged(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onLoadingChanged(Z)V");
            onLoadingChangedInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onLoadingChanged(Z)V");
        }
    }

    /**
     * Measures normally when the check passes; otherwise the view measures 0 by 0 and takes no
     * space. Unlike the other wrappers, it neither logs nor measures.
     */
    @Override
    protected void onMeasure(int param1, int param2) {
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(param1, param2);
        } else {
            setMeasuredDimension(0,0);
        }
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
            onPlaybackParametersChangedInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onPlaybackParametersChanged(Lcom/google/android/exoplayer2/PlaybackParameters;)V");
        }
    }

    /**
     * Error reports are dropped when the check fails.
     */
    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
            onPlayerErrorInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onPlayerError(Lcom/google/android/exoplayer2/ExoPlaybackException;)V");
        }
    }

    /**
     * The main driver of the view's state; see onPlayerStateChangedInternal.
     */
    @Override
    public void onPlayerStateChanged(boolean param1, int param2) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onPlayerStateChanged(ZI)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onPlayerStateChanged(ZI)V");
            onPlayerStateChangedInternal(param1, param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onPlayerStateChanged(ZI)V");
        }
    }

    public void onPositionDiscontinuity() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onPositionDiscontinuity()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onPositionDiscontinuity()V");
            onPositionDiscontinuityInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onPositionDiscontinuity()V");
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onRenderedFirstFrame()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onRenderedFirstFrame()V");
            onRenderedFirstFrameInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onRenderedFirstFrame()V");
        }
    }

    /**
     * When the check fails no Surface is made, so the player has nothing to draw into.
     */
    @Override
    public void onSurfaceTextureAvailable(android.graphics.SurfaceTexture param1, int param2, int param3) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
            onSurfaceTextureAvailableInternal(param1, param2, param3);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onSurfaceTextureAvailable(Landroid/graphics/SurfaceTexture;II)V");
        }
    }

    /**
     * Returns false when the check fails, which tells TextureView not to release the
     * SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
            boolean result = onSurfaceTextureDestroyedInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onSurfaceTextureDestroyed(Landroid/graphics/SurfaceTexture;)Z");
            return result;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture param1, int param2, int param3) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
            onSurfaceTextureSizeChangedInternal(param1, param2, param3);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onSurfaceTextureSizeChanged(Landroid/graphics/SurfaceTexture;II)V");
        }
    }

    @Override
    public void onSurfaceTextureUpdated(android.graphics.SurfaceTexture param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
            onSurfaceTextureUpdatedInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onSurfaceTextureUpdated(Landroid/graphics/SurfaceTexture;)V");
        }
    }

    public void onTimelineChanged(com.google.android.exoplayer2.Timeline param1, java.lang.Object param2) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
            onTimelineChangedInternal(param1, param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onTimelineChanged(Lcom/google/android/exoplayer2/Timeline;Ljava/lang/Object;)V");
        }
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray param1, com.google.android.exoplayer2.trackselection.TrackSelectionArray param2) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
            onTracksChangedInternal(param1, param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onTracksChanged(Lcom/google/android/exoplayer2/source/TrackGroupArray;Lcom/google/android/exoplayer2/trackselection/TrackSelectionArray;)V");
        }
    }

    /**
     * A failed check leaves videoWidth and videoHeight at their last values and requests no
     * layout.
     */
    @Override
    public void onVideoSizeChanged(int param1, int param2, int param3, float param4) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onVideoSizeChanged(IIIF)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onVideoSizeChanged(IIIF)V");
            onVideoSizeChangedInternal(param1, param2, param3, param4);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onVideoSizeChanged(IIIF)V");
        }
    }

    /**
     * Unlike most wrappers, a failed check still forwards the event to the View implementation,
     * which onWindowFocusChangedInternal would otherwise have called.
     */
    @Override
    public void onWindowFocusChanged(boolean param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->onWindowFocusChanged(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->onWindowFocusChanged(Z)V");
            onWindowFocusChangedInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->onWindowFocusChanged(Z)V");
        } else {
            super.onWindowFocusChanged(param1);
        }
    }

    /**
     * A failed check calls the View implementation directly, without the API 24 split.
     */
    @Override
    public void setBackgroundDrawable(android.graphics.drawable.Drawable param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
            setBackgroundDrawableInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setBackgroundDrawable(Landroid/graphics/drawable/Drawable;)V");
        } else {
            super.setBackgroundDrawable(param1);
        }
    }

    /**
     * The setters below drop the value when the check fails, leaving the field as it was.
     */
    @Override
    public void setBackgroundPlaybackEnabled(boolean param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setBackgroundPlaybackEnabled(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setBackgroundPlaybackEnabled(Z)V");
            setBackgroundPlaybackEnabledInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setBackgroundPlaybackEnabled(Z)V");
        }
    }

    @Override
    public void setControlsAnchorView(android.view.View param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setControlsAnchorView(Landroid/view/View;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setControlsAnchorView(Landroid/view/View;)V");
            setControlsAnchorViewInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setControlsAnchorView(Landroid/view/View;)V");
        }
    }

    /**
     * A failed check calls the View implementation directly, without the API 24 split.
     */
    @Override
    public void setForeground(android.graphics.drawable.Drawable param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setForeground(Landroid/graphics/drawable/Drawable;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setForeground(Landroid/graphics/drawable/Drawable;)V");
            setForegroundInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setForeground(Landroid/graphics/drawable/Drawable;)V");
        } else {
            super.setForeground(param1);
        }
    }

    /**
     * Must run before setup for the MediaController to exist; the touch listener is installed here
     * either way.
     */
    @Override
    public void setFullScreen(boolean param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setFullScreen(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setFullScreen(Z)V");
            setFullScreenInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setFullScreen(Z)V");
        }
    }

    @Override
    public void setRequestedVolume(float param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setRequestedVolume(F)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setRequestedVolume(F)V");
            setRequestedVolumeInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setRequestedVolume(F)V");
        }
    }

    public void setTestMode(boolean param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setTestMode(Z)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setTestMode(Z)V");
            setTestModeInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setTestMode(Z)V");
        }
    }

    @Override
    public void setVideoMPD(@Nullable java.lang.String param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setVideoMPD(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setVideoMPD(Ljava/lang/String;)V");
            setVideoMPDInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setVideoMPD(Ljava/lang/String;)V");
        }
    }

    /**
     * Dropped when the check fails, so no state changes or seek reports reach the caller.
     */
    @Override
    public void setVideoStateChangeListener(VideoStateListener param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setVideoStateChangeListener(Lcom/facebook/ads/internal/sx;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setVideoStateChangeListener(Lcom/facebook/ads/internal/sx;)V");
            setVideoStateChangeListenerInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setVideoStateChangeListener(Lcom/facebook/ads/internal/sx;)V");
        }
    }

    /**
     * playInternal also calls this when there is no player, so a play can trigger the whole build.
     */
    @Override
    public void setup(android.net.Uri param1) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->setup(Landroid/net/Uri;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->setup(Landroid/net/Uri;)V");
            setupInternal(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->setup(Landroid/net/Uri;)V");
        }
    }

    /**
     * Returns null when the check fails, which MediaControl and the touch listener treat as having
     * no player.
     */
    static SimpleExoPlayer getPlayerForAccess(ExoVideoTextureView exoVideoTextureView) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->a(Lcom/facebook/ads/internal/st;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->a(Lcom/facebook/ads/internal/st;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
            SimpleExoPlayer result = getPlayerInternal(exoVideoTextureView);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->a(Lcom/facebook/ads/internal/st;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
            return result;
        }
        return null;
    }

    /**
     * Falls back to a new, unattached MediaController on SafeDK's application context rather than
     * null; the touch listener still does nothing, because the player accessor returns null under
     * the same failed check.
     */
    static MediaController getMediaControllerForAccess(ExoVideoTextureView exoVideoTextureView) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->b(Lcom/facebook/ads/internal/st;)Landroid/widget/MediaController;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->b(Lcom/facebook/ads/internal/st;)Landroid/widget/MediaController;");
            MediaController result = getMediaControllerInternal(exoVideoTextureView);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->b(Lcom/facebook/ads/internal/st;)Landroid/widget/MediaController;");
            return result;
        }
        return new MediaController(SafeDK.getInstance().getApplicationContext());
    }

    /**
     * Private wrapper, so setup and destroy share one measured teardown.
     */
    private void releaseResources() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;->f()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;->f()V");
            releaseResourcesInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;->f()V");
        }
    }

    /**
     * The private constructors run super first, then return early if startMeasureIfSDKEnabled
     * returns false. After an early return the fields keep Java defaults, requestedVolume 0.0f,
     * lastSeekPosition 0 and startReason null, while state, targetState and stateBeforeSurfaceLoss
     * are already IDLE from their initializers.
     */
    private ExoVideoTextureView(android.content.Context param1, android.util.AttributeSet param2, int param3, StartTimeStats startTimeStats) {
        super(param1, param2, param3);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        surfaceLost = false;
        wasPlaying = false;
        fullScreen = false;
        // Full volume until setRequestedVolume changes it.
        requestedVolume = 1.0f;
        // -1 marks that no seek is waiting for a BUFFERING report.
        lastSeekPosition = -1;
        controlsHidden = false;
        backgroundPlaybackEnabled = false;
        startReason = qt.a;
        testMode = false;
    }

    /**
     * Same body as the three-argument version, without a style attribute.
     */
    private ExoVideoTextureView(android.content.Context param1, android.util.AttributeSet param2, StartTimeStats startTimeStats) {
        super(param1, param2);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        surfaceLost = false;
        wasPlaying = false;
        fullScreen = false;
        requestedVolume = 1.0f;
        lastSeekPosition = -1;
        controlsHidden = false;
        backgroundPlaybackEnabled = false;
        startReason = qt.a;
        testMode = false;
    }

    /**
     * Same body, for construction from code with only a context.
     */
    private ExoVideoTextureView(android.content.Context param1, StartTimeStats startTimeStats) {
        super(param1);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/st;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        surfaceLost = false;
        wasPlaying = false;
        fullScreen = false;
        requestedVolume = 1.0f;
        lastSeekPosition = -1;
        controlsHidden = false;
        backgroundPlaybackEnabled = false;
        startReason = qt.a;
        testMode = false;
    }

    /**
     * Empty body; the static block below only logs and measures around it.
     */
    static void clinitInternal(){}

    /**
     * Static ExoPlayer helpers: each logs, checks the ExoPlayer library with DexBridge, and calls
     * or constructs the library object between startMeasure and stopMeasure. When the check fails,
     * factories return null, getters return 0 and void calls do nothing.
     */
    public static com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory createAdaptiveTrackSelectionFactory(com.google.android.exoplayer2.upstream.BandwidthMeter param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/trackselection/AdaptiveTrackSelection$Factory;-><init>(Lcom/google/android/exoplayer2/upstream/BandwidthMeter;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/trackselection/AdaptiveTrackSelection$Factory;-><init>(Lcom/google/android/exoplayer2/upstream/BandwidthMeter;)V");
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory result = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/trackselection/AdaptiveTrackSelection$Factory;-><init>(Lcom/google/android/exoplayer2/upstream/BandwidthMeter;)V");
            return result;
        }
        return null;
    }

    /**
     * Bandwidth meter shared by track selection and data loading in setup.
     */
    public static com.google.android.exoplayer2.upstream.DefaultBandwidthMeter createBandwidthMeter() {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/upstream/DefaultBandwidthMeter;-><init>()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/upstream/DefaultBandwidthMeter;-><init>()V");
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter result = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/upstream/DefaultBandwidthMeter;-><init>()V");
            return result;
        }
        return null;
    }

    /**
     * Data source factory for the progressive source; the third argument observes transfers and is
     * the bandwidth meter in setup.
     */
    public static com.google.android.exoplayer2.upstream.DefaultDataSourceFactory createDefaultDataSourceFactory(android.content.Context param1, java.lang.String param2, com.google.android.exoplayer2.upstream.TransferListener param3) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/upstream/DefaultDataSourceFactory;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/google/android/exoplayer2/upstream/TransferListener;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/upstream/DefaultDataSourceFactory;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/google/android/exoplayer2/upstream/TransferListener;)V");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory result = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(param1, param2, param3);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/upstream/DefaultDataSourceFactory;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/google/android/exoplayer2/upstream/TransferListener;)V");
            return result;
        }
        return null;
    }

    public static com.google.android.exoplayer2.extractor.DefaultExtractorsFactory createExtractorsFactory() {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/extractor/DefaultExtractorsFactory;-><init>()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/extractor/DefaultExtractorsFactory;-><init>()V");
            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory result = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/extractor/DefaultExtractorsFactory;-><init>()V");
            return result;
        }
        return null;
    }

    /**
     * Load control with the library's default buffering settings.
     */
    public static com.google.android.exoplayer2.DefaultLoadControl createLoadControl() {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/DefaultLoadControl;-><init>()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/DefaultLoadControl;-><init>()V");
            com.google.android.exoplayer2.DefaultLoadControl result = new com.google.android.exoplayer2.DefaultLoadControl();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/DefaultLoadControl;-><init>()V");
            return result;
        }
        return null;
    }

    /**
     * Track selector that uses the adaptive factory built from the shared bandwidth meter.
     */
    public static com.google.android.exoplayer2.trackselection.DefaultTrackSelector createTrackSelector(com.google.android.exoplayer2.trackselection.TrackSelection.Factory param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/trackselection/DefaultTrackSelector;-><init>(Lcom/google/android/exoplayer2/trackselection/TrackSelection$Factory;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/trackselection/DefaultTrackSelector;-><init>(Lcom/google/android/exoplayer2/trackselection/TrackSelection$Factory;)V");
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector result = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(param1);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/trackselection/DefaultTrackSelector;-><init>(Lcom/google/android/exoplayer2/trackselection/TrackSelection$Factory;)V");
            return result;
        }
        return null;
    }

    /**
     * Creates the player through ExoPlayerFactory.newSimpleInstance with the given selector and
     * load control.
     */
    public static com.google.android.exoplayer2.SimpleExoPlayer newSimpleExoPlayer(android.content.Context param1, com.google.android.exoplayer2.trackselection.TrackSelector param2, com.google.android.exoplayer2.LoadControl param3) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/ExoPlayerFactory;->newSimpleInstance(Landroid/content/Context;Lcom/google/android/exoplayer2/trackselection/TrackSelector;Lcom/google/android/exoplayer2/LoadControl;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/ExoPlayerFactory;->newSimpleInstance(Landroid/content/Context;Lcom/google/android/exoplayer2/trackselection/TrackSelector;Lcom/google/android/exoplayer2/LoadControl;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
            com.google.android.exoplayer2.SimpleExoPlayer result = ExoPlayerFactory.newSimpleInstance(param1, param2, param3);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/ExoPlayerFactory;->newSimpleInstance(Landroid/content/Context;Lcom/google/android/exoplayer2/trackselection/TrackSelector;Lcom/google/android/exoplayer2/LoadControl;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
            return result;
        }
        return null;
    }

    /**
     * Progressive source for a single address; setup passes null for the handler and the event
     * listener.
     */
    public static com.google.android.exoplayer2.source.ExtractorMediaSource createExtractorMediaSource(android.net.Uri param1, com.google.android.exoplayer2.upstream.DataSource.Factory param2, com.google.android.exoplayer2.extractor.ExtractorsFactory param3, android.os.Handler param4, com.google.android.exoplayer2.source.ExtractorMediaSource.EventListener param5) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/source/ExtractorMediaSource;-><init>(Landroid/net/Uri;Lcom/google/android/exoplayer2/upstream/DataSource$Factory;Lcom/google/android/exoplayer2/extractor/ExtractorsFactory;Landroid/os/Handler;Lcom/google/android/exoplayer2/source/ExtractorMediaSource$EventListener;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/source/ExtractorMediaSource;-><init>(Landroid/net/Uri;Lcom/google/android/exoplayer2/upstream/DataSource$Factory;Lcom/google/android/exoplayer2/extractor/ExtractorsFactory;Landroid/os/Handler;Lcom/google/android/exoplayer2/source/ExtractorMediaSource$EventListener;)V");
            com.google.android.exoplayer2.source.ExtractorMediaSource result = new com.google.android.exoplayer2.source.ExtractorMediaSource(param1, param2, param3, param4, param5);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/source/ExtractorMediaSource;-><init>(Landroid/net/Uri;Lcom/google/android/exoplayer2/upstream/DataSource$Factory;Lcom/google/android/exoplayer2/extractor/ExtractorsFactory;Landroid/os/Handler;Lcom/google/android/exoplayer2/source/ExtractorMediaSource$EventListener;)V");
            return result;
        }
        return null;
    }

    /**
     * Adds the listener that receives onPlayerStateChanged and onPlayerError.
     */
    public static void addPlayerListener(com.google.android.exoplayer2.SimpleExoPlayer param1, com.google.android.exoplayer2.ExoPlayer.EventListener param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->addListener(Lcom/google/android/exoplayer2/ExoPlayer$EventListener;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->addListener(Lcom/google/android/exoplayer2/ExoPlayer$EventListener;)V");
            param1.addListener(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->addListener(Lcom/google/android/exoplayer2/ExoPlayer$EventListener;)V");
        }
    }

    /**
     * Returns null when the check fails, which hasAudioInternal reads as no audio.
     */
    public static com.google.android.exoplayer2.Format getAudioFormat(com.google.android.exoplayer2.SimpleExoPlayer param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioFormat()Lcom/google/android/exoplayer2/Format;");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioFormat()Lcom/google/android/exoplayer2/Format;");
            com.google.android.exoplayer2.Format result = param1.getAudioFormat();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioFormat()Lcom/google/android/exoplayer2/Format;");
            return result;
        }
        return null;
    }

    /**
     * Position in milliseconds; 0 on a failed check, which the READY branch reads as position 0
     * and therefore never turns into STALLED.
     */
    public static long getPlayerCurrentPosition(com.google.android.exoplayer2.SimpleExoPlayer param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getCurrentPosition()J");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getCurrentPosition()J");
            long result = param1.getCurrentPosition();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getCurrentPosition()J");
            return result;
        }
        return 0;
    }

    /**
     * Duration in milliseconds; 0 on a failed check, which keeps the READY branch from applying a
     * pending seek, since no positive value is below 0.
     */
    public static long getPlayerDuration(com.google.android.exoplayer2.SimpleExoPlayer param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->getDuration()J");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getDuration()J");
            long result = param1.getDuration();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->getDuration()J");
            return result;
        }
        return 0;
    }

    /**
     * Starts loading the source; setup calls it only in the progressive branch.
     */
    public static void preparePlayer(com.google.android.exoplayer2.SimpleExoPlayer param1, com.google.android.exoplayer2.source.MediaSource param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->prepare(Lcom/google/android/exoplayer2/source/MediaSource;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->prepare(Lcom/google/android/exoplayer2/source/MediaSource;)V");
            param1.prepare(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->prepare(Lcom/google/android/exoplayer2/source/MediaSource;)V");
        }
    }

    /**
     * Frees the player; every caller clears its reference right after.
     */
    public static void releasePlayer(com.google.android.exoplayer2.SimpleExoPlayer param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->release()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->release()V");
            param1.release();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->release()V");
        }
    }

    /**
     * Used after ENDED with playWhenReady false to rewind.
     */
    public static void seekToDefaultPosition(com.google.android.exoplayer2.SimpleExoPlayer param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekToDefaultPosition()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekToDefaultPosition()V");
            param1.seekToDefaultPosition();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekToDefaultPosition()V");
        }
    }

    /**
     * Used by seekTo2Internal, by the pending-seek step of the READY branch and by
     * MediaControl.seekTo.
     */
    public static void seekPlayerTo(com.google.android.exoplayer2.SimpleExoPlayer param1, long param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekTo(J)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekTo(J)V");
            param1.seekTo(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekTo(J)V");
        }
    }

    /**
     * The central play and pause switch; each change is reported back through
     * onPlayerStateChanged.
     */
    public static void setPlayWhenReady(com.google.android.exoplayer2.SimpleExoPlayer param1, boolean param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->setPlayWhenReady(Z)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setPlayWhenReady(Z)V");
            param1.setPlayWhenReady(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->setPlayWhenReady(Z)V");
        }
    }

    /**
     * Registers this view for video-size reports from the player.
     */
    public static void setPlayerVideoListener(com.google.android.exoplayer2.SimpleExoPlayer param1, com.google.android.exoplayer2.SimpleExoPlayer.VideoListener param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoListener(Lcom/google/android/exoplayer2/SimpleExoPlayer$VideoListener;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoListener(Lcom/google/android/exoplayer2/SimpleExoPlayer$VideoListener;)V");
            param1.setVideoListener(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoListener(Lcom/google/android/exoplayer2/SimpleExoPlayer$VideoListener;)V");
        }
    }

    /**
     * Passing null detaches the player from any surface.
     */
    public static void setPlayerVideoSurface(com.google.android.exoplayer2.SimpleExoPlayer param1, android.view.Surface param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoSurface(Landroid/view/Surface;)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoSurface(Landroid/view/Surface;)V");
            param1.setVideoSurface(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoSurface(Landroid/view/Surface;)V");
        }
    }

    /**
     * Applies the gain stored by setRequestedVolumeInternal.
     */
    public static void setPlayerVolume(com.google.android.exoplayer2.SimpleExoPlayer param1, float param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVolume(F)V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVolume(F)V");
            param1.setVolume(param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVolume(F)V");
        }
    }

    /**
     * Used only by release2, before release.
     */
    public static void stopPlayer(com.google.android.exoplayer2.SimpleExoPlayer param1) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/SimpleExoPlayer;->stop()V");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/SimpleExoPlayer;->stop()V");
            param1.stop();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/SimpleExoPlayer;->stop()V");
        }
    }

    /**
     * User-agent string from ExoPlayer's Util for the given context and name; on a failed check
     * the result comes from DexBridge.generateEmptyObject.
     */
    public static java.lang.String getUserAgent(android.content.Context param1, java.lang.String param2) {
        com.safedk.android.utils.Logger.d("ExoPlayer|SafeDK: Call> Lcom/google/android/exoplayer2/util/Util;->getUserAgent(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            StartTimeStats.getInstance().startMeasure("com.google.android.exoplayer", "Lcom/google/android/exoplayer2/util/Util;->getUserAgent(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;");
            java.lang.String result = com.google.android.exoplayer2.util.Util.getUserAgent(param1, param2);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/exoplayer2/util/Util;->getUserAgent(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;");
            return result;
        }
        return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    static {
        // Class initialization goes through the same log, check and measure path, around the empty
        // clinitInternal.
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/st;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/st;-><clinit>()V");
            clinitInternal();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/st;-><clinit>()V");
        }
    }
}
