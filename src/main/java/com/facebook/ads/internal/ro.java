package com.facebook.ads.internal;

/**
 * The video view's (qo) content is idle: it has no player, or let go of it.
 */
public class ro extends gp {
}
