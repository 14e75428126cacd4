package com.facebook.ads.internal;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeBannerAd;

/**
 * The details of a native banner (qk), beside its icon: the advertiser's name with the ad choices
 * control, the sponsored label, and, in the taller rows (all but hz.e), the ad's body text.
 */
public class qj extends LinearLayout {
    public qj(Context context, NativeBannerAd ad, hz layoutType, NativeAdStyle style, AdOptionsView adOptionsView) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        TextView advertiser = new TextView(context);
        style.applyAltTitleStyle(advertiser);
        advertiser.setMaxLines(1);
        advertiser.setText(ad.getAdvertiserName());
        // Zero width with weight 1, so the name takes whatever room the ad choices control leaves.
        top.addView(advertiser, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(adOptionsView);
        addView(top);
        TextView sponsored = new TextView(context);
        style.applyBodyStyle(sponsored);
        sponsored.setMaxLines(1);
        sponsored.setText(ad.getSponsoredTranslation());
        addView(sponsored);
        // Only hz.e leaves the body out. Every other type adds up to two lines of it.
        if (layoutType != hz.e) {
            TextView body = new TextView(context);
            style.applyBodyStyle(body);
            body.setMaxLines(2);
            body.setText(ad.getAdBodyText());
            addView(body);
        }
    }
}
