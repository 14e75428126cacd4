package com.facebook.ads.internal;

/**
 * The state of a video content (sv), as its VideoStateListener hears it. PAUSED is the state of a
 * video that is ready and not yet played, STALLED of one stopped after playing (the surfaces'
 * rule). The short-name callers wrote it sw: c is PAUSED, d PLAYING, e STALLED, g COMPLETED.
 */
public enum PlaybackState {
    IDLE,
    PREPARING,
    PAUSED,
    PLAYING,
    STALLED,
    ERROR,
    COMPLETED
}
