/*
 * Builds a native banner ad view from a row and a call-to-action TextView. The row holds a
 * circular icon container and a qj details view. For hz.e the row and the button sit side by side;
 * for any other hz value they are stacked. The static initializer computes pixel sizes once from
 * ViewUtils.density. The constructor keeps the NativeBannerAd in f and collects the icon and
 * call-to-action views in g, which getViewsForInteraction returns; a() calls unregisterView on f.
 * Construction and each public method run only while DexBridge reports com.facebook.ads enabled,
 * wrapped in StartTimeStats measures. Otherwise the view stays empty, measures 0 by 0, and returns
 * an empty list or a new blank View.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeBannerAd;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class qk extends LinearLayout implements qm {

    /**
     * Icon edge in px for hz.e (42 dp); like all five sizes, it stays 0 if the static initializer
     * ran while the SDK was disabled.
     */
    private static int a;
    /**
     * Icon edge for hz.a (48 dp).
     */
    private static int b;
    /**
     * Icon edge for every other hz value (54 dp).
     */
    private static int c;

    /**
     * Small padding of 4 dp, used around the hz.e strip and above and below the button text.
     */
    private static int d;
    /**
     * Larger padding of 8 dp, used around stacked layouts, beside the details view and on the
     * button sides.
     */
    private static int e;

    /**
     * Holds the icon view and then the call-to-action, in that order; it holds a null entry when
     * iconView was null, and stays empty if construction was skipped.
     */
    private ArrayList<View> g = new ArrayList<>();
    /**
     * Assigned only when the SDK was enabled at construction.
     */
    private NativeBannerAd f;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qk;-><clinit>()V");
        // Sizes stay zero while the SDK is disabled
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qk;-><clinit>()V");
            safedk_qk_clinit_35f4cbbe7a2e19aee5ef301193e2ff50();
            stats.stopMeasure("Lcom/facebook/ads/internal/qk;-><clinit>()V");
        }
    }

    static void safedk_qk_clinit_35f4cbbe7a2e19aee5ef301193e2ff50() {
        // Sizes are ViewUtils.density times a dp count, truncated toward zero: with ViewUtils.density = 2.0, 42 gives 84 px
        // and 4 gives 8 px.
        a = (int) (ViewUtils.density * 42.0F);
        // With ViewUtils.density = 1.5, 48 gives 72, 54 gives 81, 4 gives 6 and 8 gives 12.
        b = (int) (ViewUtils.density * 48.0F);
        c = (int) (ViewUtils.density * 54.0F);
        d = (int) (ViewUtils.density * 4.0F);
        e = (int) (ViewUtils.density * 8.0F);
    }

    private qk(
            Context context,
            NativeBannerAd nativeBannerAd,
            NativeAdStyle nativeAdStyle,
            hz layoutType,
            MediaView iconView,
            AdOptionsView adOptionsView,
            StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qk;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeBannerAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");

        // The view stays empty while the SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qk;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeBannerAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V")) {
            return;
        }

        f = nativeBannerAd;

        LinearLayout iconAndBodyLayout = new LinearLayout(getContext());
        iconAndBodyLayout.setOrientation(LinearLayout.HORIZONTAL);

        // With density 2.0, hz.e gives an 84 px icon, hz.a gives 96 px and any other value gives
        // 108 px.
        int iconSize;
        switch (layoutType) {
            case e:
                iconSize = a;
                break;
            case a:
                iconSize = b;
                break;
            default:
                iconSize = c;
                break;
        }

        // The oo is added even when there is no icon, so the iconSize square slot still takes its
        // space in the row.
        oo roundedIconView = new oo(getContext());
        roundedIconView.setFullCircleCorners(true);

        // A square of iconSize on each side, centred vertically in the row.
        LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        // The icon view fills its oo container.
        LayoutParams roundedImageViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        if (iconView != null) {
            roundedIconView.addView(iconView, roundedImageViewParams);
            iconAndBodyLayout.addView(roundedIconView, layoutParams);
        } else {
            iconAndBodyLayout.addView(roundedIconView, layoutParams);
        }

        View detailsView = new qj(
                getContext(),
                f,
                layoutType,
                nativeAdStyle,
                adOptionsView);

        // Left padding e keeps the text clear of the icon.
        detailsView.setPadding(e, 0, 0, 0);

        // Zero width with weight 1 gives the details view all the row width left after the icon.
        LinearLayout.LayoutParams detailsViewParams = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT);

        detailsViewParams.weight = 1.0f;
        detailsViewParams.gravity = Gravity.CENTER_VERTICAL;

        if (detailsView != null) {
            iconAndBodyLayout.addView(detailsView, detailsViewParams);
        }

        LinearLayout.LayoutParams iconAndBodyParams;
        LinearLayout.LayoutParams ctaParams;

        // hz.e is one horizontal strip with padding d: the row takes the leftover width and the
        // button keeps its own width on the right, with the row's right padding d separating them.
        if (layoutType == hz.e) {
            setPadding(d, d, d, d);
            setOrientation(LinearLayout.HORIZONTAL);

            iconAndBodyParams = new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT);

            ctaParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

            iconAndBodyLayout.setPadding(0, 0, d, 0);
        } else {
            setPadding(e, e, e, e);
            setOrientation(LinearLayout.VERTICAL);

            iconAndBodyParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 0);

            ctaParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

            iconAndBodyLayout.setPadding(0, 0, 0, e);
        }

        // Weight 1 pairs with the zero size on the main axis chosen above, so the row fills
        // whatever space the button leaves.
        iconAndBodyParams.weight = 1.0f;

        if (iconAndBodyLayout != null) {
            addView(iconAndBodyLayout, iconAndBodyParams);
        }

        TextView callToActionView = new TextView(getContext());
        callToActionView.setPadding(e, d, e, d);

        // Style is applied before the text is set; the text comes from the ad's call-to-action
        // string.
        nativeAdStyle.applyButtonStyle(callToActionView);

        callToActionView.setText(f.getAdCallToAction());

        if (callToActionView != null) {
            addView(callToActionView, ctaParams);
        }

        // Both are added even if iconView is null.
        g.add(iconView);
        g.add(callToActionView);
    }

    public qk(
            Context context,
            NativeBannerAd nativeBannerAd,
            NativeAdStyle nativeAdStyle,
            hz layoutType,
            MediaView iconView,
            AdOptionsView adOptionsView) {
        this(context, nativeBannerAd, nativeAdStyle, layoutType, iconView, adOptionsView, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qk;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeBannerAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
        // Ends the measure that the private constructor opened through startMeasureIfSDKEnabled.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qk;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeBannerAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
    }

    /**
     * Returns the field itself, so a caller that changes the list changes g.
     */
    public ArrayList<View> safedk_qk_getViewsForInteraction_d695a689123effece117214f426a5394() {
        return g;
    }

    public void safedk_qk_a_f24470a50cc7d401544a2236354a9494() {
        f.unregisterView();
    }

    public View safedk_qk_getView_48933d4ef717fd12b51011fd96ac156c() {
        // Returns this view itself, with its icon row and button.
        return this;
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qk;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qk;->a()V");
        safedk_qk_a_f24470a50cc7d401544a2236354a9494();
        stats.stopMeasure("Lcom/facebook/ads/internal/qk;->a()V");
    }

    @Override
    public ArrayList<View> getViewsForInteraction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qk;->getViewsForInteraction()Ljava/util/ArrayList;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While disabled, returns an empty object that DexBridge builds for the ArrayList type
            // instead of g.
            return (ArrayList) DexBridge.generateEmptyObject("Ljava/util/ArrayList;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/qk;->getViewsForInteraction()Ljava/util/ArrayList;");
        ArrayList<View> views = safedk_qk_getViewsForInteraction_d695a689123effece117214f426a5394();
        stats.stopMeasure("Lcom/facebook/ads/internal/qk;->getViewsForInteraction()Ljava/util/ArrayList;");
        return views;
    }

    @Override
    public View getView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qk;->getView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While disabled, returns a new empty View on the application context instead of this
            // layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qk;->getView()Landroid/view/View;");
        View view = safedk_qk_getView_48933d4ef717fd12b51011fd96ac156c();
        stats.stopMeasure("Lcom/facebook/ads/internal/qk;->getView()Landroid/view/View;");
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A zero size keeps the disabled view from taking any layout space.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
