package com.facebook.ads.internal;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header of ho's tallest template (hz.d), above the media: the advertiser's name and the ad's
 * body text.
 */
public class or extends LinearLayout {
    public or(Context context, ht ad, NativeAdStyle style) {
        super(context);
        setOrientation(VERTICAL);
        // 12 dp padding on all sides.
        int padding = (int) (12 * ViewUtils.density);
        setPadding(padding, padding, padding, padding);
        TextView advertiser = new TextView(context);
        // The advertiser gets one line and the body up to three, so the header stays short above
        // the media.
        style.applyAltTitleStyle(advertiser);
        advertiser.setMaxLines(1);
        advertiser.setText(ad.B().getAdvertiserName());
        addView(advertiser);
        TextView body = new TextView(context);
        style.applyBodyStyle(body);
        body.setMaxLines(3);
        body.setText(ad.B().getAdBodyText());
        addView(body);
    }
}
