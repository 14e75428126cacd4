package com.facebook.ads.internal;

/**
 * The listener that a MediaViewVideoRenderer once took (its deprecated setListener, which drops it).
 */
public interface mw {
}
