package com.facebook.ads.internal;

/**
 * The video view's (qo) video completed, at the given position of its duration (ms).
 */
public class qy extends gp {
    public final int position;
    public final int duration;

    /**
     * Both are in milliseconds: where completion came, and the video's length.
     */
    public qy(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
