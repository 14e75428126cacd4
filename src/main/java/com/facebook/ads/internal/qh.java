/*
 * Puts an ImageView inside the inherited oo layout and, on a(url), hands that ImageView to an od
 * and calls its a() and then a(url). Each entry point first checks whether DexBridge reports the
 * com.facebook.ads SDK as enabled. The public constructor delegates to the private one, which
 * starts a StartTimeStats measure only when enabled and then builds the child. The public
 * constructor then stops that measure. While disabled, the view has no child and measures 0 by 0.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class qh extends oo {

    /**
     * Stays null when the private constructor returned early because the SDK was disabled.
     */
    private ImageView a;

    private qh(final Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qh;-><init>(Landroid/content/Context;)V");

        // The view stays empty while the SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qh;-><init>(Landroid/content/Context;)V")) {
            return;
        }

        a = new ImageView(context);
        // Lets the ImageView change its bounds to keep the drawable's aspect ratio.
        a.setAdjustViewBounds(true);

        // Width follows the content and height fills the parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        if (a != null) {
            addView(a, lp);
        }
    }

    public qh(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qh;-><init>(Landroid/content/Context;)V");
        // Closes the measure opened by startMeasureIfSDKEnabled in the private constructor, and
        // runs even when that constructor returned early.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qh;-><init>(Landroid/content/Context;)V");
    }

    /**
     * If the SDK was disabled at construction, a is still null when it is passed to od here.
     */
    public void safedk_qh_a_c1d7011ed171d6de174f8aa7cd6d345b(String url) {
        od imageLoadTask = new od(a);
        imageLoadTask.a();
        imageLoadTask.a(url);
    }

    public void a(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qh;->a(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qh;->a(Ljava/lang/String;)V");
        safedk_qh_a_c1d7011ed171d6de174f8aa7cd6d345b(url);
        stats.stopMeasure("Lcom/facebook/ads/internal/qh;->a(Ljava/lang/String;)V");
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
