package com.facebook.ads.internal;

/**
 * Why a video content (sv) plays: a, none asked yet (its default); b, the user tapped play; c, it
 * started by itself.
 */
public enum qt {
    /**
     * qp reports nothing for a video still at a.
     */
    a,
    b,
    c
}
