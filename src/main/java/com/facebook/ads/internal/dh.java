package com.facebook.ads.internal;

import android.view.View;

/**
 * What a MediaView lets its API (dg) do to it: bring a child to the front past the view's own
 * bringChildToFront, and open (false) or close (true) the view to children added from outside.
 */
public interface dh {
    void a(View child);

    /**
     * ej passes false before adding its child and true right after.
     */
    void a(boolean attached);
}
