package com.facebook.ads.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A panel shown below or beside a fullscreen ad's content (such as pd's landing page): mu puts it
 * in the drag panel na, or beside the content, and na hands it each touch that reaches it. Its
 * screen (mt) tells it when it was dragged open (a) or back (b), asks it first about the back
 * button (c: true when it took the press) and whether it shows its page (d), and passes on the
 * pause (e), the resume (f) and the end (g) of the screen; a panel that takes none of these
 * keeps the defaults.
 */
public abstract class ph extends FrameLayout {
    public ph(Context context) {
        super(context);
    }

    public void a() {
    }

    /**
     * The only method a panel must implement: it receives each touch the drag panel passes on.
     */
    public abstract void a(MotionEvent event);

    public void b() {
    }

    /**
     * False by default, so the screen handles the back button itself.
     */
    public boolean c() {
        return false;
    }

    /**
     * False by default: a panel shows no page unless it says so.
     */
    public boolean d() {
        return false;
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
