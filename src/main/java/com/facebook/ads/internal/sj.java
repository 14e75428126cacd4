/*
 * Builds a centred, white, indeterminate progress spinner as an overlay for the video view
 * returned by getVideoView(). The view is shown when a() runs, and a() also registers listener a
 * on that view's event bus. An ri event then hides it, and b() unregisters the listener and hides
 * it as well. The ri events that make sh visible are the same ones that hide this view. As in sh,
 * each override checks DexBridge.isSDKEnabled first and falls back to the base behaviour when it
 * is off, and construction stops before the spinner is added in that case.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class sj extends qv {

    /**
     * Hides the spinner once an ri event arrives; its a() returns ri.class, the event class this
     * handler is written for.
     */
    private gr<ri> a = new gr<ri>() {
        @Override
        public void a(ri event) {
            setVisibility(GONE);
        }

        @Override
        public Class<ri> a() {
            return ri.class;
        }
    };

    /**
     * Builds the spinner. Each public constructor reaches this through the same chain of private
     * logging overloads used in sh, with defStyle 0 when none is given.
     */
    private sj(Context context, AttributeSet set, int defStyle, StartTimeStats stats) {
        super(context, set, defStyle);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // The view content is only built while the SDK is enabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 40 dp to raw pixels for both width and height; at density 2.0 that is 80
        // pixels, and any fractional result is truncated by the cast.
        int maxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);

        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();

        // Tints the indeterminate drawable opaque white; SRC_IN keeps the drawable's shape and
        // alpha and replaces only its colour.
        indeterminateDrawable.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                maxSize,
                maxSize
        );

        // Centres the spinner in this layout whatever size the overlay is given.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (progressBar != null)
            addView(progressBar, lp);

    }

    private sj(Context context, StartTimeStats stats) {
        // Delegates with a null attribute set; the matching stopMeasure is in the public
        // sj(Context).
        this(context, (AttributeSet) null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;)V");
    }

    private sj(Context context, AttributeSet set, StartTimeStats stats) {
        // Supplies defStyle 0 to the three-argument public constructor.
        this(context, set, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Makes the spinner visible each time a() runs, even if an earlier ri event hid it, and then
     * listens for the next ri event. With no video view it stays visible, with nothing to hide it
     * until b().
     */
    protected void safedk_sj_a_8d24cb2890617a9c222ba951e292a3da() {
        super.a();

        setVisibility(VISIBLE);

        if (getVideoView() != null)
            getVideoView().getEventBus().a(this.a);
    }

    /**
     * Unregisters the listener, then hides the spinner, and runs the base b() last.
     */
    protected void safedk_sj_b_66c95a4e5442a92041385f04f8a13cdc() {

        if (getVideoView() != null)
            getVideoView().getEventBus().b(a);

        setVisibility(GONE);
        super.b();
    }

    public sj(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;)V");
    }

    public sj(Context context, AttributeSet set) {
        this(context, set, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public sj(Context context, AttributeSet set, int defStyle) {
        this(context, set, defStyle, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sj;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * With the SDK disabled only the base a() runs, so the spinner is neither forced visible nor
     * listening for ri events.
     */
    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sj;->a()V");
        safedk_sj_a_8d24cb2890617a9c222ba951e292a3da();
        instance.stopMeasure("Lcom/facebook/ads/internal/sj;->a()V");
    }

    /**
     * With the SDK disabled only the base b() runs, and the spinner's visibility is left
     * unchanged.
     */
    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sj;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sj;->b()V");
        safedk_sj_b_66c95a4e5442a92041385f04f8a13cdc();
        instance.stopMeasure("Lcom/facebook/ads/internal/sj;->b()V");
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
}
