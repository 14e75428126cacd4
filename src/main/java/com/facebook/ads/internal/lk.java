package com.facebook.ads.internal;

/**
 * The SDK's icons. Their art is missing: each is a placeholder, one solid shape in its own colour
 * (see ll), given by its corner count (0 for a circle) and colour. Callers tint most of them.
 */
public enum lk {
    // the report / hide-ad icon
    f(4, 0xFFE53935),
    // the info (ad choices) icon
    i(0, 0xFF1E88E5),
    // the rating star, also the icon before the sponsored text
    r(5, 0xFFFDD835),
    // the subtitle icons of the ad-info row
    s(3, 0xFF43A047),
    t(6, 0xFF8E24AA);

    final int a;
    final int b;

    lk(int corners, int color) {
        this.a = corners;
        this.b = color;
    }
}
