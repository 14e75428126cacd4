/*
 * Shows a string as centered, bold, black 16 sp text on a white rounded rectangle drawn behind the
 * label. The private constructor builds the TextView and the fill paint only when the
 * com.facebook.ads SDK is enabled. onDraw then paints the rectangle through onDrawImpl, and
 * onMeasure collapses the view to 0 by 0 when the SDK is disabled.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class RoundedLabelView extends RelativeLayout {
  private Paint backgroundPaint;
  private RectF bounds;

  public RoundedLabelView(Context context, String labelText) {
    this(context, labelText, beginConstruction(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pr;-><init>(Landroid/content/Context;Ljava/lang/String;)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/pr;-><init>(Landroid/content/Context;Ljava/lang/String;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pr;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
  }

  private RoundedLabelView(Context context, String labelText, boolean sdkEnabled) {
    super(context);
    if (!sdkEnabled) {
      return;
    }

    // Padding is 6 times the display density, which gives 12 px on each side at a density of 2.0.
    float density = context.getResources().getDisplayMetrics().density;

    TextView childView = new TextView(context);
    childView.setTextColor(0xff000000);
    childView.setTextSize(16);
    childView.setText(labelText);
    childView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // Gravity is set on the RelativeLayout itself, which centers the TextView inside the view.
    setGravity(Gravity.CENTER);
    childView.setPadding((int) (6 * density),
        (int) (6 * density),
        (int) (6 * density),
        (int) (6 * density));

    if (childView != null) {
      addView(childView);
    }

    // Opaque white fill used for the rounded background in onDrawImpl.
    backgroundPaint = new Paint();
    backgroundPaint.setStyle(Paint.Style.FILL);
    backgroundPaint.setColor(0xffffffff);

    // Kept as a field so that each draw reuses one RectF instead of allocating a new one.
    bounds = new RectF();

    ViewUtils.setBackgroundColor(this, 0x00000000);
  }

  // Logs the constructor call for both constructor layers and starts its measurement if the SDK is enabled.
  private static boolean beginConstruction(String message, String measureKey) {
    Logger.d(message);
    Logger.d(message);
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }

  protected void onDrawImpl(Canvas canvas) {
    float density = getContext().getResources().getDisplayMetrics().density;

    // The rectangle covers the whole view, and its corner radius is 10 times the density, or 20 px
    // at 2.0. It is drawn before super.onDraw, so anything the superclass draws lands on top of
    // it.
    bounds.set(0, 0, getWidth(), getHeight());
    canvas.drawRoundRect(bounds, 10 * density, 10 * density, backgroundPaint);
    super.onDraw(canvas);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pr;->onDraw(Landroid/graphics/Canvas;)V");
    // With the SDK disabled nothing extra is drawn; backgroundPaint and bounds were never created
    // in that case, so onDrawImpl must not run.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onDraw(canvas);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pr;->onDraw(Landroid/graphics/Canvas;)V");
    onDrawImpl(canvas);
    instance.stopMeasure("Lcom/facebook/ads/internal/pr;->onDraw(Landroid/graphics/Canvas;)V");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
