package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The page indicator of a carousel interstitial (px): a row of one dot a card, the dot of the
 * page on show (a(int)) selected, in the theme's accent, the others in its description colour.
 */
public class om extends LinearLayout {
    public om(Context context, au theme, int count) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (ViewUtils.density * 8);
        int gap = (int) (ViewUtils.density * 4);
        // The first matching state set wins: a selected dot takes the accent (a), and the empty
        // set gives every other dot the description colour (b).
        ColorStateList colors = new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {theme.a(true), theme.b(true)});
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(colors);
            View view = new View(context);
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            addView(view, params);
        }
        // The first page starts selected.
        a(0);
    }

    public void a(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // A page outside 0..count-1 leaves every dot unselected.
            getChildAt(i).setSelected(i == page);
        }
    }
}
