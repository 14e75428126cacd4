// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the player.
// prepare() reads the medium through its source on a loader thread and reports it ready, with the
// video size and duration that its container gives, or reports the error. From then on it holds
// the real playback state: the position runs with the clock while it plays, up to the duration,
// where it ends. Every change goes to the listeners on the player's thread, as the player posts
// it. No decoder runs: nothing is drawn on the surface or heard at the volume.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            hold();
            position = media.durationMs;
            setState(STATE_ENDED);
        }
    };
    /**
     * onRenderedFirstFrame is never called here, since nothing renders.
     */
    private VideoListener videoListener;
    private MediaSource source;
    private ExtractorsFactory.Media media;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private long since;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setVolume(float volume) {
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            hold();
            this.playWhenReady = playWhenReady;
            changed();
        }
    }

    public void prepare(final MediaSource source) {
        this.source = source;
        media = null;
        position = 0;
        setState(STATE_BUFFERING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ExtractorsFactory.Media loaded = source.load();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (SimpleExoPlayer.this.source == source) {
                                media = loaded;
                                position = Math.min(position, loaded.durationMs);
                                if (loaded.video != null && videoListener != null) {
                                    // Rotation 0 and pixel ratio 1 are fixed here, where ExoPlayer
                                    // reports the track's own.
                                    videoListener.onVideoSizeChanged(loaded.video.width, loaded.video.height, 0, 1f);
                                }
                                setState(STATE_READY);
                            }
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (SimpleExoPlayer.this.source == source) {
                                SimpleExoPlayer.this.source = null;
                                state = STATE_IDLE;
                                for (EventListener listener : listeners) {
                                    listener.onPlayerError(new ExoPlaybackException(e));
                                }
                            }
                        }
                    });
                }
            }
        }, "ExoPlayer:Loader").start();
    }

    public void seekTo(long positionMs) {
        hold();
        position = Math.max(0, media == null ? positionMs : Math.min(positionMs, media.durationMs));
        if (state == STATE_READY || state == STATE_ENDED) {
            setState(STATE_BUFFERING);
            setState(STATE_READY);
        }
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    public long getCurrentPosition() {
        return playing() ? Math.min(media.durationMs, position + SystemClock.elapsedRealtime() - since) : position;
    }

    public long getDuration() {
        // 0 before loading here, where ExoPlayer gives C.TIME_UNSET while the duration is unknown.
        return media == null ? 0 : media.durationMs;
    }

    public int getBufferedPercentage() {
        // Jumps from 0 to 100 here, where ExoPlayer reports partial buffering.
        return media == null ? 0 : 100;
    }

    public Format getAudioFormat() {
        return media == null ? null : media.audio;
    }

    public void stop() {
        source = null;
        setState(STATE_IDLE);
    }

    public void release() {
        source = null;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListener = null;
    }

    private boolean playing() {
        return playWhenReady && state == STATE_READY;
    }

    /** Keeps the position reached, from which a change of state goes on. */
    private void hold() {
        position = getCurrentPosition();
        since = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        hold();
        this.state = state;
        changed();
    }

    /** Plans the end of a playing medium and tells the listeners the state it is in now. */
    private void changed() {
        handler.removeCallbacks(end);
        if (playing()) {
            handler.postDelayed(end, media.durationMs - position);
        }
        final boolean playWhenReady = this.playWhenReady;
        final int state = this.state;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }
}
