package com.facebook.ads.internal;

import android.content.res.Configuration;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Makes the panel (ph) of a video interstitial's screen (mt): for an ad whose link opens in a
 * landing page, the two-step landing page pd, height by width (the room the layout left beside
 * its media), on its page already when open; for any other ad, none.
 */
public class pc {
    private pc() {
    }

    @Nullable
    public static ph a(oz config, int height, int width, boolean open) {
        ax ad = config.g();
        ay item = ad.d().get(0);
        // Only an ad whose link opens in a landing page gets a panel; every other ad gets null.
        if (!item.i()) {
            return null;
        }
        au theme = config.k() == Configuration.ORIENTATION_PORTRAIT ? ad.b().a() : ad.b().b();
        // The landing page is opened from the item's link, passed through j with the screen's
        // context, its logger and the ad's c().
        pd panel = new pd(config, theme, height, width,
                new j(config.a(), config.b(), ad.c(), Uri.parse(item.b().a())), open);
        // The panel is filled from the item before it is returned.
        panel.a(item);
        return panel;
    }
}
