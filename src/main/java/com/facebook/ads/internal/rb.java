package com.facebook.ads.internal;

/**
 * A subscriber to failures (ra) on the video view's (qo) bus.
 */
public abstract class rb extends gr<ra> {
    @Override
    public final Class<ra> a() {
        return ra.class;
    }
}
