package com.facebook.ads.internal;

/**
 * The video view (qo) was detached from its window.
 */
public class rv extends gp {
}
