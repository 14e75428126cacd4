package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The intro card of a fullscreen ad: the advertiser's page on the theme's background, shown
 * under the ad's screen while the screen fades in (mu).
 */
public class mr extends LinearLayout {
    public mr(Context context, ax ad) {
        super(context);
        setGravity(Gravity.CENTER);
        PageInfoView page = new PageInfoView(context);
        au theme = ad.b().a();
        page.setTextColors(theme.c(true), theme.b(true));
        page.setPageDetails(ad.a());
        addView(page, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The texts and the background all take the theme's colours with true, so they are meant
        // to go together.
        ViewUtils.setBackgroundColor(this, theme.d(true));
    }
}
