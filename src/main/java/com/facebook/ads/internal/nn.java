/*
 * Builds a rounded chip with an optional icon followed by a text label, whose colors switch
 * between a selected and an unselected scheme. The constructor adds the icon and label and applies
 * the unselected style. setSelected, the toggle a() and the content setter a(String, lk) each
 * update state and then call b(), which rebuilds the background and recolors label and icon from
 * the field e. Every public entry point checks DexBridge first. When the SDK is disabled it does
 * nothing, falls back to the platform method, or measures as 0 by 0; when enabled it wraps the
 * work in StartTimeStats measures.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class nn extends LinearLayout {
    /**
     * a and b are the chip's horizontal and vertical padding, c the gap between icon and label,
     * and d the icon's width and height, all in pixels.
     */
    private static int a;
    private static int b;
    private static int c;
    private static int d;
    private TextView g;
    private ImageView f;
    /**
     * Selection state read by the restyle step to pick colors. After construction only the
     * setSelected path changes it.
     */
    private boolean e;

    static void safedk_nn_clinit_d3663e0dde6554e417e33d6b57b9599c() {
        // Paddings and icon size are scaled by ViewUtils.density. They stay 0 when the SDK is disabled at class
        // load.
        nn.a = (int)(ViewUtils.density * 16.0f);
        nn.b = (int)(ViewUtils.density * 12.0f);
        nn.c = (int)(ViewUtils.density * 12.0f);
        nn.d = (int)(ViewUtils.density * 16.0f);
    }

    public nn(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nn;-><init>(Landroid/content/Context;)V");
    }

    private nn(final Context context, final StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;-><init>(Landroid/content/Context;)V");
        // The view stays unconfigured while SafeDK has the SDK disabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nn;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        this.e = false;
        // The icon sits to the left of the label.
        this.setOrientation(this.e ? VERTICAL : HORIZONTAL);
        // The same a is used for left and right padding and the same b for top and bottom, so the
        // content stays centered inside the rounded background.
        this.setPadding(nn.a, nn.b, nn.a, nn.b);
        this.f = new ImageView(this.getContext());
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nn.d, nn.d);
        // Centers the icon within its row.
        layoutParams.gravity = Gravity.CENTER;
        this.g = new TextView(this.getContext());
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (this.f != null) {
            this.addView(this.f, layoutParams);
        }
        if (this.g != null) {
            this.addView(this.g, layoutParams2);
        }
        // Applies the unselected style once both children exist, since the restyle step touches
        // both g and f.
        this.b();
    }

    public void safedk_nn_setSelected_912c8c1604a03a294630aa8f83afebc8(final boolean selected) {
        this.e = selected;
        this.b();
    }

    public void safedk_nn_a_5abe93ce3ea959d32927b8da4efca7c8() {
        // Goes through the overridden setSelected rather than assigning e directly. For example,
        // with e false this becomes setSelected(true), which stores true and repaints with the
        // selected colors.
        this.setSelected(!this.e);
    }

    public void safedk_nn_a_5c15555d621df884c35303bbf6ba8492(final String text, final lk icon) {
        this.g.setText(text);
        if (icon != null) {
            // The icon bitmap comes from ll.a. The label then gets a left padding of c so it does
            // not touch the icon, for example 24 px at density 2.
            this.f.setImageBitmap(ll.a(icon));
            this.f.setVisibility(VISIBLE);
            this.g.setPadding(nn.c, 0, 0, 0);
        }
        else {
            // Without an icon the image is GONE and the label padding is cleared, so the label
            // sits directly inside the chip's own padding.
            this.f.setVisibility(GONE);
            this.g.setPadding(0, 0, 0, 0);
        }
        // Restyles after the content change so the new label picks up the current text style and
        // color.
        this.b();
    }

    private void safedk_nn_b_5734e8eb5536619118bec623567c654d() {
        final GradientDrawable background = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; with the corner radius below it draws as a
        // rounded rectangle.
        background.setShape(0);
        // A new drawable is built on each call, so the color chosen from e fully replaces the
        // previous background.
        background.setColor(this.e ? -13272859 : -1315344);
        // The radius of 50 is in raw pixels, not scaled by ViewUtils.density.
        background.setCornerRadius(50.0f);
        ViewUtils.setBackgroundDrawable(this, background);
        ViewUtils.setTextStyle(this.g, false, 14);
        // The icon's color filter uses the same value as the label text, so both switch together
        // when e changes.
        final int color = this.e ? -1 : -10459280;
        this.g.setTextColor(color);
        this.f.setColorFilter(color);
    }

    private void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When disabled the current background and colors are left untouched.
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nn;->b()V");
        this.safedk_nn_b_5734e8eb5536619118bec623567c654d();
        instance.stopMeasure("Lcom/facebook/ads/internal/nn;->b()V");
    }

    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nn;->a()V");
        this.safedk_nn_a_5abe93ce3ea959d32927b8da4efca7c8();
        instance.stopMeasure("Lcom/facebook/ads/internal/nn;->a()V");
    }

    public void a(final String text, @Nullable final lk icon) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;->a(Ljava/lang/String;Lcom/facebook/ads/internal/lk;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nn;->a(Ljava/lang/String;Lcom/facebook/ads/internal/lk;)V");
        this.safedk_nn_a_5c15555d621df884c35303bbf6ba8492(text, icon);
        instance.stopMeasure("Lcom/facebook/ads/internal/nn;->a(Ljava/lang/String;Lcom/facebook/ads/internal/lk;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setSelected(final boolean selected) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;->setSelected(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // On the disabled path only the platform selected flag changes; e and the colors stay
            // as they were.
            super.setSelected(selected);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nn;->setSelected(Z)V");
        this.safedk_nn_setSelected_912c8c1604a03a294630aa8f83afebc8(selected);
        instance.stopMeasure("Lcom/facebook/ads/internal/nn;->setSelected(Z)V");
    }

    static {
        nn.a = 0;
        nn.b = 0;
        nn.c = 0;
        nn.d = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nn;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nn;-><clinit>()V");
            safedk_nn_clinit_d3663e0dde6554e417e33d6b57b9599c();
            instance.stopMeasure("Lcom/facebook/ads/internal/nn;-><clinit>()V");
        }
    }
}
