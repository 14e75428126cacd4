package com.facebook.ads.internal;

/**
 * A transition that shows or hides a view (sp, sr, ss, so, sq), driven by the controls' auto-hide
 * (ry): a() cancels the running animation, a(animate, hide) shows or hides, and b() tells its
 * state.
 */
public interface sn {
    void a();

    void a(boolean animate, boolean hide);

    a b();

    /** Showing (a), shown (b), hiding (c) and hidden (d). */
    enum a {
        /**
         * a and c are in flight; b and d are at rest.
         */
        a,
        b,
        c,
        d
    }
}
