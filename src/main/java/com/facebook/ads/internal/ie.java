package com.facebook.ads.internal;

/** The parameters of an ad request, which the app's loader hands each adapter; the banner uses none. */
public class ie {
}
