package com.facebook.ads.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A panel shown below or beside a fullscreen ad's content (such as pd's landing page): mu puts it
 * in the drag panel na, or beside the content, and na hands it each touch that reaches it.
 */
public abstract class ph extends FrameLayout {
    public ph(Context context) {
        super(context);
    }

    public abstract void a(MotionEvent event);
}
