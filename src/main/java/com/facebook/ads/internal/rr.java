package com.facebook.ads.internal;

/**
 * A subscriber to touches (rq) on the video view's (qo) bus.
 */
public abstract class rr extends gr<rq> {
    @Override
    public final Class<rq> a() {
        return rq.class;
    }
}
