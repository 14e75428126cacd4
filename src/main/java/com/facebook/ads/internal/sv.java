package com.facebook.ads.internal;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A surface that plays the video of the video view (qo): ExoVideoTextureView through ExoPlayer,
 * or su through the platform's MediaPlayer, as gy.a chooses. Also known as VideoContent.
 */
public interface sv {
    void setup(Uri uri);

    /**
     * The reason given here is what getStartReason returns.
     */
    void play(qt reason);

    void pause();

    void pauseAndIdle(boolean fromSurface);

    void seekTo2(int positionMs);

    void complete();

    /**
     * In su, release2 frees the player only and leaves the view ready for setup again; destroy
     * also frees the drawing surface.
     */
    void release2();

    boolean hasAudio();

    void destroy();

    int getCurrentPosition();

    int getDuration();

    long getInitialBufferTime();

    qt getStartReason();

    PlaybackState getState();

    int getVideoWidth();

    int getVideoHeight();

    View getView();

    float getVolume();

    /**
     * In su, the volume is kept even before preparation and applied once the player is ready.
     */
    void setRequestedVolume(float volume);

    void setVideoMPD(@Nullable String mpd);

    void setFullScreen(boolean fullScreen);

    void setControlsAnchorView(View anchorView);

    void setBackgroundPlaybackEnabled(boolean enabled);

    void setVideoStateChangeListener(VideoStateListener listener);
}
