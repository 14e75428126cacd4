package com.facebook.ads.internal;

/**
 * An event that goes out on an event bus (gq), such as the video view's (qo).
 */
public class gp {
}
