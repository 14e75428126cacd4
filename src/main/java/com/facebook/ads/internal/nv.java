/*
 * A determinate progress bar from 0 to 100 whose fill is a left-anchored clipped color layer over
 * a transparent one, drawn above a 2-pixel translucent strip across its top. onMeasure sizes the
 * strip to the measured width, and onDraw paints it before the progress layers. Each override
 * first asks DexBridge whether the "com.facebook.ads" key is enabled. If it is not, the bar
 * behaves as a plain ProgressBar; otherwise the override runs the matching safedk_ method between
 * StartTimeStats start and stop calls.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class nv extends ProgressBar {
    /**
     * Strip color a and fill color b stay 0 unless the static initializer runs with the SDK key
     * enabled.
     */
    private static int a = 0;
    private static int b = 0;

    static void safedk_nv_clinit_3ea6f5331b7135ecff326ed8fc2ae8df() {
        // Black at alpha 26 of 255, so the strip is only a faint shade.
        a = Color.argb(26, 0, 0, 0);
        b = Color.rgb(88, 144, 255);
    }

    private Paint d;
    private Rect c;

    /**
     * If startMeasureIfSDKEnabled returns false this stops right after super(), leaving c and d
     * null; the methods that read them run only behind the same enabled check.
     */
    private nv(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
        super(context, attrs, defStyle);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nv;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nv;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }

        setIndeterminate(false);
        setMax(100);

        Drawable bg = new ColorDrawable(Color.TRANSPARENT);
        Drawable progressDrawable = new ColorDrawable(b);
        // Horizontal clipping from the left lets ProgressBar reveal the fill in proportion to
        // progress over max.
        Drawable fg = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bg, fg});
        setProgressDrawable(layerDrawable);

        c = new Rect();

        d = new Paint();
        d.setStyle(Paint.Style.FILL);
        d.setColor(a);
    }

    /**
     * Closes the measurement the private constructor opened, calling stopMeasure even when that
     * check failed.
     */
    public nv(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nv;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nv;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nv;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nv;-><clinit>()V");
            safedk_nv_clinit_3ea6f5331b7135ecff326ed8fc2ae8df();
            instance.stopMeasure("Lcom/facebook/ads/internal/nv;-><clinit>()V");
        }
    }

    protected void safedk_nv_onDraw_e273afd687799d38e8fc09712786536f(Canvas canvas) {
        synchronized (this) {
            // Drawn first so the progress layers from super.onDraw cover the strip.
            canvas.drawRect(c, d);
            super.onDraw(canvas);
        }
    }

    protected void safedk_nv_onMeasure_f9264fd7f16ab1e7c2f1b8d2d6a90224(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Set after super.onMeasure so the measured width is current; a 720-pixel measure
            // gives the strip (0,0)-(720,2).
            c.set(0, 0, getMeasuredWidth(), 2);
        }
    }

    public void safedk_nv_setProgress_e184adb820586b6a5ab97e684ac5b1b9(int progress) {
        synchronized (this) {
            // 100 becomes 0, so a finished load shows an empty bar; anything below 5 becomes 5,
            // for example 3 or -1; 42 stays 42.
            if (progress == 100) {
                progress = 0;
            } else {
                progress = Math.max(progress, 5);
            }
            super.setProgress(progress);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) { Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nv;->onDraw(Landroid/graphics/Canvas;)V"); if(!DexBridge.isSDKEnabled("com.facebook.ads")){super.onDraw(canvas);return;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nv;->onDraw(Landroid/graphics/Canvas;)V"); safedk_nv_onDraw_e273afd687799d38e8fc09712786536f(canvas);
instance.stopMeasure("Lcom/facebook/ads/internal/nv;->onDraw(Landroid/graphics/Canvas;)V");}
    /**
     * When disabled the view measures normally and then forces 0×0, so it occupies no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nv;->onMeasure(II)V"); if(!DexBridge.isSDKEnabled("com.facebook.ads")){super.onMeasure(widthMeasureSpec, heightMeasureSpec);setMeasuredDimension(0, 0);return;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nv;->onMeasure(II)V"); safedk_nv_onMeasure_f9264fd7f16ab1e7c2f1b8d2d6a90224(widthMeasureSpec, heightMeasureSpec);
instance.stopMeasure("Lcom/facebook/ads/internal/nv;->onMeasure(II)V");}
    /**
     * Only the enabled path applies the 100-to-0 and minimum-5 mapping; otherwise the value goes
     * straight to ProgressBar.
     */
    @Override
    public void setProgress(int progress) { Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nv;->setProgress(I)V"); if(!DexBridge.isSDKEnabled("com.facebook.ads")){super.setProgress(progress);return;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nv;->setProgress(I)V"); safedk_nv_setProgress_e184adb820586b6a5ab97e684ac5b1b9(progress);
instance.stopMeasure("Lcom/facebook/ads/internal/nv;->setProgress(I)V");}
}
