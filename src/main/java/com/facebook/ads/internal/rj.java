package com.facebook.ads.internal;

/**
 * A subscriber to ready videos (ri) on the video view's (qo) bus.
 */
public abstract class rj extends gr<ri> {
    @Override
    public final Class<ri> a() {
        return ri.class;
    }
}
