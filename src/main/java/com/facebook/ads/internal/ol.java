package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The call to action along a video's bottom edge (pa): the ad's icon (hidden for a link ad) with
 * its title and description, which the video's chrome folds away after a while
 * (getExpandableLayout), and the button. a(int) lays it out for the screen's orientation: stacked
 * in portrait, in one row in landscape.
 */
class ol extends og {
    private final ot texts;

    ol(Context context, int iconSize, boolean hideIcon, au theme, String clickEvent, hh logger,
            mg.a listener, sy viewabilityChecker, le touchDataRecorder) {
        super(context, iconSize, theme, clickEvent, logger, listener, viewabilityChecker, touchDataRecorder);
        int margin = (int) (12 * ViewUtils.density);
        setPadding(margin, margin, margin, margin);
        setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.setMargins(0, 0, margin, 0);
        // A hidden icon is GONE, so it takes no room beside the texts.
        b.setVisibility(hideIcon ? GONE : VISIBLE);
        c.addView(b, iconParams);
        texts = new ot(context, theme, true, true, true);
        texts.setAlignment(Gravity.START);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.RIGHT_OF, b.getId());
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        c.addView(texts, textParams);
        addView(c);
        addView(d);
        // Starts laid out for portrait until a(int) is called with the real orientation.
        a(Configuration.ORIENTATION_PORTRAIT);
    }

    /** Stacks the texts over the button in portrait; puts them beside it in landscape. */
    void a(int orientation) {
        // Any value but landscape, including an undefined orientation, lays it out stacked.
        boolean row = orientation == Configuration.ORIENTATION_LANDSCAPE;
        setOrientation(row ? HORIZONTAL : VERTICAL);
        // In a row the texts take the width the button leaves (zero width, weight 1); stacked,
        // they span the full width.
        c.setLayoutParams(new LinearLayout.LayoutParams(row ? 0 : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, row ? 1 : 0));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                row ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // In a row, the button's left margin equals the texts' left padding. Stacked, it drops 12
        // dp below them.
        buttonParams.setMargins(row ? c.getPaddingLeft() : 0, row ? 0 : (int) (12 * ViewUtils.density), 0, 0);
        d.setLayoutParams(buttonParams);
    }

    @Override
    public void a(ar content, av actionInfo, String clientToken, String iconUrl, oh.b callback) {
        // The texts are set before og's own a runs, with no third text and both flags off.
        texts.a(content.b(), content.c(), null, false, false);
        super.a(content, actionInfo, clientToken, iconUrl, callback);
    }

    View getExpandableLayout() {
        return c;
    }
}
