package com.facebook.ads.internal;

/**
 * The video view (qo) finished its video before the end (f()); its completion follows.
 */
public class rp extends gp {
}
