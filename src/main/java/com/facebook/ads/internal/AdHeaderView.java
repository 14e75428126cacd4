/*
 * Builds a horizontal ad header row: an optional round icon at the left, a column with the
 * advertiser name above the sponsored label, and an optional options view at the right end. The
 * icon size and margin are static pixel values computed once from screen density when the class
 * loads, and only if the SDK is enabled; otherwise they stay 0. The public constructor delegates
 * to the private one, which adds children only when a timing measurement starts, and then stops
 * that measurement. onMeasure collapses the row to 0x0 while the SDK is disabled.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdHeaderView extends LinearLayout {
    /**
     * Icon width and height in pixels, shared by all instances; stays 0 if the static block skips
     * initDimensions, which leaves a zero-size icon slot.
     */
    private static int iconSize;
    private static int iconMargin;

    static {
        AdHeaderView.iconSize = 0;
        AdHeaderView.iconMargin = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qn;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qn;-><clinit>()V");
            initDimensions();
            instance.stopMeasure("Lcom/facebook/ads/internal/qn;-><clinit>()V");
        }
    }

    /**
     * Converts dp to px by multiplying by ViewUtils.density and truncating; with density 2.625 the
     * icon is 84 px and its margin 21 px. ViewUtils.density must already be set when this class
     * loads.
     */
    static void initDimensions() {
        AdHeaderView.iconSize = (int) (ViewUtils.density * 32.0F);
        AdHeaderView.iconMargin = (int) (ViewUtils.density * 8.0F);
    }

    // Child views are only built when the SDK is enabled; the public constructor stops the measurement.
    private AdHeaderView(Context context, NativeAd nativeAd, NativeAdStyle nativeAdStyle, on roundedImageView, AdOptionsView adOptionsView, StartTimeStats tracker) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qn;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/AdOptionsView;)V");
        // On this early return no children are added, so the row stays empty.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qn;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/AdOptionsView;)V")) {
            return;
        }
        this.setOrientation(HORIZONTAL);
        roundedImageView.setFullCircleCorners(true);
        // Square icon slot, centred vertically, with a right margin that separates it from the
        // text column.
        final LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(AdHeaderView.iconSize, AdHeaderView.iconSize);
        linearLayoutLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayoutLayoutParams.setMargins(0, 0, AdHeaderView.iconMargin, 0);
        if (roundedImageView != null) {
            this.addView(roundedImageView, linearLayoutLayoutParams);
        }
        final TextView textView = new TextView(context);
        nativeAdStyle.applyAltTitleStyle(textView);
        // Each label is one line, so long names or translations cannot grow the header's height.
        textView.setMaxLines(1);
        textView.setText(nativeAd.getAdvertiserName());
        final TextView textView2 = new TextView(context);
        nativeAdStyle.applyBodyStyle(textView2);
        textView2.setMaxLines(1);
        textView2.setText(nativeAd.getSponsoredTranslation());
        final LinearLayout view = new LinearLayout(context);
        view.setOrientation(VERTICAL);
        // A width of 0 with weight 1 makes the text column take all the width left over by the
        // icon and the options view, which pushes the options view to the right edge.
        final LinearLayout.LayoutParams linearLayoutLayoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams2.weight = 1.0f;
        linearLayoutLayoutParams2.gravity = Gravity.CENTER_VERTICAL;
        final LinearLayout.LayoutParams linearLayoutLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (textView != null) {
            view.addView(textView, linearLayoutLayoutParams3);
        }
        final LinearLayout.LayoutParams linearLayoutLayoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both branches add the text column, so it always sits between the icon and the options
        // view.
        if (textView2 != null) {
            view.addView(textView2, linearLayoutLayoutParams4);
            if (view != null) {
                this.addView(view, linearLayoutLayoutParams2);
            }
        }
        else {
            this.addView(view, linearLayoutLayoutParams2);
        }
        final LinearLayout.LayoutParams linearLayoutLayoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The options view keeps its own size and is added last, so it is the rightmost child.
        if (adOptionsView != null) {
            this.addView(adOptionsView, linearLayoutLayoutParams5);
        }
    }

    public AdHeaderView(Context context, NativeAd nativeAd, NativeAdStyle nativeAdStyle, on roundedImageView, AdOptionsView adOptionsView) {
        // The private constructor starts the timing measurement and this call stops it, so the two
        // must stay paired.
        this(context, nativeAd, nativeAdStyle, roundedImageView, adOptionsView, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qn;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/AdOptionsView;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qn;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/AdOptionsView;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Reporting 0x0 while the SDK is disabled stops the header from taking any space.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
