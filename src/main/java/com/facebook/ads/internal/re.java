package com.facebook.ads.internal;

/**
 * The video view's (qo) video was paused after playing, at the given position of its duration
 * (ms).
 */
public class re extends gp {
    public final int position;
    public final int duration;

    /**
     * Both are in milliseconds: where the pause came, and the video's length.
     */
    public re(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
