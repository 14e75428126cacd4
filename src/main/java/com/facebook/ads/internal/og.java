/*
 * Builds a LinearLayout subclass that holds three parts: the view in b (returned by getIconView as
 * an ImageView), the view in d (returned by getCTAButton) and a RelativeLayout in c. Every public
 * method follows one pattern. It logs its signature and asks DexBridge whether "com.facebook.ads"
 * is enabled. If it is, the method runs a matching safedk_ method between StartTimeStats
 * startMeasure and stopMeasure calls keyed by that signature. When disabled, the setters do
 * nothing, the getters return objects built on the spot instead of the fields, and onMeasure
 * reports zero size.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

/**
 * Abstract, so it is used only through subclasses, which reach the parts through the protected
 * fields.
 */
public abstract class og extends LinearLayout {

    /**
     * One LayoutParams object with WRAP_CONTENT width and height is shared by the c of every
     * instance, so a change to its fields would reach all of them. It stays null if the SDK was
     * disabled when the class loaded.
     */
    protected static LinearLayout.LayoutParams a = null;
    /**
     * Holds the constructor's int argument, which is later passed as both arguments of od's a call
     * during icon setup.
     */
    protected int e;
    protected on b;
    protected oh d;
    protected RelativeLayout c;

    // The layout params are only created when the SDK is enabled
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/og;-><clinit>()V");
            safedk_og_clinit_d4e8c1555532db133385e8110e6d27e0();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;-><clinit>()V");
        }
    }

    /**
     * Called only from the static block under the enabled check, so a is assigned at most once per
     * class load.
     */
    static void safedk_og_clinit_d4e8c1555532db133385e8110e6d27e0() {
        a = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does the real setup. When startMeasureIfSDKEnabled reports disabled, it returns right after
     * super, leaving e at 0 and b, d and c null. The guard in each public method and in onMeasure
     * keeps those fields from being read while the SDK stays reported disabled.
     */
    private og(Context context, int index, final au adConfig, final String placementId,
               final hh adMetricsReportingConfig, mg.a adEventListener, sy environment,
               le touchDataRecorder, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
        // With the SDK disabled the view stays empty
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/og;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V")) {
            return;
        }
        e = index;
        b = new on(context);
        // Color value 0 is fully transparent in Android's ARGB encoding, so b draws no background
        // of its own.
        ViewUtils.setBackgroundColor(b, 0);
        ViewUtils.generateViewId(b);
        d = new oh(context, true, false, placementId, adConfig, adMetricsReportingConfig,
                adEventListener, environment, touchDataRecorder);
        c = new RelativeLayout(context);
        // c gets the shared static params, so it wraps its content in both directions.
        c.setLayoutParams(a);
        ViewUtils.generateViewId(c);
    }

    /**
     * Delegates all setup to the private constructor. It then logs and calls stopMeasure with the
     * same signature string the private constructor passed to startMeasureIfSDKEnabled.
     */
    public og(Context context, int index, final au adConfig, final String placementId,
              final hh adMetricsReportingConfig, mg.a adEventListener, sy environment,
              le touchDataRecorder) {
        this(context, index, adConfig, placementId, adMetricsReportingConfig, adEventListener, environment,
                touchDataRecorder, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/og;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/au;Ljava/lang/String;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
    }

    public void a(ar content, av actionInfo, String adReportUrl, final String iconUrl,
                  @Nullable oh.b callback) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;->a(Lcom/facebook/ads/internal/ar;Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/lang/String;Lcom/facebook/ads/internal/oh$b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/og;->a(Lcom/facebook/ads/internal/ar;Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/lang/String;Lcom/facebook/ads/internal/oh$b;)V");
        safedk_og_a_de44da4ed1c9d181410ce2b6748c64e5(content, actionInfo, adReportUrl, iconUrl, callback);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;->a(Lcom/facebook/ads/internal/ar;Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/lang/String;Lcom/facebook/ads/internal/oh$b;)V");
    }

    /**
     * Sends actionInfo, adReportUrl, a fresh empty HashMap and the nullable callback to d. It then
     * gives b and e to a new od and passes it iconUrl. Because each call builds its own map, no
     * extras carry over between calls.
     */
    public void safedk_og_a_de44da4ed1c9d181410ce2b6748c64e5(ar content, final av actionInfo, final String adReportUrl, final String iconUrl,
                       oh.b callback) {
        d.a(actionInfo, adReportUrl, new HashMap<>(), callback);
        new od(b).a(e, e).a(iconUrl);
    }

    public void a(final av actionInfo, final String adReportUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/og;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;)V");
        safedk_og_a_a4582d700fd87b15268cd6155b9628f0(actionInfo, adReportUrl);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;)V");
    }

    /**
     * Like the five-argument form but without the icon or callback: it only forwards to d.b, again
     * with a fresh empty map.
     */
    public void safedk_og_a_a4582d700fd87b15268cd6155b9628f0(final av actionInfo, final String adReportUrl) {
        d.b(actionInfo, adReportUrl, new HashMap<>());
    }

    public void a(final boolean visible) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/og;->a(Z)V");
        safedk_og_a_58ddb354cfd3c893609afd121b1545bd(visible);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;->a(Z)V");
    }

    /**
     * false maps to GONE rather than INVISIBLE, so the hidden part also gives up its space in the
     * layout.
     */
    public void safedk_og_a_58ddb354cfd3c893609afd121b1545bd(final boolean visible) {
        d.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void b(boolean enabled) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/og;->b(Z)V");
        safedk_og_b_9fa5d6a853a4f899dbba916c69ec5671(enabled);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;->b(Z)V");
    }

    /**
     * Sets the action state on d, then shows d only when its text is non-empty. Text "" or null,
     * which TextUtils.isEmpty treats as empty, leaves visibility as it was. A call with false and
     * text "Install" still makes d visible.
     */
    public void safedk_og_b_9fa5d6a853a4f899dbba916c69ec5671(boolean enabled) {
        d.setActionEnabled(enabled);
        if (!TextUtils.isEmpty(d.getText())) {
            // Goes through the public wrapper, so this nested call logs and times itself again
            // inside the outer b measurement.
            a(true);
        }
    }

    public final oh getCTAButton() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;->getCTAButton()Lcom/facebook/ads/internal/oh;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, d is not returned; the caller gets whatever
            // DexBridge.generateEmptyObject builds for the oh type descriptor.
            return (oh) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/oh;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/og;->getCTAButton()Lcom/facebook/ads/internal/oh;");
        oh ctaButton = safedk_og_getCTAButton_91794ed6e6fc6b7791377ca9a6d641da();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;->getCTAButton()Lcom/facebook/ads/internal/oh;");
        return ctaButton;
    }

    public oh safedk_og_getCTAButton_91794ed6e6fc6b7791377ca9a6d641da() {
        return d;
    }

    @VisibleForTesting
    public final ImageView getIconView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/og;->getIconView()Landroid/widget/ImageView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Returns a new ImageView with no parent on the SafeDK application context each time,
            // not b, so changes to it never show in this layout.
            return (new ImageView(SafeDK.getInstance().getApplicationContext()));
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/og;->getIconView()Landroid/widget/ImageView;");
        ImageView imageView = safedk_og_getIconView_6eb4f70e4fbf0f7fd35753d6f5e6d64d();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/og;->getIconView()Landroid/widget/ImageView;");
        return imageView;
    }

    @VisibleForTesting
    public ImageView safedk_og_getIconView_6eb4f70e4fbf0f7fd35753d6f5e6d64d() {
        return b;
    }

    /**
     * Unlike the public methods, this neither logs nor times. When the SDK is disabled it sets a 0
     * by 0 size so the view takes no space; otherwise LinearLayout measures as usual.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
