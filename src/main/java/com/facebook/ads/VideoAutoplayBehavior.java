package com.facebook.ads;

/**
 * Whether a native ad's video starts by itself: as the SDK decides (DEFAULT), always or never.
 */
public enum VideoAutoplayBehavior {
    /**
     * Values are ordinals in declaration order, so add new ones after OFF.
     */
    DEFAULT,
    ON,
    OFF
}
