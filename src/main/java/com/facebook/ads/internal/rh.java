package com.facebook.ads.internal;

/**
 * A subscriber to play starts (rg) on the video view's (qo) bus.
 */
public abstract class rh extends gr<rg> {
    @Override
    public final Class<rg> a() {
        return rg.class;
    }
}
