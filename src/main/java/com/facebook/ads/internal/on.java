/*
 * Draws an image clipped to a rounded rectangle that covers the view's full bounds. The corner
 * radii come from e, which starts as the shared default b built in the static block and is
 * replaced by either setRadius overload. When setFullCircleCorners(true) has set f, e is ignored
 * and every corner uses half the shorter side. Each public or overriding method logs its entry and
 * does nothing, or falls back to plain ImageView behavior, when DexBridge reports
 * "com.facebook.ads" disabled. Otherwise it times a call to its matching safedk_ method with
 * StartTimeStats. onDraw rebuilds the clip from the current size on every pass, so size and radius
 * changes show at the next draw.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class on extends ImageView {
    static {
        // a and b are reset before the SDK check. If the SDK is disabled at class load, b stays
        // null, and each instance then starts with a null e.
        a = 0;
        b = null;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;-><clinit>()V");
        // The defaults are computed only when the SDK is enabled. The computation is timed between
        // startMeasure and stopMeasure on the shared StartTimeStats instance.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/on;-><clinit>()V");
            safedk_on_clinit_70c53ff9691369e33cdbfbedfef0a2be();
            instance.stopMeasure("Lcom/facebook/ads/internal/on;-><clinit>()V");
        }
    }
    
    /**
     * a is the default corner radius in pixels, and b holds that value eight times.
     */
    private static int a;
    private static float[] b;
    /**
     * e is the radii array handed to Path.addRoundRect when f is false. It may be the shared
     * static b, so the setters here replace the reference rather than write into the array.
     */
    private float[] e;
    private boolean f;
    /**
     * c and d are reused on every draw: onDraw resets and refills them instead of allocating new
     * objects per frame.
     */
    private Path c;
    private RectF d;

    static void safedk_on_clinit_70c53ff9691369e33cdbfbedfef0a2be() {
        // This scales 8 units by ViewUtils.density, truncating toward zero. For example, 8 * 2.75 = 22.
        a = (int) (8.0f * ViewUtils.density);
        // Path.addRoundRect reads eight values as an x,y radius pair for each of the four corners.
        // Repeating one value makes all corners equal and circular.
        b = new float[]{(float) on.a, (float) on.a, (float) on.a, (float) on.a, (float) on.a, (float) on.a, (float) on.a, (float) on.a};
    }

    /**
     * timeStats is not read. The fields are set before the SDK check so that they exist even when
     * this constructor returns early.
     */
    private on(Context context, StartTimeStats timeStats) {
        super(context);
        this.e = on.b;
        this.f = false;
        this.c = new Path();
        this.d = new RectF();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;-><init>(Landroid/content/Context;)V");
        // When this returns false, the layer-type setup below is skipped. The public constructor
        // calls stopMeasure for this same label after delegating here.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/on;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // Below API 18, Canvas.clipPath is not supported on hardware-accelerated canvases. Layer
        // type 1, software rendering, keeps the clip in onDraw working on those versions.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(1, null);
        }
    }

    /**
     * All setup happens in the private constructor. This one only delegates to it and then stops
     * the construction timing.
     */
    public on(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/on;-><init>(Landroid/content/Context;)V");
    }

    /**
     * e gets a fresh array, so the shared static b is never changed. A radius of 0 gives square
     * corners.
     */
    public void safedk_on_setRadius_9c8e1ef99ede737d74c274d904c0f46b(int radius) {
        // The radius is scaled by ViewUtils.density and truncated. For example, a radius of 5 with ViewUtils.density at 1.5
        // gives 7.
        int round = (int) (((float) radius) * ViewUtils.density);
        this.e = new float[]{(float) round, (float) round, (float) round, (float) round, (float) round, (float) round, (float) round, (float) round};
    }

    /**
     * The caller's array is stored by reference and read on every draw, so later changes to it
     * appear at the next redraw. Path.addRoundRect needs at least eight values in it.
     */
    public void safedk_on_setRadius_017c6ec612327af36ce391cbfe2437f1(float[] radii) {
        this.e = radii;
    }

    /**
     * Only the flag is stored. The view is not invalidated here, so the new shape appears at the
     * next draw.
     */
    public void safedk_on_setFullCircleCorners_d2277fc8918a50cb7ccd06176e99b1c2(boolean fullCircle) {
        this.f = fullCircle;
    }

    /**
     * The clip is set before super.onDraw so that the image is painted only inside the rounded
     * shape. d starts at 0,0 because onDraw's canvas coordinates are relative to the view.
     */
    protected void safedk_on_onDraw_b644c0ff34cacb4fcea8027cfe91b6db(Canvas canvas) {
        this.d.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.c.reset();
        // With f set, the radii are recomputed from the current size on each draw, so the circle
        // follows layout changes.
        this.c.addRoundRect(this.d, this.f ? getRadiiForCircularImage() : this.e, Path.Direction.CW);
        canvas.clipPath(this.c);
        super.onDraw(canvas);
    }

    private float[] safedk_on_getRadiiForCircularImage_3a7fc1af7f683bd083470e4445878e34() {
        // Integer division rounds down. For a 101 by 60 view, min is 60 and the radius is 30: a
        // square view becomes a circle and a wider one gets fully round ends.
        int min = Math.min(getWidth(), getHeight()) / 2;
        return new float[]{(float) min, (float) min, (float) min, (float) min, (float) min, (float) min, (float) min, (float) min};
    }

    private float[] getRadiiForCircularImage() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;->getRadiiForCircularImage()[F");
        // With the SDK disabled, the result comes from DexBridge.generateEmptyObject instead of
        // the size calculation.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (float[]) DexBridge.generateEmptyObject("[F");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/on;->getRadiiForCircularImage()[F");
        float[] radii = safedk_on_getRadiiForCircularImage_3a7fc1af7f683bd083470e4445878e34();
        instance.stopMeasure("Lcom/facebook/ads/internal/on;->getRadiiForCircularImage()[F");
        return radii;
    }

    @Override
	protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;->onDraw(Landroid/graphics/Canvas;)V");
        // With the SDK disabled, the image is drawn with no clipping at all.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/on;->onDraw(Landroid/graphics/Canvas;)V");
	    safedk_on_onDraw_b644c0ff34cacb4fcea8027cfe91b6db(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/on;->onDraw(Landroid/graphics/Canvas;)V");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK enabled, ImageView measures itself normally from its drawable and the given
        // specs.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else
            // the view takes no space while the SDK is disabled
            setMeasuredDimension(0, 0);
	}

	public void setFullCircleCorners(boolean fullCircle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;->setFullCircleCorners(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/on;->setFullCircleCorners(Z)V");
	    safedk_on_setFullCircleCorners_d2277fc8918a50cb7ccd06176e99b1c2(fullCircle);
        instance.stopMeasure("Lcom/facebook/ads/internal/on;->setFullCircleCorners(Z)V");
	}

	/**
	 * The value is scaled by density before it is stored, so callers pass unscaled units.
	 */
	public void setRadius(int radius) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;->setRadius(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/on;->setRadius(I)V");
	    safedk_on_setRadius_9c8e1ef99ede737d74c274d904c0f46b(radius);
        instance.stopMeasure("Lcom/facebook/ads/internal/on;->setRadius(I)V");
	}

	/**
	 * Unlike setRadius(int), the values here are stored without density scaling, so they are taken
	 * as canvas pixels.
	 */
	public void setRadius(float[] radii) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/on;->setRadius([F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/on;->setRadius([F)V");
	    safedk_on_setRadius_017c6ec612327af36ce391cbfe2437f1(radii);
        instance.stopMeasure("Lcom/facebook/ads/internal/on;->setRadius([F)V");
	}
}
