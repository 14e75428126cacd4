package com.facebook.ads.internal;

/**
 * The video view's (qo) volume was set.
 */
public class rs extends gp {
}
