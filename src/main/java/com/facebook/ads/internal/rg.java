package com.facebook.ads.internal;

/**
 * The video view's (qo) video started or resumed playing.
 */
public class rg extends gp {
}
