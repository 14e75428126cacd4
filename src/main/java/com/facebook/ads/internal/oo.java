/*
 * Clips a RelativeLayout's drawing to a rounded rectangle matching its bounds. The clip set in
 * onDraw stays on the canvas while the framework draws the children next, so they are cut to the
 * same shape. The radii come from e, which starts as the shared static default b (4 density-scaled
 * units per corner) and is replaced by the setRadius overloads. When setFullCircleCorners(true)
 * has set f, the radii are derived from the current size instead. Every public or overriding
 * method checks DexBridge for "com.facebook.ads" and either skips its work or times a delegated
 * safedk_ call with StartTimeStats. The path is rebuilt on each draw, so new sizes or radii apply
 * at the next redraw.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class oo extends RelativeLayout {
    static {
        // a and b are cleared first. If the SDK is disabled at class load, b remains null, and so
        // does each new instance's e.
        a = 0;
        b = null;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;-><clinit>()V");
        // The default radius array is built only when the SDK is enabled, inside a timed section.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oo;-><clinit>()V");
            safedk_oo_clinit_e50d13cc74510f9f1d4e767c37cc4e39();
            instance.stopMeasure("Lcom/facebook/ads/internal/oo;-><clinit>()V");
        }
    }

    private static int a;
    private static float[] b;
    /**
     * e is the radii array used when f is false. c and d are the path and bounds rectangle that
     * onDraw reuses across frames.
     */
    private float[] e;
    private boolean f;
    private Path c;
    private RectF d;

    static void safedk_oo_clinit_e50d13cc74510f9f1d4e767c37cc4e39() {
        // This scales 4 units by ViewUtils.density, truncating toward zero. For example, 4 * 2.75 = 11.
        a = (int) (4.0f * ViewUtils.density);
        // Path.addRoundRect reads these eight values as four x,y corner pairs. Equal values give
        // identical circular corners.
        b = new float[]{(float) oo.a, (float) oo.a, (float) oo.a, (float) oo.a, (float) oo.a, (float) oo.a, (float) oo.a, (float) oo.a};
    }

    private oo(Context context, StartTimeStats timeStats) {
        super(context);
        // e is set before the SDK check, but f, c and d are set after it. When the check fails, c
        // and d stay null; onDraw's disabled branch never touches them.
        this.e = oo.b;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/oo;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // A RelativeLayout, like any ViewGroup, skips onDraw by default until it has a background
        // or setWillNotDraw(false) is called. The rounded clip depends on onDraw running.
        this.f = false;
        this.c = new Path();
        this.d = new RectF();

        // This calls ViewUtils.setBackgroundColor on this view with 0 before any drawing is configured.
        ViewUtils.setBackgroundColor(this, 0);
        // Before API 18, clipPath does not work on hardware-accelerated canvases. Layer type 1,
        // software rendering, keeps the clip working there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(1, null);
        }
    }

    /**
     * All setup is done by the private constructor. This one delegates and then ends the
     * construction timing.
     */
    public oo(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/oo;-><init>(Landroid/content/Context;)V");
    }

    /**
     * A new array replaces e, so the shared static default b is left unchanged. Zero gives square
     * corners.
     */
    public void safedk_oo_setRadius_a103b08b946ba89b24d703d5d2b43787(int radius) {
        // The radius is scaled by ViewUtils.density and truncated. For example, 3 * 2.0 = 6.
        int round = (int) (((float) radius) * ViewUtils.density);
        this.e = new float[]{(float) round, (float) round, (float) round, (float) round, (float) round, (float) round, (float) round, (float) round};
    }

    /**
     * The given array is kept by reference and read on every draw. It must hold at least the eight
     * values Path.addRoundRect reads.
     */
    public void safedk_oo_setRadius_7062e89f2a2c667fe389f725fe07f4f1(float[] radii) {
        this.e = radii;
    }

    /**
     * Only the flag changes here. No redraw is requested, so the shape updates on the next draw.
     */
    public void safedk_oo_setFullCircleCorners_c98d50d4a02401bd3c49db6138b18251(boolean fullCircle) {
        this.f = fullCircle;
    }

    /**
     * The clip is applied before super.onDraw and before the framework draws the children, so both
     * the layout's own drawing and its children stay inside the rounded shape.
     */
    protected void safedk_oo_onDraw_3196f591cd11afdca9208d0a9b99aded(Canvas canvas) {
        this.d.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.c.reset();
        // With f set, the radii follow the current width and height on every draw, so the circle
        // adapts after layout changes.
        this.c.addRoundRect(this.d, this.f ? getRadiiForCircularImage() : this.e, Path.Direction.CW);
        canvas.clipPath(this.c);
        super.onDraw(canvas);
    }

    private float[] safedk_oo_getRadiiForCircularImage_397e9828e3edc0df72e7277e672719d1() {
        // The shorter side is halved with integer division. For a 200 by 81 layout, min is 81 and
        // the radius is 40, giving fully rounded short ends.
        int min = Math.min(getWidth(), getHeight()) / 2;
        return new float[]{(float) min, (float) min, (float) min, (float) min, (float) min, (float) min, (float) min, (float) min};
    }

    private float[] getRadiiForCircularImage() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;->getRadiiForCircularImage()[F");
        // With the SDK disabled, the array comes from DexBridge.generateEmptyObject instead of the
        // size calculation.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (float[]) DexBridge.generateEmptyObject("[F");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oo;->getRadiiForCircularImage()[F");
        float[] radii = safedk_oo_getRadiiForCircularImage_397e9828e3edc0df72e7277e672719d1();
        instance.stopMeasure("Lcom/facebook/ads/internal/oo;->getRadiiForCircularImage()[F");
        return radii;
    }

    @Override
	protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;->onDraw(Landroid/graphics/Canvas;)V");
        // With the SDK disabled, the layout draws without clipping.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oo;->onDraw(Landroid/graphics/Canvas;)V");
	    safedk_oo_onDraw_3196f591cd11afdca9208d0a9b99aded(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/oo;->onDraw(Landroid/graphics/Canvas;)V");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK enabled, RelativeLayout measures its children and itself as usual.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else
            // the view takes no space while the SDK is disabled
            setMeasuredDimension(0, 0);
	}

	public void setFullCircleCorners(boolean fullCircle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;->setFullCircleCorners(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oo;->setFullCircleCorners(Z)V");
	    safedk_oo_setFullCircleCorners_c98d50d4a02401bd3c49db6138b18251(fullCircle);
        instance.stopMeasure("Lcom/facebook/ads/internal/oo;->setFullCircleCorners(Z)V");
	}

	/**
	 * The value is multiplied by density before it is stored, so callers pass unscaled units.
	 */
	public void setRadius(int radius) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;->setRadius(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oo;->setRadius(I)V");
	    safedk_oo_setRadius_a103b08b946ba89b24d703d5d2b43787(radius);
        instance.stopMeasure("Lcom/facebook/ads/internal/oo;->setRadius(I)V");
	}

	/**
	 * The values are used as given, in canvas pixels, without the density scaling that
	 * setRadius(int) applies.
	 */
	public void setRadius(float[] radii) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oo;->setRadius([F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oo;->setRadius([F)V");
	    safedk_oo_setRadius_7062e89f2a2c667fe389f725fe07f4f1(radii);
        instance.stopMeasure("Lcom/facebook/ads/internal/oo;->setRadius([F)V");
	}
}
