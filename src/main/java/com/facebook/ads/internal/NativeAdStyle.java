/*
 * Holds the colors and typeface used to style native ad text, buttons and the options icon, and
 * applies them to views on demand. Setters change instance fields that take effect on the next
 * apply call. Corner radius and stroke width are static, shared by all instances and computed once
 * from ViewUtils.density. The static block computes them only when the SDK is enabled; otherwise
 * both stay 0, giving square buttons with no stroke.
 */
package com.facebook.ads.internal;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class NativeAdStyle implements AdStyleConfig {

    private static int cornerRadius = 0;
    private static int strokeWidth = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/hy;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/hy;-><clinit>()V");
            initDimensions();
            instance.stopMeasure("Lcom/facebook/ads/internal/hy;-><clinit>()V");
        }
    }

    // Button dimensions scaled by the screen density
    static void initDimensions() {
        // Truncated to whole pixels: at density 2.75 the radius is 11 and the stroke 2.
        cornerRadius = (int) (ViewUtils.density * 4);
        strokeWidth = (int) (ViewUtils.density * 1);
    }

    /**
     * Default typeface; the title and button styles render it bold.
     */
    private Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    private int primaryColor = Color.WHITE;

    private int titleColor = 0xFF1D2129;
    private int bodyColor = 0xFF616770;

    private int fillColor = Color.WHITE;

    private int pressedColor = 0xFF4278E7;

    /**
     * Copied from pressedColor's initial value at construction, so a later setPressedColor does
     * not change the stroke.
     */
    private int strokeColor = pressedColor;

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    @Override
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public void setBodyColor(int bodyColor) {
        this.bodyColor = bodyColor;
    }

    @Override
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void applyIconStyle(AdOptionsView adOptionsView, int iconSize) {
        // The options icon shares the title color.
        adOptionsView.setIconColor(titleColor);
        adOptionsView.setIconSizeDp(iconSize);
    }

    public void applyTitleStyle(TextView textView) {
        textView.setTextColor(titleColor);
        // The one-argument setTextSize uses sp, matching the explicit unit on the button.
        textView.setTextSize(16);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void applyBodyStyle(TextView textView) {
        textView.setTextColor(bodyColor);
        textView.setTextSize(14);
        textView.setTypeface(typeface);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Same settings as applyTitleStyle.
     */
    public void applyAltTitleStyle(TextView textView) {
        textView.setTextColor(titleColor);
        textView.setTextSize(16);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void applyButtonStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);

        // The normal and pressed backgrounds differ only in fill; both use the shared radius and
        // stroke.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, strokeColor);

        GradientDrawable pressedGd = new GradientDrawable();
        pressedGd.setColor(pressedColor);
        pressedGd.setCornerRadius(cornerRadius);
        pressedGd.setStroke(strokeWidth, strokeColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state must be added first: the empty state set matches every state, and a
        // StateListDrawable uses the first match.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedGd);
        stateListDrawable.addState(new int[]{}, gd);
        ViewUtils.setBackgroundDrawable(textView, stateListDrawable);

        // Text colors are swapped against the backgrounds, so pressed text uses fillColor on a
        // pressedColor background and normal text uses pressedColor on fillColor.
        textView.setTextColor((new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{fillColor, pressedColor})));
    }
}
