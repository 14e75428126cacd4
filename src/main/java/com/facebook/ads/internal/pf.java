/*
 * Shows one centred pg that holds the media and the views from viewConfig.h() and viewConfig.i(),
 * and sizes it from the ad's aspect ratio. The static block caches the screen width in c. a()
 * derives a height from c, caps it so some screen height stays free, hands it to d and keeps it in
 * e, which getExactMediaHeightIfAvailable reports. Each method times its safedk_ body only while
 * DexBridge reports the SDK as enabled.
 */
package com.facebook.ads.internal;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class pf extends ox {
    /**
     * Screen width in pixels from the system display metrics; it stays 0 if the SDK was disabled
     * at class load.
     */
    private static int c = 0;
    /**
     * Last media height applied by a(); it is 0 until a() runs with a positive aspect ratio.
     */
    private int e;
    /**
     * Created only when the constructor runs with the SDK enabled.
     */
    private pg d;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pf;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pf;-><clinit>()V");
            safedk_pf_clinit_0e2b49980c1049a041feaf23a41984de();
            instance.stopMeasure("Lcom/facebook/ads/internal/pf;-><clinit>()V");
        }
    }

    static void safedk_pf_clinit_0e2b49980c1049a041feaf23a41984de() {
        c = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // The StartTimeStats argument only separates this overload from the public constructor.
    private pf(oz viewConfig, au adData, StartTimeStats startTimeStats) {
        super(viewConfig, adData, true);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pf;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
        // With the SDK disabled, the constructor returns here, so d stays null and no child is
        // added.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pf;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V")) {
            return;
        }
        this.d = new pg(viewConfig.a(), viewConfig.d());
        this.d.a(viewConfig.h(), viewConfig.i());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        if (this.d != null) {
            addView(this.d, layoutParams);
        }
    }

    /**
     * Base handling runs first. The height is then the width minus the two a_4 margins, divided by
     * the ratio, and cut down so that at least pj.a pixels of screen height remain. For example,
     * on a 1920-pixel-high screen with pj.a = 300, a computed 1700 leaves 220, which is less than
     * 300, so the height becomes 1620. A ratio that is zero, negative or NaN skips the update and
     * leaves e unchanged.
     */
    public void safedk_pf_a_1884d8114640fd465a595d079bc73741(ay adInfo, String str, double aspectRatio, Bundle bundle) {
        super.a(adInfo, str, aspectRatio, bundle);
        if (aspectRatio > 0.0d) {
            int height = (int) (((double) (c - (a_4 * 2))) / aspectRatio);
            // The height limit comes from ViewUtils.displayMetrics, while the width in c comes
            // from Resources.getSystem().
            if (ViewUtils.displayMetrics.heightPixels - height < pj.a) {
                height = ViewUtils.displayMetrics.heightPixels - pj.a;
            }
            this.d.a(height);
            // Storing the applied height lets getExactMediaHeightIfAvailable report the same value
            // that d was given.
            this.e = height;
        }
    }

    public int safedk_pf_getExactMediaHeightIfAvailable_49fd78ac02e718d0f96b78cb10709ae9() {
        return this.e;
    }

    public pf(oz viewConfig, au adData) {
        this(viewConfig, adData, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pf;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pf;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
    }

    /**
     * While disabled, only the base class runs, so neither d's height nor e changes.
     */
    @Override
    public void a(ay adInfo, String str, double aspectRatio, @Nullable Bundle bundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pf;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(adInfo, str, aspectRatio, bundle);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pf;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        safedk_pf_a_1884d8114640fd465a595d079bc73741(adInfo, str, aspectRatio, bundle);
        instance.stopMeasure("Lcom/facebook/ads/internal/pf;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
    }

    /**
     * Reports true when the SDK is enabled and false when it is disabled.
     */
    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pf;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pf;->a()Z");
        boolean result = safedk_pf_a_fd0270651705b26c1b7a147b6c621d5d();
        instance.stopMeasure("Lcom/facebook/ads/internal/pf;->a()Z");
        return result;
    }

    /**
     * While disabled, this calls the base method but returns 0 instead of e.
     */
    @Override
    public int getExactMediaHeightIfAvailable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pf;->getExactMediaHeightIfAvailable()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.getExactMediaHeightIfAvailable();
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pf;->getExactMediaHeightIfAvailable()I");
        int result = safedk_pf_getExactMediaHeightIfAvailable_49fd78ac02e718d0f96b78cb10709ae9();
        instance.stopMeasure("Lcom/facebook/ads/internal/pf;->getExactMediaHeightIfAvailable()I");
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

    public boolean safedk_pf_a_fd0270651705b26c1b7a147b6c621d5d() {
        return true;
    }
}
