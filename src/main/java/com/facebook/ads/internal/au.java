package com.facebook.ads.internal;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The colours of a fullscreen ad (AdTheme). Each getter takes whether the text sits on the ad's
 * own background (true: the theme's colours) or over its media (false: white on transparent); the
 * copy e() gives for a white panel of the text's own (pn's) has dark text instead of white.
 */
public class au implements Serializable {
    private final int title;
    private final int description;
    private final int background;
    private int accent;
    private boolean onWhitePanel;

    public au(int title, int description, int accent, int background) {
        this.title = title;
        this.description = description;
        this.accent = accent;
        this.background = background;
    }

    /** The accent: buttons and the category line. */
    public int a(boolean ownBackground) {
        return ownBackground ? accent : Color.WHITE;
    }

    public int b(boolean ownBackground) {
        // ARGB values: 0x99000000 is black at 60% opacity (0x99 of 0xFF), and 0xCCFFFFFF is white
        // at 80% (0xCC of 0xFF).
        return ownBackground ? description : onWhitePanel ? 0x99000000 : 0xCCFFFFFF;
    }

    public int c(boolean ownBackground) {
        return ownBackground ? title : onWhitePanel ? Color.BLACK : Color.WHITE;
    }

    public int d(boolean ownBackground) {
        return ownBackground ? background : Color.TRANSPARENT;
    }

    public au e() {
        // The copy takes the accent as it is now, so a later a(int) on either object does not
        // reach the other.
        au copy = new au(title, description, accent, background);
        // Only the copy is marked; the original keeps white text over media.
        copy.onWhitePanel = true;
        return copy;
    }

    /**
     * Changes the accent in place; no other colour can change after construction.
     */
    public void a(int accent) {
        this.accent = accent;
    }
}
