package com.facebook.ads.internal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Picks the layout (ox) of a video interstitial's screen (mt) for its ad and orientation, and
 * shows the ad in it, restoring the state that the Bundle saved: with a landing page panel (pc),
 * the media beside it (pe, landscape) or above it (pf, portrait); else, when the video ends on an
 * end card or its media, title, description and button don't fit the screen together (ov), the
 * video full screen with its call to action over it (pa); else the media above its texts and
 * button (pb), which are cut short for media taller than wide.
 */
public class oy {
    private oy() {
    }

    public static ox a(oz config, @Nullable Bundle bundle) {
        ax ad = config.g();
        // Only the ad's first item picks the layout; an ad with no items throws here.
        ay item = ad.d().get(0);
        boolean portrait = config.k() == Configuration.ORIENTATION_PORTRAIT;
        // Portrait and landscape each take their own theme of the ad.
        au theme = portrait ? ad.b().a() : ad.b().b();
        float aspect = ov.a(item);
        ox layout;
        if (item.i()) {
            layout = portrait ? new pf(config, theme) : new pe(config, theme);
        } else if (item.h() || ov.a(config.k(), a(config, item, theme), aspect)) {
            layout = new pa(config, theme);
        } else {
            layout = new pb(config, ov.a(aspect), theme);
        }
        layout.a(item, ad.c(), aspect, bundle);
        return layout;
    }

    /** The height of the ad's title and description, across the screen. */
    private static int a(oz config, ay item, au theme) {
        ot texts = new ot(config.a(), theme, true, false, false);
        texts.a(item.a().b(), item.a().c(), null, false, false);
        // Measured at the screen width less ox's side margin on each side, unbounded in height, so
        // it returns the texts' full height.
        texts.measure(View.MeasureSpec.makeMeasureSpec(ViewUtils.displayMetrics.widthPixels - 2 * ox.a_4,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return texts.getMeasuredHeight();
    }
}
