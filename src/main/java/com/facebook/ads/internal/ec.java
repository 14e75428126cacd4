package com.facebook.ads.internal;

import android.app.Activity;

/** The Activity that shows a fullscreen ad, as the ad's screen (mg) sees it. */
public interface ec {
    /** Registers a handler of the back button; the last registered is asked first. */
    void a(c handler);

    void b(c handler);

    Activity i();

    /** The screen can't show its ad (its video failed): the Activity closes. */
    void d();

    /** Told of a press on the back button: true when it kept the Activity open. */
    interface c {
        boolean a();
    }
}
