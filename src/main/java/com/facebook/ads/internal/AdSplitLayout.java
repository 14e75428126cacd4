/*
 * Lays out an icon view and a text content view side by side inside the inherited container c, and
 * places the inherited view d either below or beside that container depending on the orientation
 * given to setLayoutOrientation. The constructor builds this layout and a vertical gradient
 * background; the overridden a(...) binds ad text into the content view and decides whether d is
 * enabled or hidden. Each entry point checks DexBridge: when the SDK is disabled, spacing stays 0,
 * the constructor stops right after the base constructor, a(...) runs only the base class version
 * and onMeasure reports 0x0. Enabled calls are timed with StartTimeStats.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdSplitLayout extends og {

    /**
     * Pixel gaps from density: at density 2.0 innerSpacing is 24 and outerSpacing is 32. Both stay
     * 0 if the SDK was disabled when the class loaded.
     */
    private static int innerSpacing = 0;
    private static int outerSpacing = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qd;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qd;-><clinit>()V");
            initSpacing();
            instance.stopMeasure("Lcom/facebook/ads/internal/qd;-><clinit>()V");
        }
    }

    static void initSpacing() {
        innerSpacing = (int) (12 * ViewUtils.density);
        outerSpacing = (int) (16 * ViewUtils.density);
    }

    private ot contentView;

    private AdSplitLayout(Context context, int size, final au adConfig, final hh adConfig3,
                          final mg.a adStatusCallback, final boolean showTitleInAdBody,
                          final boolean invisibleAdIcon, final sy adEnvironment,
                          le touchDataRecorder, StartTimeStats startTimeStats) {
        // The base constructor runs even when the SDK is disabled; only the work after the gate
        // below depends on it.
        super(context, size, adConfig, AdEvents.DEFAULT.getValue(), adConfig3, adStatusCallback, adEnvironment, touchDataRecorder);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qd;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;ZZLcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
        // The layout is only built while SafeDK keeps the SDK enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qd;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;ZZLcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V")) {
            return;
        }
        // The icon is size x size px, vertically centred at the left edge, with innerSpacing
        // between it and the content.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(size, size);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconParams.setMargins(0, 0, innerSpacing, 0);

        if (invisibleAdIcon) {
            // GONE rather than INVISIBLE, so the icon takes no width in the row.
            b.setVisibility(GONE);
        }

        this.contentView = new ot(context, adConfig, true, showTitleInAdBody, true);
        this.contentView.setAlignment(Gravity.START);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.RIGHT_OF, b.getId());
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Orientation is read from the context once here and passed to the inherited a(boolean)
        // before the children are added.
        boolean isPortraitOrientation = DeviceUtils.isPortrait(context);
        this.a(isPortraitOrientation);
        if (b != null) {
            // The icon goes into c before the content view, then c joins this layout with
            // wrap-content params that applyLayoutOrientation later replaces.
            c.addView(b, iconParams);
        }
        c.addView(contentView, contentParams);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (c != null) {
            addView(c, containerParams);
        }

        // A vertical gradient running from the first colour at the top to the second at the
        // bottom, with square corners.
        GradientDrawable backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x00000000, 0xff111111});
        backgroundGradient.setCornerRadius(0);
        ViewUtils.setBackgroundDrawable(this, backgroundGradient);
    }

    public AdSplitLayout(Context context, int size, final au adConfig, final hh adConfig3,
                         final mg.a adStatusCallback, final boolean showTitleInAdBody,
                         final boolean invisibleAdIcon, final sy adEnvironment,
                         le touchDataRecorder) {
        this(context, size, adConfig, adConfig3, adStatusCallback, showTitleInAdBody, invisibleAdIcon, adEnvironment,
                touchDataRecorder, StartTimeStats.getInstance());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qd;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;ZZLcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
    }

    /**
     * Measured wrapper; when the SDK is disabled the orientation and child params stay unchanged.
     */
    public void setLayoutOrientation(int orientation) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qd;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qd;->a(I)V");
        applyLayoutOrientation(orientation);
        instance.stopMeasure("Lcom/facebook/ads/internal/qd;->a(I)V");
    }

    public void applyLayoutOrientation(int orientation) {
        // Detaching d first lets this run repeatedly, since the addView at the end would throw an
        // IllegalStateException if d were still attached to a parent.
        ViewUtils.removeFromParent(d);
        // Any value other than LinearLayout.VERTICAL, including 0, is treated as horizontal.
        boolean verticalOrientation = orientation == LinearLayout.VERTICAL;
        setOrientation(verticalOrientation ? VERTICAL : HORIZONTAL);
        LayoutParams containerParams =
                new LayoutParams(verticalOrientation ? RelativeLayout.LayoutParams.MATCH_PARENT : 0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.weight = 1;

        LayoutParams ctaParams =
                new LayoutParams(verticalOrientation ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The outerSpacing gap goes above d when vertical and to its left when horizontal; at
        // density 2.0 that gap is 32 px.
        ctaParams.setMargins(verticalOrientation ? 0 : outerSpacing, verticalOrientation ? outerSpacing : 0, 0, 0);
        ctaParams.gravity = Gravity.BOTTOM;
        c.setLayoutParams(containerParams);

        if (d != null) {
            // Added last, so d follows c: below it when vertical, to its right and bottom-aligned
            // when horizontal.
            addView(d, ctaParams);
        }
    }

    @Override
    public void a(ar adConfig, av actionInfo, String impressionTracker, String clickTracker, oh.b actionCallback) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qd;->a(Lcom/facebook/ads/internal/ar;Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/lang/String;Lcom/facebook/ads/internal/oh$b;)V");
        // When disabled only the base binding runs, skipping the content text and the state of d
        // that bindAd sets.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(adConfig, actionInfo, impressionTracker, clickTracker, actionCallback);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/qd;->a(Lcom/facebook/ads/internal/ar;Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/lang/String;Lcom/facebook/ads/internal/oh$b;)V");
        bindAd(adConfig, actionInfo, impressionTracker, clickTracker, actionCallback);
        instance.stopMeasure("Lcom/facebook/ads/internal/qd;->a(Lcom/facebook/ads/internal/ar;Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/lang/String;Lcom/facebook/ads/internal/oh$b;)V");
    }

    public void bindAd(ar adConfig, av actionInfo, String impressionTracker, String clickTracker, oh.b actionCallback) {
        super.a(adConfig, actionInfo, impressionTracker, clickTracker, actionCallback);
        // Base binding runs first, then adConfig.b() and adConfig.c() are passed to the content
        // view.
        contentView.a(adConfig.b(), adConfig.c(), null, false, false);
        // d is enabled only when not in portrait, checked at bind time rather than reusing the
        // constructor's earlier reading.
        d.setActionEnabled(!DeviceUtils.isPortrait(getContext()));

        // TextUtils.isEmpty treats null and "" alike, so d is hidden whenever actionInfo.b() has
        // no text.
        if (TextUtils.isEmpty(actionInfo.b()))
            ViewUtils.hide(d);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When disabled, measures 0x0 so the layout takes no space.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
