package com.facebook.ads.internal;

/**
 * Hears how an image load of od ended: true when an image was decoded, false otherwise.
 */
public interface oe {
    /**
     * False whenever no image was decoded, whatever the reason.
     */
    void a(boolean loaded);
}
