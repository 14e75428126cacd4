/*
 * Draws a bitmap as a horizontal fill meter. onDraw stretches the whole bitmap over the view in
 * color b, then repaints its left fraction d in color c. setFillRatio stores a new d and schedules
 * a redraw. When DexBridge reports the SDK disabled, the view measures to 0 by 0, draws only
 * ImageView's default content and ignores ratio changes.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class oq extends ImageView {
    private Bitmap a;
    /**
     * Share of the width drawn in the second color. It starts at 1.0, so a new view is fully
     * covered by c until setFillRatio lowers it.
     */
    private float d;
    /**
     * c colors the filled part and b the whole bitmap. Both stay 0 when the constructor returns
     * early, because the bitmap and ratio are assigned before the SDK check.
     */
    private int c;
    private int b;

    private oq(Context context, int tintColor, int overlayColor, StartTimeStats startTimeStats) {
        super(context);
        this.a = ll.a(lk.r);
        this.d = 1.0f;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oq;-><init>(Landroid/content/Context;II)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/oq;-><init>(Landroid/content/Context;II)V")) {
            return;
        }
        this.b = tintColor;
        this.c = overlayColor;
    }

    public oq(Context context, int tintColor, int overlayColor) {
        this(context, tintColor, overlayColor, logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oq;-><init>(Landroid/content/Context;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/oq;-><init>(Landroid/content/Context;II)V");
    }

    // Logs the call before the delegating constructor runs.
    private static StartTimeStats logAndGetStats(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oq;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oq;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_oq_onDraw_fb26280871529a1a30d53aa9125ff8df(canvas);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oq;->onDraw(Landroid/graphics/Canvas;)V");
    }
    protected void safedk_oq_onDraw_fb26280871529a1a30d53aa9125ff8df(Canvas canvas) {
        super.onDraw(canvas);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the bitmap when it is scaled to the
        // view size.
        Paint paint = new Paint(2);
        // SRC_IN keeps only the bitmap's alpha shape and fills it with b, giving a flat silhouette
        // over the full view.
        paint.setColorFilter(new PorterDuffColorFilter(this.b, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(this.a, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        paint.setColorFilter(new PorterDuffColorFilter(this.c, PorterDuff.Mode.SRC_ATOP));
        // The source and destination widths are both cut to fraction d, so the same slice lines
        // up. For example, d = 0.5 with a 100 px bitmap in a 300 px view copies columns 0–50 into
        // 0–150. The int casts truncate, so 0.333 × 100 gives 33.
        canvas.drawBitmap(this.a, new Rect(0, 0, (int) (((float) this.a.getWidth()) * this.d), this.a.getHeight()), new Rect(0, 0, (int) (((float) getWidth()) * this.d), getHeight()), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (DexBridge.isSDKEnabled("com.facebook.ads")) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			return;
		}

		// With the SDK disabled the view reports 0 by 0 and takes no room in its parent.
		setMeasuredDimension(0, 0);
    }

    public void setFillRatio(float fillRatio) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oq;->setFillRatio(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oq;->setFillRatio(F)V");
		safedk_oq_setFillRatio_124e7e724c352b149e38cff147baa25a(fillRatio);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oq;->setFillRatio(F)V");
    }
    public void safedk_oq_setFillRatio_124e7e724c352b149e38cff147baa25a(float fillRatio) {
        this.d = fillRatio;
        // postInvalidate may be called off the UI thread; the next onDraw reads the new ratio.
        postInvalidate();
    }
}
