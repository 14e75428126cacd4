package com.facebook.ads.internal;

/**
 * A progress report of the video view (qo): the position (ms) its video has reached.
 */
public class rk extends gp {
    private final int a;

    /**
     * Milliseconds from the start of the video.
     */
    public rk(int position) {
        this.a = position;
    }

    public int a() {
        return a;
    }
}
