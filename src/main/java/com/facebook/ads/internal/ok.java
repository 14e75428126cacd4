/*
 * Builds one horizontal row of a native ad template from left to right: a square icon, a text
 * column, and an action column. The text column holds the headline, an optional body and a
 * sponsored label, and takes the width the other two leave. The action column stacks the ad
 * options control over the call-to-action button. The icon and button views are kept in fields and
 * returned by the getters.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;

/**
 * The content row of ho's templates, heightDp high: the icon; the headline, the body text (when
 * showBody) and the sponsored label; the ad choices control above the call to action.
 */
public class ok extends LinearLayout {
    private final View a;
    private final TextView b;

    public ok(Context context, ht ad, NativeAdStyle style, View iconView, AdOptionsView adOptionsView,
            boolean showBody, int heightDp) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * ViewUtils.density);
        setPadding(padding, padding, padding, padding);
        this.a = iconView;
        // The icon fits the row height minus the 8dp top and bottom padding, capped at 64dp:
        // heightDp 50 gives 34dp, heightDp 120 gives 64dp.
        int iconSize = (int) (Math.min(heightDp - 16, 64) * ViewUtils.density);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        TextView headline = new TextView(context);
        style.applyTitleStyle(headline);
        headline.setMaxLines(1);
        headline.setText(ad.B().getAdHeadline());
        texts.addView(headline);
        if (showBody) {
            TextView body = new TextView(context);
            style.applyBodyStyle(body);
            body.setMaxLines(2);
            body.setText(ad.B().getAdBodyText());
            texts.addView(body);
        }
        TextView sponsored = new TextView(context);
        style.applyBodyStyle(sponsored);
        sponsored.setMaxLines(1);
        sponsored.setText(ad.B().getSponsoredTranslation());
        texts.addView(sponsored);
        // Width 0 with weight 1 gives the text column only the space left after the icon and
        // action column, so long text cannot push the button out of the row.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(VERTICAL);
        actions.setGravity(Gravity.END);
        actions.addView(adOptionsView);
        this.b = new TextView(context);
        ViewUtils.applyButtonDefaults(b);
        style.applyButtonStyle(b);
        // This is set after the style is applied, so it replaces any padding the style gave the
        // button.
        b.setPadding(padding, padding / 2, padding, padding / 2);
        b.setText(ad.B().getAdCallToAction());
        // As wide as its label, not as the ad choices control above it.
        actions.addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(actions);
    }

    public View getIconView() {
        return a;
    }

    public View getCallToActionView() {
        return b;
    }
}
