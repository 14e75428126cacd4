/*
 * Builds a native-ad view as a FrameLayout holding one full-size vertical LinearLayout whose rows
 * depend on the hz layout type. Type d gets a header row of static height a and a 180-unit media
 * row, type c only the media row, and every type then gets an ok content row whose height comes
 * from a(hz). The constructor also fills list e with the media, icon and call-to-action views,
 * which getViewsForInteraction hands out. The constructor, static initializer and most methods
 * log, time themselves through StartTimeStats and run their body only while DexBridge reports the
 * com.facebook.ads SDK enabled; otherwise they return placeholder results or do nothing.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class ho extends FrameLayout implements qm {
    /**
     * Header row height in pixels, shared by every instance.
     */
    private static int a;
    private NativeAdStyle b;
    private ht c;
    private AdOptionsView d;
    /**
     * Interactive views, in order: media view (types c and d only), icon view, call-to-action
     * view.
     */
    private ArrayList<View> e;

    /**
     * Does all layout work; when startMeasureIfSDKEnabled reports the SDK disabled it returns
     * before assigning any field, leaving b, c, d and e null and the frame empty.
     */
    private ho(Context context, ht adController, AdOptionsView adOptionsView, MediaView mediaView, View decorView, hz layoutType, NativeAdStyle adStyle, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ht;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Landroid/view/View;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/hy;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ho;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ht;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Landroid/view/View;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/hy;)V")) {
            return;
        }
        this.b = adStyle;
        this.c = adController;
        this.d = adOptionsView;
        this.e = new ArrayList<>();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Case d has no break, so it runs on into case c: d builds the header and then the media
        // row, c only the media row, and other types skip both and get just the content row.
        switch (layoutType) {
            case d:
                or nativeAdHeaderView = new or(getContext(), this.c, this.b);
                // The header height a is already in pixels, 110 times density, e.g. 275 px at
                // density 2.5.
                nativeAdHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, a));
                if (nativeAdHeaderView != null) {
                    linearLayout.addView(nativeAdHeaderView);
                }
            case c:
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                // The media row is fixed at 180 density units, e.g. 360 px at density 2.0; a(hz)
                // subtracts this same 180 when sizing the content row for types c and d.
                relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (180.0f * ViewUtils.density)));
                ViewUtils.setBackgroundColor(relativeLayout, this.b.getPrimaryColor());
                if (mediaView != null) {
                    relativeLayout.addView(mediaView);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (180.0f * ViewUtils.density));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // mediaView gets its layout params only when present, matching the null check
                // above, so layouts c and d accept the null allowed by the public constructor.
                if (mediaView != null) {
                    mediaView.setLayoutParams(layoutParams);
                }
                if (relativeLayout != null) {
                    linearLayout.addView(relativeLayout);
                }
                // Only types c and d reach this, so the media view is the first entry of e just
                // for them.
                this.e.add(mediaView);
                break;
        }
        // The content view shares the controller and style with the header; its sixth argument is
        // true only for types c and b, and its last is the unscaled height from a(hz).
        ok nativeAdContentView = new ok(getContext(), this.c, this.b, decorView, this.d, layoutType == hz.c || layoutType == hz.b, a(layoutType));
        // a(layoutType) returns unscaled units and is multiplied by ViewUtils.density here, while the static
        // field a is already scaled in the static initializer, so the two must not be mixed.
        nativeAdContentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (a(layoutType) * ViewUtils.density)));
        if (nativeAdContentView != null) {
            linearLayout.addView(nativeAdContentView);
        }
        // Icon and call-to-action views are registered for every layout type, after any media
        // view.
        this.e.add(nativeAdContentView.getIconView());
        this.e.add(nativeAdContentView.getCallToActionView());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (linearLayout != null) {
            addView(linearLayout, layoutParams2);
        }
    }

    /**
     * The private constructor does the layout first, and the timing measure is stopped only after
     * it returns, so the recorded time covers the whole build.
     */
    public ho(Context context, ht adController, AdOptionsView adOptionsView, @Nullable MediaView mediaView, View decorView, hz layoutType, NativeAdStyle adStyle) {
        this(context, adController, adOptionsView, mediaView, decorView, layoutType, adStyle, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ht;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Landroid/view/View;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/hy;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ho;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ht;Lcom/facebook/ads/AdOptionsView;Lcom/facebook/ads/MediaView;Landroid/view/View;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/hy;)V");
    }

    static {
        // Starts at 0 so the header height is defined even when the SDK is disabled and the
        // density-based value below is skipped.
        a = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ho;-><clinit>()V");
            safedk_ho_clinit_0ce0eb29f7a5998d25c84ea8c1204da4();
            stats.stopMeasure("Lcom/facebook/ads/internal/ho;-><clinit>()V");
        }
    }

    static void safedk_ho_clinit_0ce0eb29f7a5998d25c84ea8c1204da4() {
        // The header height is computed once per class load from ViewUtils.density, so it does not track later
        // changes to ViewUtils.density.
        a = (int) (110.0f * ViewUtils.density);
    }

    /**
     * Content-row height in unscaled units from layoutType.b(): for d half of what remains after
     * the 180-unit media row, for c the whole remainder, for e, a and b the full value, otherwise
     * 0. If b() were 300, d gives 60, c gives 120 and a gives 300; integer division drops the
     * remainder, so 301 also gives 60 for d.
     */
    private static int safedk_ho_a_57919a42732f3c27220883615a48d15b(hz layoutType) {
        switch (layoutType) {
            case d:
                return (layoutType.b() - 180) / 2;
            case c:
                return layoutType.b() - 180;
            case e:
            case a:
            case b:
                return layoutType.b();
            default:
                return 0;
        }
    }

    /**
     * Forwards to the controller's A() through the SDK gate; when the SDK is disabled nothing
     * happens.
     */
    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;->a()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ho;->a()V");
            safedk_ho_a_d91bf542426ca23e85dc8f6ac02334b0();
            stats.stopMeasure("Lcom/facebook/ads/internal/ho;->a()V");
        }
    }

    /**
     * Uses the same ht controller that was handed to the header and content views.
     */
    public void safedk_ho_a_d91bf542426ca23e85dc8f6ac02334b0() {
        this.c.A();
    }

    /**
     * When enabled this frame itself is returned; when disabled, a fresh empty View on the SafeDK
     * application context is returned, so callers still receive a view.
     */
    @Override
    public View getView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;->getView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ho;->getView()Landroid/view/View;");
        View viewInternal = safedk_ho_getView_7d53be1295dbab414add45eee53ebfc1();
        stats.stopMeasure("Lcom/facebook/ads/internal/ho;->getView()Landroid/view/View;");
        return viewInternal;
    }

    public View safedk_ho_getView_7d53be1295dbab414add45eee53ebfc1() {
        return this;
    }

    /**
     * Returns the list e itself, not a copy, so callers share it with this view; when disabled,
     * DexBridge.generateEmptyObject supplies the placeholder list.
     */
    @Override
    public ArrayList<View> getViewsForInteraction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;->getViewsForInteraction()Ljava/util/ArrayList;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (ArrayList) DexBridge.generateEmptyObject("Ljava/util/ArrayList;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ho;->getViewsForInteraction()Ljava/util/ArrayList;");
        ArrayList<View> viewsForInteractionInternal = safedk_ho_getViewsForInteraction_e342c1e62ab757dc490ddcfea7e498c2();
        stats.stopMeasure("Lcom/facebook/ads/internal/ho;->getViewsForInteraction()Ljava/util/ArrayList;");
        return viewsForInteractionInternal;
    }

    public ArrayList<View> safedk_ho_getViewsForInteraction_e342c1e62ab757dc490ddcfea7e498c2() {
        return this.e;
    }

    /**
     * Timing wrapper around the height calculation; returns 0 when the SDK is disabled.
     */
    private static int a(hz layoutType) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ho;->a(Lcom/facebook/ads/internal/hz;)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ho;->a(Lcom/facebook/ads/internal/hz;)I");
        int layoutHeightInternal = safedk_ho_a_57919a42732f3c27220883615a48d15b(layoutType);
        stats.stopMeasure("Lcom/facebook/ads/internal/ho;->a(Lcom/facebook/ads/internal/hz;)I");
        return layoutHeightInternal;
    }

    /**
     * With the SDK disabled the view measures as 0 by 0 and takes no space; otherwise normal
     * FrameLayout measurement applies.
     */
    @Override // android.widget.FrameLayout, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
