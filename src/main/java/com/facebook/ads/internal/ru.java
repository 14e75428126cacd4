package com.facebook.ads.internal;

/**
 * The video view (qo) was attached to a window.
 */
public class ru extends gp {
}
