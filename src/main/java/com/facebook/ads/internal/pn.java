/*
 * Lays out a pm variant with the media on top and, below it, a padded vertical panel holding the
 * title container followed by the call-to-action button. It passes false as pm's third argument
 * where pl passes true, and splits timing the same way: the private constructor starts a
 * measurement and the public one stops it. Its pixel sizes c and d are computed once at class load
 * from ViewUtils.density. a(Context) builds the layout when the SDK is on, c() returns false in
 * every branch, and onMeasure shrinks the view to zero while the SDK is off.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class pn extends pm {
    /**
     * c is the gap under the title in pixels, set to 20 density-independent units. d is the
     * panel's padding, set to 16. With ViewUtils.density = 3.0 these are 60 and 48. Both stay 0 if the SDK was
     * disabled when the class loaded.
     */
    private static int c;
    private static int d;

    static {
        c = 0;
        d = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pn;-><clinit>()V");
        // c and d are computed only on this branch, and the static block runs once per class load.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pn;-><clinit>()V");
            safedk_pn_clinit_43613f6a1763cbda7645a5133858d121();
            stats.stopMeasure("Lcom/facebook/ads/internal/pn;-><clinit>()V");
        }
    }

    static void safedk_pn_clinit_43613f6a1763cbda7645a5133858d121() {
        // The casts truncate: ViewUtils.density = 1.5 gives c = 30 and d = 24, and 1.33 gives 26
        // and 21.
        c = (int) (ViewUtils.density * 20.0f);
        d = (int) (ViewUtils.density * 16.0f);
    }

    public pn(oz adData, au adConfig, String placementId, pt controller) {
        // The private constructor runs first, so this stopMeasure closes the measurement it
        // opened.
        this(adData, adConfig, placementId, controller, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pn;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pn;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
    }

    private pn(oz adData, au adConfig, String placementId, pt controller, StartTimeStats stats) {
        super(adData, adConfig, false, placementId, controller);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pn;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
        // The result is ignored, so the constructor completes the same way whether or not the SDK
        // is on.
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pn;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
    }

    protected void safedk_pn_a_b5c9abd3587e144dd8849a677dc2262f(Context context) {
        ot titleDescContainer = getTitleDescContainer();
        titleDescContainer.setAlignment(Gravity.LEFT);
        // Only width and height matter here, because the container is later added to a
        // LinearLayout, which places children by order rather than by RelativeLayout rules.
        titleDescContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Bottom padding alone, c pixels, spaces the title from the button that follows it inside
        // the panel.
        titleDescContainer.setPadding(0, 0, 0, c);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button fills the panel's width, inside the panel's padding.
        getCtaButton().setLayoutParams(buttonParams);
        LinearLayout contentContainerPanel = new LinearLayout(context);
        ViewUtils.setBackgroundDrawable(contentContainerPanel, new ColorDrawable(-1));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the panel under the media container.
        lp.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
        contentContainerPanel.setLayoutParams(lp);
        // The title container stacks above the button.
        contentContainerPanel.setOrientation(LinearLayout.VERTICAL);
        // The panel is inset by d on every side, so the title and button sit inside its edge.
        contentContainerPanel.setPadding(d, d, d, d);
        // The null checks skip a missing title or button, and the panel is still added in either
        // case.
        if (titleDescContainer != null) {
            contentContainerPanel.addView(titleDescContainer);
        }
        oh cta = getCtaButton();
        if (cta != null) {
            contentContainerPanel.addView(cta);
        }
        RelativeLayout contentPanel = getMediaContainer();
        // With media present, the media is added before the panel, and the panel's BELOW rule
        // keeps it under the media; without media the panel is added alone.
        if (contentPanel != null) {
            addView(contentPanel);
            if (contentContainerPanel == null) {
                return;
            }
        }
        // Reached in both branches, so the panel is always added as the last child.
        addView(contentContainerPanel);
    }

    @Override
    protected void a(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pn;->a(Landroid/content/Context;)V");
        // While the SDK is off no children are added, and the layout stays empty.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pn;->a(Landroid/content/Context;)V");
        safedk_pn_a_b5c9abd3587e144dd8849a677dc2262f(context);
        stats.stopMeasure("Lcom/facebook/ads/internal/pn;->a(Landroid/content/Context;)V");
    }

    @Override
    protected boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pn;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The superclass result is discarded, so this override returns false whether or not
            // the SDK is on.
            super.c();
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pn;->c()Z");
        boolean result = safedk_pn_c_9eb9312ced094b8f11cf3b83bd7284d4();
        stats.stopMeasure("Lcom/facebook/ads/internal/pn;->c()Z");
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring to 0 by 0 while the SDK is off keeps the view from taking any layout space.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    protected boolean safedk_pn_c_9eb9312ced094b8f11cf3b83bd7284d4() {
        // A constant false, which is what c() returns when the SDK is on.
        return false;
    }
}
