package com.facebook.ads.internal;

/**
 * The video view's (qo) content is ready to play: its video has been loaded and not yet played.
 */
public class ri extends gp {
}
