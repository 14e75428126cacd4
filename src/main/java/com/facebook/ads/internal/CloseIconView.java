/*
 * Draws a round close button, a grey-outlined circle with a translucent dark fill and a white X,
 * and places it in the top-right corner of a RelativeLayout parent. Each public constructor logs
 * the call, starts a timing measurement whose result says whether the SDK is enabled, and hands
 * both to a private constructor; that constructor does the real setup only when enabled and stops
 * the measurement at the end. onDraw and onMeasure apply the same check, so a disabled view draws
 * no icon and measures as 0×0. The paints are created only when showIcon is true, and drawIcon
 * reads them only under that same flag.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Custom view that draws a default "close" icon
 */
public class CloseIconView extends View {
    private Paint outlinePaint;
    private Paint fillPaint;
    private Paint crossPaint;
    private int size;
    private boolean showIcon;

    public CloseIconView(Context context) {
        // Java evaluates the arguments left to right, so the call is logged before its measurement
        // starts, and the private constructor receives the tracker plus the enabled flag.
        this(context,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;)V"));
    }

    /**
     * The chained call goes through the three-argument public constructor, which starts and stops
     * its own nested measurement before this one is stopped.
     */
    private CloseIconView(Context context, StartTimeStats stats, boolean sdkEnabled) {
        // the same defaults are used whether or not the SDK is enabled
        this(context, 60, true);
        stats.stopMeasure("Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;)V");
    }

    public CloseIconView(Context context, int size, boolean showIcon) {
        this(context, size, showIcon,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;IZ)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;IZ)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;IZ)V"));
    }

    /**
     * When sdkEnabled is false, size stays 0, showIcon stays false, the paints stay null and no
     * layout params are set, so drawIcon later skips all drawing.
     */
    private CloseIconView(Context context, int size, boolean showIcon, StartTimeStats stats, boolean sdkEnabled) {
        super(context);

        if (sdkEnabled) {
            // set size members
            this.size = size;

            // initialize paints for drawing
            this.showIcon = showIcon;
            if (this.showIcon) {
                this.outlinePaint = new Paint();
                this.outlinePaint.setColor(0xFFCCCCCC);
                this.outlinePaint.setStyle(Paint.Style.STROKE);
                // The 3-pixel outline width is why the fill circle is drawn 2 pixels smaller in
                // drawIcon, so the outline stays visible around it.
                this.outlinePaint.setStrokeWidth(3);
                this.outlinePaint.setAntiAlias(true);

                this.fillPaint = new Paint();
                this.fillPaint.setColor(0xB3444444);
                this.fillPaint.setStyle(Paint.Style.FILL);
                this.fillPaint.setAntiAlias(true);

                this.crossPaint = new Paint();
                this.crossPaint.setColor(0xFFFFFFFF);
                this.crossPaint.setStyle(Paint.Style.STROKE);
                this.crossPaint.setStrokeWidth(6);
                this.crossPaint.setAntiAlias(true);
            }

            // reposition to the top right corner and set size
            final RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams((int) (size * ViewUtils.density), (int) (size * ViewUtils.density));
            // Size is in dp and becomes pixels through ViewUtils.density, truncated to int; for
            // example 60 at density 2.0 gives 120×120. The two alignment rules only take effect
            // when the parent is a RelativeLayout.
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setLayoutParams(buttonLayoutParams);
        }

        // Stopping here means the measured time covers the paint and layout setup above.
        stats.stopMeasure("Lcom/facebook/ads/internal/mm;-><init>(Landroid/content/Context;IZ)V");
    }

    // Logs the call and returns the tracker that measures it.
    private static StartTimeStats logExecution(String signature) {
        Logger.d(signature);
        return StartTimeStats.getInstance();
    }

    // Logs the call and starts its measurement; returns whether the SDK is enabled.
    private static boolean startMeasure(String signature, String key) {
        Logger.d(signature);
        return DexBridge.startMeasureIfSDKEnabled(key);
    }

    protected void drawIcon(Canvas canvas) {
        if (this.showIcon) {
            // On API levels below 17, a hardware-accelerated canvas makes the view switch to a
            // software layer before it draws.
            if (canvas.isHardwareAccelerated() && (Build.VERSION.SDK_INT < 17)) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            final int width = getWidth();
            final int height = getHeight();
            // Using the shorter side keeps the icon square and fully inside a non-square view.
            final int size = Math.min(width, height);

            final int center = size / 2;
            // Example for a 120×120 view: center 60, radius 40 for the outline and 38 for the
            // fill.
            final int radius = center * 2 / 3;
            canvas.drawCircle(center, center, radius, this.outlinePaint);
            canvas.drawCircle(center, center, radius - 2, this.fillPaint);

            // For the same 120-pixel view, spacing is 40 and length 80, so the two strokes run
            // corner to corner across the middle-third box from (40,40) to (80,80).
            final int spacing = size / 3;
            final int length = spacing * 2;

            canvas.drawLine(spacing, spacing, length, length, this.crossPaint);
            canvas.drawLine(length, spacing, spacing, length, this.crossPaint);
        }
        // The superclass draw runs after the icon on every call, including when showIcon is false.
        super.onDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mm;->onDraw(Landroid/graphics/Canvas;)V");
        // When disabled, only the default View drawing runs and no measurement is taken.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mm;->onDraw(Landroid/graphics/Canvas;)V");
        drawIcon(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/mm;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A disabled view reports 0×0 and so takes no space in its parent.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
