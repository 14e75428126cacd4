package com.facebook.ads.internal;

/**
 * A subscriber to pauses (re) on the video view's (qo) bus.
 */
public abstract class rf extends gr<re> {
    @Override
    public final Class<re> a() {
        return re.class;
    }
}
