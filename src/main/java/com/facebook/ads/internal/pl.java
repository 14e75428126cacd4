/*
 * Lays out a pm variant in which the title and description overlay the bottom of the media on a
 * vertical gradient, with the call-to-action button placed below the media. Both constructors pass
 * true as pm's third argument. Timing is split: the private constructor starts a measurement that
 * the public one stops. The padding c is computed once at class load, so it follows
 * ViewUtils.density at that moment. a(Context) builds the layout when the SDK is on, e() and f()
 * return false in every branch, and onMeasure shrinks the view to zero while the SDK is off.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class pl extends pm {
    /**
     * Padding in pixels, set to 12 density-independent units. For example, ViewUtils.density = 2.0 gives 24 and
     * ViewUtils.density = 3.0 gives 36. It stays 0 if the SDK was disabled when the class loaded.
     */
    private static int c;

    static {
        c = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pl;-><clinit>()V");
        // c is computed only on this branch, and the static block runs once per class load, so
        // turning the SDK on later does not update c.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pl;-><clinit>()V");
            safedk_pl_clinit_77fa99d0ee20fd3816bbaa01c1ed43f5();
            stats.stopMeasure("Lcom/facebook/ads/internal/pl;-><clinit>()V");
        }
    }

    /**
     * The (int) cast truncates, so ViewUtils.density = 1.5 gives 18.
     */
    static void safedk_pl_clinit_77fa99d0ee20fd3816bbaa01c1ed43f5() {
        c = (int) (ViewUtils.density * 12.0f);
    }

    public pl(oz adData, au adConfig, String placementId, pt controller) {
        // The private constructor runs first, so this stopMeasure closes the measurement it
        // opened.
        this(adData, adConfig, placementId, controller, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pl;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pl;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
    }

    private pl(oz adData, au adConfig, String placementId, pt controller, StartTimeStats stats) {
        // Passing true here is the only difference from pn's call to the same superclass
        // constructor.
        super(adData, adConfig, true, placementId, controller);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pl;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
        // The result is ignored, so unlike pk the constructor finishes the same way whether or not
        // the SDK is on.
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pl;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/pt;)V");
    }

    protected void safedk_pl_a_f67819789b3ad67e1604980192e8010a(Context context) {
        // The title container, media container and button all come from pm; this method only
        // places them and adds them to this layout.
        ot titleDescContainer = getTitleDescContainer();
        titleDescContainer.setAlignment(Gravity.LEFT);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title container's bottom lines up with the media's bottom, so the text overlays the
        // lower part of the media.
        contentParams.addRule(RelativeLayout.ALIGN_BOTTOM, getMediaContainer().getId());
        titleDescContainer.setLayoutParams(contentParams);
        titleDescContainer.setPadding(c, c, c, c);
        // The gradient runs from the first color at the top to the second at the bottom, so the
        // second color lies under the lower text, over the media's bottom edge.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, -15658735});
        // A zero radius keeps the background's corners square.
        gradient.setCornerRadius(0.0f);
        ViewUtils.setBackgroundDrawable(titleDescContainer, gradient);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the button under the media container.
        buttonParams.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
        getCtaButton().setLayoutParams(buttonParams);
        RelativeLayout contentPanel = getMediaContainer();
        // Adding the media before the title container puts the title later in child order, so it
        // draws on top of the media it is aligned to.
        if (contentPanel != null) {
            addView(contentPanel);
            if (titleDescContainer != null) {
                addView(titleDescContainer);
            }
        } else {
            addView(titleDescContainer);
        }
        // The button is added after the media and title in every path, so it is the last child.
        oh cta = getCtaButton();
        if (cta != null) {
            addView(cta);
        }
    }

    @Override
    protected void a(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pl;->a(Landroid/content/Context;)V");
        // While the SDK is off no children are added, and the layout stays empty.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pl;->a(Landroid/content/Context;)V");
        safedk_pl_a_f67819789b3ad67e1604980192e8010a(context);
        stats.stopMeasure("Lcom/facebook/ads/internal/pl;->a(Landroid/content/Context;)V");
    }

    @Override
    protected boolean e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pl;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The superclass result is discarded, so this override returns false whether or not
            // the SDK is on.
            super.e();
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pl;->e()Z");
        boolean result = safedk_pl_e_2980173332ad8ae8d8bcb2188436dc2a();
        stats.stopMeasure("Lcom/facebook/ads/internal/pl;->e()Z");
        return result;
    }

    @Override
    protected boolean f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pl;->f()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // As in e(), the super call's return value is not used, and the result is false in
            // both branches.
            super.f();
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pl;->f()Z");
        boolean result = safedk_pl_f_f8c160dfcd667527b362a711d796c349();
        stats.stopMeasure("Lcom/facebook/ads/internal/pl;->f()Z");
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

    protected boolean safedk_pl_e_2980173332ad8ae8d8bcb2188436dc2a() {
        // A constant false, which is what e() returns when the SDK is on.
        return false;
    }

    protected boolean safedk_pl_f_f8c160dfcd667527b362a711d796c349() {
        // A constant false, which is what f() returns when the SDK is on.
        return false;
    }
}
