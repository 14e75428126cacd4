package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The call-to-action button of fullscreen ads: bold text on a rounded button in the theme's accent
 * colour (au). The first flag says whether the button sits on the ad's own background (see au); the
 * second makes it a pill.
 */
public class oj extends TextView {
    /** The button's padding. */
    static int a_4 = (int) (16 * ViewUtils.density);

    public oj(Context context, boolean ownBackground, boolean pill, au theme) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(theme.a(ownBackground));
        // A 100 dp radius is more than half any button's height, so the corners make a pill; 4 dp
        // just rounds them.
        background.setCornerRadius(ViewUtils.density * (pill ? 100 : 4));
        ViewUtils.setBackgroundDrawable(this, background);
        ViewUtils.setTextStyle(this, true, 16);
        setTextColor(ownBackground ? Color.WHITE : Color.BLACK);
        setGravity(Gravity.CENTER);
        // Vertical padding is half the horizontal: 16 dp at the sides, 8 dp at top and bottom.
        setPadding(a_4, a_4 / 2, a_4, a_4 / 2);
    }
}
