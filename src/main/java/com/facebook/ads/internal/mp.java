/*
 * Builds a padded image card whose center-cropped image view fills it over a half-transparent
 * white background. The padding comes from the screen density, computed once when the class loads.
 * Each public entry point first logs and checks through SafeDK's DexBridge whether the
 * com.facebook.ads SDK is enabled. When it is enabled, the call is timed with StartTimeStats and
 * handed to a matching safedk_ method. When it is disabled, the getters return a fresh empty view,
 * the constructor leaves the card without children, and onMeasure gives it zero size.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class mp extends hu {
    /**
     * Holds the card's only child; it stays null if the SDK was disabled when the constructor ran,
     * because the constructor returns before creating it.
     */
    private ImageView b;
    /**
     * Padding in pixels for all four sides; it keeps its initial 0 if the SDK was disabled when
     * the class loaded.
     */
    private static int a;

    static {
        a = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mp;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mp;-><clinit>()V");
            safedk_mp_clinit_28ac491c913f31142bb95ef5d1d1e81f();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/mp;-><clinit>()V");
        }
    }

    static void safedk_mp_clinit_28ac491c913f31142bb95ef5d1d1e81f() {
        // The density is truncated to an int, so a density of 2.75 gives 2 px of padding and 0.75
        // gives 0.
        a = (int) (ViewUtils.density * 1.0f);
    }

    /**
     * The StartTimeStats argument is not read; it only gives this constructor a signature distinct
     * from the public one, which chains here and then stops the measurement that
     * startMeasureIfSDKEnabled began.
     */
    private mp(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mp;-><init>(Landroid/content/Context;)V");
        // With the SDK turned off the card stays empty
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/mp;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // The image view is created, styled and attached only on the SDK-enabled path.
        b = new SquareImageView(context);
        b.setScaleType(ImageView.ScaleType.CENTER_CROP);
        kr.a(b, kr.n);
        if (b != null) {
            addView(b, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The color is ARGB with alpha 0x80, so a white background at about half opacity is drawn
        // behind the image.
        ViewUtils.setBackgroundColor(b, 0x80FFFFFF);
        // Equal padding insets the image by a pixels from each edge of the card.
        setPadding(a, a, a, a);
    }
    /**
     * Unwrapped getter that returns the image view as the ad contents; it yields null if
     * construction returned early.
     */
    public View safedk_mp_getAdContentsView_b6976c3a9af59fb4ac29aceb21c73c67() {
        return b;
    }
    public ImageView safedk_mp_getImageCardView_ccb398a8f22c1abdfbf01a9b4d7195c5() {
        return b;
    }
    /**
     * Closes the timing that the private constructor opened, after its body has finished.
     */
    public mp(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mp;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/mp;-><init>(Landroid/content/Context;)V");
    }
    @Override
    public View getAdContentsView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mp;->getAdContentsView()Landroid/view/View;");
        // With the SDK disabled, callers get a new empty View rather than the card's image view.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mp;->getAdContentsView()Landroid/view/View;");
        View result =                 safedk_mp_getAdContentsView_b6976c3a9af59fb4ac29aceb21c73c67();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/mp;->getAdContentsView()Landroid/view/View;");
        return result;
    }
    public ImageView getImageCardView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mp;->getImageCardView()Landroid/widget/ImageView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mp;->getImageCardView()Landroid/widget/ImageView;");
        ImageView result =                 safedk_mp_getImageCardView_ccb398a8f22c1abdfbf01a9b4d7195c5();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/mp;->getImageCardView()Landroid/widget/ImageView;");
        return result;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the card measures as 0 by 0, so it takes no room in its parent.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
