package com.facebook.ads.internal;

/**
 * The API behind an AdOptionsView (dy): the icons' colour a(color) and size b(iconSizeDp), and
 * a_(hidden), which hides the info icon.
 */
public interface cu extends AdComponent2 {
    void a(int color);

    /**
     * The size is in dp, not pixels.
     */
    void b(int iconSizeDp);

    void a_(boolean hidden);
}
