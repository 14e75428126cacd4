/*
 * Builds an ad view in which the media occupies the left half of the screen. A bottom-anchored,
 * half-width panel with a vertical gradient background holds an optional overlay view, and an
 * optional square view sits at the bottom edge. The static block stores the screen width in c. The
 * layout and getExactMediaWidthIfAvailable both use c / 2, so the reported media width matches the
 * width the media was given. Each public method logs, checks DexBridge.isSDKEnabled, and times its
 * safedk_ body only when the SDK is enabled.
 */
package com.facebook.ads.internal;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class pe extends ox {
    /**
     * Screen width in pixels, read once at class load. It is 0 if the SDK was disabled at that
     * point, which makes every c / 2 width 0.
     */
    private static int c = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pe;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pe;-><clinit>()V");
            safedk_pe_clinit_fd18a0388244ce653eda93278ca6fb09();
            instance.stopMeasure("Lcom/facebook/ads/internal/pe;-><clinit>()V");
        }
    }

    static void safedk_pe_clinit_fd18a0388244ce653eda93278ca6fb09() {
        c = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // The StartTimeStats argument only separates this overload from the public constructor.
    private pe(oz viewConfig, au adData, StartTimeStats startTimeStats) {
        super(viewConfig, adData, true);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pe;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
        // With the SDK disabled, the constructor stops here and the view gets no children.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pe;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V")) {
            return;
        }
        RelativeLayout relativeLayout = new RelativeLayout(viewConfig.a());
        // Half the screen width, anchored to the bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(c / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The gradient runs from the given colour at the bottom to 0, a fully transparent colour,
        // at the top.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-1778384896, 0});
        gradientDrawable.setCornerRadius(0.0f);
        // Type 0 is GradientDrawable.LINEAR_GRADIENT.
        gradientDrawable.setGradientType(0);
        ViewUtils.setBackgroundDrawable(relativeLayout, gradientDrawable);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(a_4, 0, 0, 0);
        layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 0, 0, 0);
        layoutParams2.weight = 1.0f;
        // The overlay from viewConfig.h() is optional. When present, it spans the panel's full
        // width with no margins.
        if (viewConfig.h() != null) {
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            overlayParams.setMargins(0, 0, 0, 0);
            sm overlayView = viewConfig.h();
            if (overlayView != null) {
                relativeLayout.addView(overlayView, overlayParams);
            }
        }
        // The media from viewConfig.d() is added before the panel, so the panel comes later in
        // child order and draws over the lower part of the media.
        View view = viewConfig.d();
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(c / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Together these rules keep the media vertically centred on the left half.
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        if (view != null) {
            addView(view, layoutParams3);
            if (relativeLayout != null) {
                addView(relativeLayout, layoutParams);
            }
        } else {
            addView(relativeLayout, layoutParams);
        }
        // The view from viewConfig.i() is optional. It becomes a b-by-b square at the bottom, and
        // its top margin adds viewConfig.j() to a_4.
        if (viewConfig.i() != null) {
            layoutParams = new RelativeLayout.LayoutParams(b, b);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(a_4, a_4 + viewConfig.j(), a_4, a_4);
            view = viewConfig.i();
            if (view != null) {
                addView(view, layoutParams);
            }
        }
    }

    /**
     * Integer half of the screen width, which matches the media's layout width; for c = 1081 it
     * gives 540.
     */
    public int safedk_pe_getExactMediaWidthIfAvailable_5fd41efbfb1ddc6e4afa16942bc05609() {
        return c / 2;
    }

    /**
     * The private overload opens the measurement through startMeasureIfSDKEnabled, and this
     * constructor closes it with stopMeasure.
     */
    public pe(oz viewConfig, au adData) {
        this(viewConfig, adData, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pe;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pe;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
    }

    /**
     * Returns true when the SDK is enabled and false when it is disabled, without consulting the
     * base class.
     */
    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pe;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pe;->a()Z");
        boolean result = safedk_pe_a_43bb98fd31ef9986e4724e420a17527f();
        instance.stopMeasure("Lcom/facebook/ads/internal/pe;->a()Z");
        return result;
    }

    /**
     * While disabled, this calls the base implementation but reports 0 instead of its value.
     */
    @Override
    public int getExactMediaWidthIfAvailable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pe;->getExactMediaWidthIfAvailable()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.getExactMediaWidthIfAvailable();
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pe;->getExactMediaWidthIfAvailable()I");
        int result = safedk_pe_getExactMediaWidthIfAvailable_5fd41efbfb1ddc6e4afa16942bc05609();
        instance.stopMeasure("Lcom/facebook/ads/internal/pe;->getExactMediaWidthIfAvailable()I");
        return result;
    }

    // Collapses the view while the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean safedk_pe_a_43bb98fd31ef9986e4724e420a17527f() {
        return true;
    }
}
