package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The button of the landing page's panel (pj) that opens the ad's page: an arrow up over its
 * label, as a swipe up opens the page too.
 */
class pi extends TextView {
    pi(Context context, au theme) {
        super(context);
        setGravity(Gravity.CENTER);
        ViewUtils.setTextStyle(this, true, 16);
        setTextColor(theme.c(true));
        GradientDrawable background = new GradientDrawable();
        background.setColor(theme.a(true));
        // A 100 dp radius is more than half the height, so the button is a pill.
        background.setCornerRadius(100 * ViewUtils.density);
        ViewUtils.setBackgroundDrawable(this, background);
        int padding = (int) (12 * ViewUtils.density);
        setPadding(padding * 2, padding, padding * 2, padding);
    }

    void a(String label) {
        // The arrow sits on its own line above the label, matching the swipe up that also opens
        // the page.
        setText("\u2191\n" + label);
    }
}
