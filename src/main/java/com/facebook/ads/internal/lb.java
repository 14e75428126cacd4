package com.facebook.ads.internal;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Puts the window of a full-screen ad view into a mode: a shows the system bars, b hides them
 * until the user swipes them back (immersive full screen).
 */
public class lb {
    public enum a { a, b }

    /**
     * The bars hide again by themselves after a swipe brings them in, and the LAYOUT flags keep
     * the content laid out under them.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final View view;
    private Window window;

    public lb(View view) {
        this.view = view;
    }

    public void a(Window window) {
        this.window = window;
    }

    /**
     * a(Window) must come first, since both branches change the window.
     */
    public void a(a kind) {
        // ModeOrdinalMap is the switch map of this switch on the kind.
        switch (ModeOrdinalMap.kindOrdinalMap[kind.ordinal()]) {
            case 1:
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                view.setSystemUiVisibility(IMMERSIVE);
                break;
            // Every other kind clears the full-screen flag and shows the bars.
            default:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /** Shows the bars again. */
    public void a() {
        a(a.a);
    }
}
