package com.facebook.ads.internal;

/**
 * A subscriber to completions (qy) on the video view's (qo) bus.
 */
public abstract class qz extends gr<qy> {
    @Override
    public final Class<qy> a() {
        return qy.class;
    }
}
