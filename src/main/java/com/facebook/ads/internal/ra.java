package com.facebook.ads.internal;

/**
 * The video view's (qo) content failed to play its video.
 */
public class ra extends gp {
}
