package com.facebook.ads.internal;

/**
 * A subscriber of an event bus (gq): a() names the one event type it takes, and a(T) handles
 * each event of that type.
 */
public abstract class gr<T extends gp> {
    /**
     * Must return the same class on every call, because gq files and finds the subscriber under
     * it.
     */
    public abstract Class<T> a();

    public abstract void a(T event);
}
