/*
 * Sizes a view as a square on top of the superclass on, and wraps its construction, measuring and
 * scale-type changes in SafeDK timing calls. The public constructor logs first, and the private
 * constructor starts a measure before the superclass constructor runs. The public constructor then
 * stops that measure. When the SDK is enabled, setScaleType only records the type, and
 * measureSquare hands it to the superclass after sizing. When it is disabled, both overrides defer
 * to the superclass, and onMeasure then forces a 0 by 0 size.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SquareScaleTypeImageView extends on {

    /**
     * Pending scale type, set through storeScaleType. It stays null until then, and in that case
     * measureSquare does not touch the superclass scale type.
     */
    @Nullable
    private ImageView.ScaleType scaleType;

    private SquareScaleTypeImageView(Context context, StartTimeStats stats) {
        // startConstructionMeasure runs as the argument to super, so the log and the measure start
        // happen before the superclass constructor.
        super(startConstructionMeasure(context));
    }

    public SquareScaleTypeImageView(Context context) {
        this(context, logConstruction());
        // Ends the measure started in startConstructionMeasure, after all superclass construction
        // is done.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/mz;-><init>(Landroid/content/Context;)V");
    }

    // Runs before the delegating constructor call.
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mz;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    // Runs before the super constructor call; both outcomes construct the view the same way.
    private static Context startConstructionMeasure(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mz;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/mz;-><init>(Landroid/content/Context;)V");
        return context;
    }

    public void storeScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Width and height receive the same size. If both modes are EXACTLY at 400 and 250, the view
     * is 250 square. If only the height is EXACTLY at 250 and the width size is 0, the maxWidth >
     * 0 check fails and 250 is used. Other mode pairs fall to the superclass measure.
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

        // Runs after sizing, so a scale type set while the SDK was enabled reaches the superclass
        // only at the next measure.
        if (this.scaleType != null) {
            super.setScaleType(this.scaleType);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mz;->onMeasure(II)V");
        // The superclass measure still runs when the SDK is disabled, but its dimensions are then
        // overwritten with 0 by 0.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mz;->onMeasure(II)V");
        measureSquare(widthMeasureSpec, heightMeasureSpec);
        stats.stopMeasure("Lcom/facebook/ads/internal/mz;->onMeasure(II)V");
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mz;->setScaleType(Landroid/widget/ImageView$ScaleType;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setScaleType(scaleType);
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mz;->setScaleType(Landroid/widget/ImageView$ScaleType;)V");
        // Defers the change; it reaches the superclass in measureSquare.
        storeScaleType(scaleType);
        stats.stopMeasure("Lcom/facebook/ads/internal/mz;->setScaleType(Landroid/widget/ImageView$ScaleType;)V");
    }

}
