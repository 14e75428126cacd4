/*
 * Lays out a full-width ad view: a pg media area fills the space above a CTA button that is pinned
 * to the bottom edge, and the media is sized from the ad's aspect ratio. The static block caches
 * the screen width in c, and a() later derives the media height from it. Each overridden method
 * logs, then checks DexBridge.isSDKEnabled. When the SDK is enabled, the method wraps its safedk_
 * body in StartTimeStats start/stop calls; when it is disabled, it falls back to super or returns
 * false. Construction is split so that the private constructor starts the timing and the public
 * one stops it.
 */
package com.facebook.ads.internal;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class pb extends ox {
    /**
     * Screen width in pixels, shared by every instance. It stays 0 if the SDK was disabled when
     * the class was loaded, because the static block then skips the assignment.
     */
    private static int c = 0;
    /**
     * Media container built in the constructor. It stays null when the constructor returns early
     * with the SDK disabled, so a() checks it before use.
     */
    private pg d;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pb;-><clinit>()V");
            safedk_pb_clinit_52d47f86babe038aca87a5f2a2873f89();
            instance.stopMeasure("Lcom/facebook/ads/internal/pb;-><clinit>()V");
        }
    }

    /**
     * Reads the system Resources, so the value is the whole display's width and needs no Context.
     */
    static void safedk_pb_clinit_52d47f86babe038aca87a5f2a2873f89() {
        c = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // The StartTimeStats argument only separates this overload from the public constructor.
    private pb(oz viewConfig, boolean flag, au adData, StartTimeStats startTimeStats) {
        super(viewConfig, adData, flag);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;-><init>(Lcom/facebook/ads/internal/oz;ZLcom/facebook/ads/internal/au;)V");
        // With the SDK disabled, the constructor returns here before any child is added and leaves
        // an empty view. The public constructor still calls stopMeasure afterwards.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pb;-><init>(Lcom/facebook/ads/internal/oz;ZLcom/facebook/ads/internal/au;)V")) {
            return;
        }
        this.d = new pg(viewConfig.a(), viewConfig.d());
        this.d.a(viewConfig.h(), viewConfig.i(), 10, getTitleDescContainer(), flag);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The CTA button sits at the bottom edge with an a_4 margin on each side.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(a_4, a_4, a_4, a_4);
        getCtaButton().setLayoutParams(layoutParams);

        // The frame wraps d so the media can be centred and inset by a_4 on the left and right,
        // while the frame itself takes all the height above the button.
        FrameLayout frameLayout = new FrameLayout(viewConfig.a());
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The media frame fills only the space over the CTA button; the button must already have
        // its id for this rule to resolve.
        layoutParams.addRule(RelativeLayout.ABOVE, getCtaButton().getId());
        frameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the media view centred vertically inside the frame.
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.setMargins(a_4, 0, a_4, 0);
        if (this.d != null) {
            frameLayout.addView(this.d, layoutParams2);
            if (frameLayout != null) {
                addView(frameLayout);
            }
        } else {
            addView(frameLayout);
        }
        oh ctaButton = getCtaButton();
        if (ctaButton != null) {
            addView(ctaButton);
        }
    }

    /**
     * Runs the base handling first, then sets the media height so that the ad keeps its aspect
     * ratio across the screen width minus the two a_4 margins. For example, c = 1080, a_4 = 24 and
     * aspectRatio 1.5 give (1080 - 48) / 1.5 = 688 pixels; the int cast truncates any fraction. A
     * ratio that is zero, negative or NaN fails the > 0 test and leaves the height unchanged.
     */
    public void safedk_pb_a_297a75929de353f7685540299c3286a7(ay adInfo, String str, double aspectRatio, Bundle bundle) {
        super.a(adInfo, str, aspectRatio, bundle);
        if (aspectRatio > 0.0d && this.d != null) {
            this.d.a((int) (((double) (c - (a_4 * 2))) / aspectRatio));
        }
    }

    /**
     * Public entry point. The private overload runs the layout inside a measurement opened by
     * startMeasureIfSDKEnabled, and this constructor closes it with stopMeasure.
     */
    public pb(oz viewConfig, boolean flag, au adData) {
        this(viewConfig, flag, adData, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;-><init>(Lcom/facebook/ads/internal/oz;ZLcom/facebook/ads/internal/au;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pb;-><init>(Lcom/facebook/ads/internal/oz;ZLcom/facebook/ads/internal/au;)V");
    }

    /**
     * While the SDK is disabled only the base class handles the ad, so the media height is not
     * adjusted.
     */
    @Override
    public void a(ay adInfo, String str, double aspectRatio, @Nullable Bundle bundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(adInfo, str, aspectRatio, bundle);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pb;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        safedk_pb_a_297a75929de353f7685540299c3286a7(adInfo, str, aspectRatio, bundle);
        instance.stopMeasure("Lcom/facebook/ads/internal/pb;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
    }

    /**
     * Gives false on both paths, because the enabled body also returns false.
     */
    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pb;->a()Z");
        boolean result = safedk_pb_a_d167a6bfc154ffbccef8c62845d82b88();
        instance.stopMeasure("Lcom/facebook/ads/internal/pb;->a()Z");
        return result;
    }

    /**
     * When disabled, this calls super.d() but discards its result; both paths give false.
     */
    @Override
    protected boolean d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.d();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pb;->d()Z");
        boolean result = safedk_pb_d_ebd16f4cb96bec40d13436d4b73f5b6d();
        instance.stopMeasure("Lcom/facebook/ads/internal/pb;->d()Z");
        return result;
    }

    /**
     * Same pattern as d(): the disabled path calls super.f() and ignores it, and the enabled body
     * returns false.
     */
    @Override
    protected boolean f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pb;->f()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.f();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pb;->f()Z");
        boolean result = safedk_pb_f_fbbfc3678092f1c1e845ee175de95de9();
        instance.stopMeasure("Lcom/facebook/ads/internal/pb;->f()Z");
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

    /**
     * Enabled bodies for a(), d() and f(); each returns a constant false.
     */
    public boolean safedk_pb_a_d167a6bfc154ffbccef8c62845d82b88() {
        return false;
    }

    protected boolean safedk_pb_d_ebd16f4cb96bec40d13436d4b73f5b6d() {
        return false;
    }

    protected boolean safedk_pb_f_fbbfc3678092f1c1e845ee175de95de9() {
        return false;
    }
}
