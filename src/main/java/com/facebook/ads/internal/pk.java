/*
 * Builds a framed ad view in three layers, with sizes chosen from the orientation value
 * adData.k(): a center-cropped image, a full-size tinted FrameLayout over it, and a third
 * FrameLayout holding a pj centred inside it. The public constructor runs the private one and then
 * stops the timing that the private one starts through DexBridge. If DexBridge reports the SDK
 * off, construction stops before any child is added. Text reaches the view only through a(...),
 * which forwards it to the pj, and onMeasure shrinks the view to zero while the SDK is off.
 */
package com.facebook.ads.internal;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class pk extends FrameLayout {
    /**
     * Set by the private constructor only after the SDK check passes; it stays null if the
     * constructor returns early.
     */
    pj a;

    public pk(oz adData, au config, int width, int height, oh.b actionCallback) {
        // The private constructor runs first, so the stopMeasure below closes the measurement that
        // constructor opened with startMeasureIfSDKEnabled.
        this(adData, config, width, height, actionCallback, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pk;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/oh$b;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pk;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/oh$b;)V");
    }

    private pk(oz adData, au config, int width, int height, oh.b actionCallback, StartTimeStats stats) {
        // adData.a() supplies the Context, and the super call must come first, so the bare frame
        // exists even when the SDK check below ends construction.
        super(adData.a());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pk;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/oh$b;)V");
        // When this returns false the frame keeps no children and field a stays null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pk;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/oh$b;)V")) {
            return;
        }
        boolean swapDimensions;
        int imgHeight;
        int imgWidth;
        LayoutParams actionBarContainerParams;
        // Any k() value other than 1 turns on the swap.
        if (adData.k() == 1) {
            swapDimensions = false;
        } else {
            swapDimensions = true;
        }
        // Trace: k() == 1 with width 1080 gives imgWidth 1080 and imgHeight equal to the display's
        // widthPixels; any other k() gives imgWidth equal to heightPixels and imgHeight equal to
        // the height argument.
        if (swapDimensions) {
            imgWidth = ViewUtils.displayMetrics.heightPixels;
        } else {
            imgWidth = width;
        }
        if (swapDimensions) {
            imgHeight = height;
        } else {
            imgHeight = ViewUtils.displayMetrics.widthPixels;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The computed size is handed to od before the image source, which is read from the first
        // entry of adData.g().d().
        new od(imageView, 12, 8).a(imgWidth, imgHeight).a(gy.m(getContext())).a(((ay) adData.g().d().get(0)).c().h());
        LayoutParams factorActionBarContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With no params FrameLayout fills the whole frame, and as the first child the image is
        // drawn beneath every later child.
        addView(imageView);
        FrameLayout actionBarContainer = new FrameLayout(adData.a());
        // Added second and sized to the whole frame, so its background tint covers the image.
        addView(actionBarContainer, factorActionBarContainerParams);
        actionBarContainer.setBackgroundColor(-1507645649);
        // With the swap the content is height wide and fills the height.
        // Otherwise it fills the width and is width tall.
        LayoutParams contentParams = new LayoutParams(swapDimensions ? height : LayoutParams.MATCH_PARENT, swapDimensions ? LayoutParams.MATCH_PARENT : width);
        // Pins the content area to the top edge.
        contentParams.gravity = Gravity.TOP;
        FrameLayout adContainer = new FrameLayout(adData.a());
        // Added last, so the pj inside it is drawn over the tinted layer.
        addView(adContainer, contentParams);
        this.a = new pj(adData, config, actionCallback);
        actionBarContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // pj sits centred in the content area.
        actionBarContainerParams.gravity = Gravity.CENTER;
        // MATCH_PARENT width makes pj span the content area's full width; only its height follows
        // its content.
        adContainer.addView(this.a, actionBarContainerParams);
    }

    public void safedk_pk_a_e19ec90ff7209b4b89a13915118aa88c(String title, String subtitle, String butttonText, boolean shouldSetTitleMaxLines, boolean shouldSetSubtitleMaxLines) {
        // Forwards all five arguments unchanged to the pj built in the constructor.
        this.a.a(title, subtitle, butttonText, shouldSetTitleMaxLines, shouldSetSubtitleMaxLines);
    }

    public void a(String title, String subtitle, String butttonText, boolean shouldSetTitleMaxLines, boolean shouldSetSubtitleMaxLines) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pk;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
        // With the SDK off the call is dropped and no text reaches the pj.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pk;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
        safedk_pk_a_e19ec90ff7209b4b89a13915118aa88c(title, subtitle, butttonText, shouldSetTitleMaxLines, shouldSetSubtitleMaxLines);
        stats.stopMeasure("Lcom/facebook/ads/internal/pk;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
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
}
