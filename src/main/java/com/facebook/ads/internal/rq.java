package com.facebook.ads.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the video view (qo), with its motion event.
 */
public class rq extends gp {
    private final MotionEvent a;

    /**
     * The view is not kept, only the motion event.
     */
    public rq(View view, MotionEvent event) {
        this.a = event;
    }

    public MotionEvent a() {
        return a;
    }
}
