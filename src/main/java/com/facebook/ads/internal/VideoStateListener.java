package com.facebook.ads.internal;

/**
 * Hears a video content (sv): each change of its state, and each seek once it is done (from the
 * position before it to the one after, in ms). The video view (qo) is one.
 */
public interface VideoStateListener {
    void onVideoStateChanged(PlaybackState state);

    void onSeekCompleted(int fromPosition, int toPosition);
}
