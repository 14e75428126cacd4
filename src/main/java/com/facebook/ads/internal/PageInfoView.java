/*
 * Builds a row with a cover view on the left and a column of a single-line title over a subtitle
 * to its right, then fills them from a PageDetails. Each public method logs its call and does
 * nothing when DexBridge reports the com.facebook.ads SDK disabled. Otherwise it runs its Impl
 * counterpart between StartTimeStats start and stop measurements. The private constructor calls
 * setupViews, which creates coverView, titleView and subtitleView; setPageDetails and
 * setTextColors dereference those fields, so that setup must have run first. The static sizes feed
 * both the cover's layout params and the two ints passed to the od in setPageDetailsImpl.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Displays page image, page title and page subtitle for a <code>PageDetails</code> instance.
 *
 * Set page details via the <code>setPageDetails()</code> method of this class.
 */
public class PageInfoView extends LinearLayout {

  /**
   * Cover width and height in pixels, with imageMargin as its right margin; both stay 0 if the SDK
   * is disabled when the class loads, because initSizes only runs in that case.
   */
  public static int imageSize = 0;
  private static int imageMargin = 0;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ps;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ps;-><clinit>()V");
      initSizes();
      instance.stopMeasure("Lcom/facebook/ads/internal/ps;-><clinit>()V");
    }
  }

  static void initSizes() {
    // With ViewUtils.density at 2.0 the cover is 64 px square and its margin 16 px; the int cast
    // drops any fraction.
    imageSize = (int) (ViewUtils.density * 32);
    imageMargin = (int) (ViewUtils.density * 8);
  }

  private on coverView;
  private TextView titleView;
  private TextView subtitleView;

  public PageInfoView(Context context) {
    // beginConstruction runs inside the this(...) argument, so the logging and the enabled check
    // happen before the superclass constructor; its result tells the private constructor whether
    // to build the children.
    this(context, beginConstruction(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ps;-><init>(Landroid/content/Context;)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/ps;-><init>(Landroid/content/Context;)V"));
    // Stops the measurement started by beginConstruction; this line is reached whether or not the
    // SDK is enabled.
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ps;-><init>(Landroid/content/Context;)V");
  }

  private PageInfoView(Context context, boolean sdkEnabled) {
    super(context);
    // With the SDK disabled the view has no children, and onMeasure gives it a 0 by 0 size.
    if (!sdkEnabled) {
      return;
    }
    setupViews(context);
  }

  // Logs the constructor call for both constructor layers and starts its measurement if the SDK is enabled.
  private static boolean beginConstruction(String message, String measureKey) {
    Logger.d(message);
    Logger.d(message);
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }

  public void setupViewsImpl(Context context) {
    // The row keeps LinearLayout's default horizontal orientation, so the cover sits to the left
    // of the text column and both are centered vertically.
    setGravity(Gravity.CENTER_VERTICAL);
    coverView = new on(context);
    coverView.setFullCircleCorners(true);
    LinearLayout.LayoutParams coverLp = new LinearLayout.LayoutParams(imageSize, imageSize);
    // Only a right margin is set, which separates the cover from the text.
    coverLp.setMargins(0, 0, imageMargin, 0);

    if (coverView != null) {
      addView(coverView, coverLp);
    }

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    titleView = new TextView(context);
    // The text column is added with MATCH_PARENT width, so it takes the row's width left over
    // after the cover.
    LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    ViewUtils.setTextStyle(titleView, true, 16);
    // Long titles are cut to one line ending in an ellipsis; the subtitle gets no such limit and
    // may wrap.
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    titleView.setSingleLine(true);
    subtitleView = new TextView(context);
    ViewUtils.setTextStyle(subtitleView, false, 14);

    if (titleView != null) {
      layout.addView(titleView);
    }

    if (subtitleView != null) {
      layout.addView(subtitleView);
      if (layout == null) {
        return;
      }
    }

    addView(layout, layoutLp);
  }

  /*
   * To set PageDetails, which contain page title, page subtitle and image.
   */
  public void setPageDetailsImpl(PageDetails pageDetails) {
    // Each call builds a new od around coverView and passes it imageSize for both dimensions and
    // then the page's image URL. pageDetails must be non-null, and the three views must already
    // exist from setupViews.
    od imageLoadTask = new od(coverView);
    imageLoadTask.a(imageSize, imageSize);
    imageLoadTask.a(pageDetails.getImageUrl());
    titleView.setText(pageDetails.getTitle());
    subtitleView.setText(pageDetails.getSubtitle());
  }

  /**
   * The colors are applied as given, with no checks; this needs the views created by setupViews.
   */
  public void setTextColorsImpl(int titleColor, int subtitleColor) {
    titleView.setTextColor(titleColor);
    subtitleView.setTextColor(subtitleColor);
  }

  public void setTextColors(int titleColor, int subtitleColor) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ps;->a(II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ps;->a(II)V");
    setTextColorsImpl(titleColor, subtitleColor);
    instance.stopMeasure("Lcom/facebook/ads/internal/ps;->a(II)V");
  }

  public void setupViews(Context context) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ps;->a(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ps;->a(Landroid/content/Context;)V");
    setupViewsImpl(context);
    instance.stopMeasure("Lcom/facebook/ads/internal/ps;->a(Landroid/content/Context;)V");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // When the SDK is disabled the view reports a 0 by 0 size and its children are never measured.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setPageDetails(PageDetails pageDetails) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ps;->setPageDetails(Lcom/facebook/ads/internal/az;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/ps;->setPageDetails(Lcom/facebook/ads/internal/az;)V");
    setPageDetailsImpl(pageDetails);
    instance.stopMeasure("Lcom/facebook/ads/internal/ps;->setPageDetails(Lcom/facebook/ads/internal/az;)V");
  }
}
