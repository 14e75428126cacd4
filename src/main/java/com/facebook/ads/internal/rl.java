package com.facebook.ads.internal;

/**
 * A subscriber to progress reports (rk) on the video view's (qo) bus.
 */
public abstract class rl extends gr<rk> {
    @Override
    public final Class<rk> a() {
        return rk.class;
    }
}
