/*
 * Measures an image view as a square and wraps its construction, measuring and scale-type changes
 * in SafeDK timing calls. When the SDK is enabled, setScaleType only stores the type, and
 * measureSquare applies it on the next measure pass. When it is disabled, setScaleType passes
 * straight to ImageView and onMeasure reports a 0 by 0 size.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SquareImageView extends ImageView {

    /**
     * Holds a scale type back until the next measure. While it is null, measureSquare leaves the
     * view's current scale type alone.
     */
    @Nullable
    private ImageView.ScaleType scaleType;

    /**
     * Takes the StartTimeStats argument only so that logConstruction is evaluated before super is
     * reached.
     */
    private SquareImageView(Context context, StartTimeStats stats) {
        super(startConstructionMeasure(context));
    }

    public SquareImageView(Context context) {
        this(context, logConstruction());
        // Stops the measure that startConstructionMeasure began, once ImageView construction has
        // finished.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nd;-><init>(Landroid/content/Context;)V");
    }

    // Runs before the delegating constructor call.
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nd;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    // Runs before the super constructor call; both outcomes construct the view the same way.
    private static Context startConstructionMeasure(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nd;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nd;-><init>(Landroid/content/Context;)V");
        return context;
    }

    public void storeScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Uses one side for both dimensions. With width EXACTLY 300 and height AT_MOST 200 the view is
     * min(300, 200) = 200 square. With a height size of 0 the maxHeight > 0 check fails, so the
     * width 300 is used alone. If neither side is EXACTLY, ImageView's own measure decides and the
     * result need not be square.
     */
    protected void measureSquare(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int size = Math.min(maxWidth, maxHeight);
            setMeasuredDimension(size, size);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int size = maxWidth;
            if (maxHeight > 0) {
                size = Math.min(maxWidth, maxHeight);
            }
            setMeasuredDimension(size, size);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int size = maxHeight;
            if (maxWidth > 0) {
                size = Math.min(maxWidth, maxHeight);
            }
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // A setScaleType call made while the SDK was enabled takes effect only here, at the next
        // measure.
        if (this.scaleType != null) {
            super.setScaleType(this.scaleType);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nd;->onMeasure(II)V");
        // With the SDK disabled, ImageView's measure still runs, but its result is replaced by 0
        // by 0.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nd;->onMeasure(II)V");
        measureSquare(widthMeasureSpec, heightMeasureSpec);
        stats.stopMeasure("Lcom/facebook/ads/internal/nd;->onMeasure(II)V");
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nd;->setScaleType(Landroid/widget/ImageView$ScaleType;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setScaleType(scaleType);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/nd;->setScaleType(Landroid/widget/ImageView$ScaleType;)V");
        // Only stores the type, so the view does not change until measureSquare runs.
        storeScaleType(scaleType);
        stats.stopMeasure("Lcom/facebook/ads/internal/nd;->setScaleType(Landroid/widget/ImageView$ScaleType;)V");
    }

}
