package com.facebook.ads.internal;

/** Hears the window visibility (View.VISIBLE, ...) of the view that an nh sits in. */
public interface ng {
    /**
     * The value as View reports it: VISIBLE, INVISIBLE or GONE.
     */
    void a(int visibility);
}
