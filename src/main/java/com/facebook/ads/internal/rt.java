package com.facebook.ads.internal;

/**
 * A subscriber to volume changes (rs) on the video view's (qo) bus.
 */
public abstract class rt extends gr<rs> {
    @Override
    public final Class<rs> a() {
        return rs.class;
    }
}
