package com.facebook.ads.internal;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the landing page's panel (pk) shows of the ad before its page: the advertiser, the ad's
 * title and the button (pi) that opens the page, which tells its callback. a is the height that a
 * layout leaves free for it (pf).
 */
class pj extends LinearLayout {
    /**
     * 200 dp in pixels, fixed when the class loads, using the density known at that time.
     */
    static int a = (int) (200 * ViewUtils.density);

    private final TextView title;
    private final TextView subtitle;
    private final pi swipeUp;

    pj(oz config, au theme, final oh.b callback) {
        super(config.a());
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int margin = (int) (16 * ViewUtils.density);
        setPadding(margin, margin, margin, margin);
        title = new TextView(config.a());
        ViewUtils.setTextStyle(title, true, 20);
        title.setTextColor(theme.c(true));
        title.setGravity(Gravity.CENTER);
        addView(title);
        subtitle = new TextView(config.a());
        ViewUtils.setTextStyle(subtitle, false, 16);
        subtitle.setTextColor(theme.b(true));
        subtitle.setGravity(Gravity.CENTER);
        addView(subtitle);
        swipeUp = new pi(config.a(), theme);
        swipeUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only tells the callback's b(); opening the page is left to the
                // callback.
                callback.b();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 16 dp between the texts and the button.
        params.setMargins(0, margin, 0, 0);
        addView(swipeUp, params);
    }

    void a(String title, String subtitle, String buttonText, boolean titleMaxLines, boolean subtitleMaxLines) {
        this.title.setText(title);
        this.subtitle.setText(subtitle);
        swipeUp.a(buttonText);
        // Each flag caps its text at two lines. False leaves any limit from an earlier call in
        // place.
        if (titleMaxLines) {
            this.title.setMaxLines(2);
        }
        if (subtitleMaxLines) {
            this.subtitle.setMaxLines(2);
        }
    }

    pi getSwipeUpCtaButton() {
        return swipeUp;
    }
}
