/*
 * Builds a horizontal or vertical strip of two tinted icons inside the given options view and
 * connects it to the native ad. The constructor creates the strip, sizes and tints both icons, and
 * registers the parent layout with the internal ad object. It then either hides the strip or makes
 * a click on it call into that internal ad. Icon size and padding come from static pixel values
 * computed once from the screen density when the class loads.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Shows a row of ad option icons inside an {@link AdOptionsView}. A click on the row is passed on
 * to the internal native ad.
 */
@UiThread
public class dy extends ef implements cu {
  // Minimum icon size in pixels
  private static int a = 0;
  // Icon padding in pixels
  private static int b = 0;

  private final AdOptionsView e;
  private final ImageView c;
  private final ImageView d;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/dy;-><clinit>()V");
    // The sizes are only computed while the SDK is enabled; otherwise they stay 0
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      // Time measurement wraps the size computation, so the computation itself runs only between
      // start and stop.
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/dy;-><clinit>()V");
      safedk_dy_clinit_8e6b7730cfa6603499477f9604ed60fd();
      instance.stopMeasure("Lcom/facebook/ads/internal/dy;-><clinit>()V");
    }
  }

  static void safedk_dy_clinit_8e6b7730cfa6603499477f9604ed60fd() {
    // The cast truncates, so density 2.0 gives 46 and 8, while density 1.5 gives 34 and 6.
    a = (int) (ViewUtils.density * 23.0F);
    b = (int) (ViewUtils.density * 4.0F);
  }

  public dy(
          Context context,
          final NativeAdBase nativeAd,
          @Nullable NativeAdLayout parent,
          AdOptionsView optionsView) {
    // Uses a 23-dip icon size, the same base value as the minimum pixel size.
    this(context, nativeAd, parent, AdOptionsView.Orientation.HORIZONTAL, 23, optionsView);
  }

  public dy(
          Context context,
          final NativeAdBase nativeAd,
          @Nullable NativeAdLayout parent,
          AdOptionsView.Orientation orientation,
          int iconSizeDip,
          AdOptionsView options) {
    this.e = options;

    LinearLayout layout = new LinearLayout(context);
    // The strip is attached to the options view before the icons are added to it.
    this.e.addView(layout);
    layout.setOrientation(
            orientation == AdOptionsView.Orientation.HORIZONTAL
                    ? LinearLayout.HORIZONTAL
                    : LinearLayout.VERTICAL);

    c = a(lk.i);
    d = a(lk.f);
    if (c != null) {
      layout.addView(c);
    }
    if (d != null) {
      layout.addView(d);
    }

    // Sizing and tinting must come after both icons are assigned, because both methods dereference
    // both icons.
    b(iconSizeDip);
    a(0xFF606770);

    ((ht) nativeAd.getInternalNativeAd()).a(parent);
    final v callToAction = ((ht) nativeAd.getInternalNativeAd()).B();
    // The strip is hidden only when this object is non-null, y() is true and f() is false; in
    // every other case the click listener is attached instead.
    if (callToAction != null
            && callToAction.y()
            && !callToAction.f()) {
      // Do not show icon
      layout.setVisibility(View.GONE);
    } else {
      layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((ht) nativeAd.getInternalNativeAd()).O();
        }
      });

      kr.a(e, kr.o);
    }
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    // Mutates the caller's params, forcing both width and height to wrap content whatever was
    // requested.
    params.height = params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    super.setLayoutParams(params);
  }

  @Override
  public AdComponent getAdComponent() {
    return this;
  }

  @Override
  public void a(int color) {
    c.setColorFilter(color);
    d.setColorFilter(color);
  }

  @Override
  public void b(final int iconSizeDip) {
    // For example, 10 dip at density 2.0 gives 20 pixels, which is below the minimum of 46, so 46
    // is used. Both icons share one params object.
    int size = Math.max(a, (int) (iconSizeDip * ViewUtils.density));
    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
    c.setLayoutParams(params);
    d.setLayoutParams(params);
  }

  @Override
  public void a_(boolean hidden) {
    // Only the first icon is affected; the second stays visible.
    ViewUtils.setViewVisibility(c, hidden ? View.GONE : View.VISIBLE);
  }

  private ImageView a(lk iconType) {
    ImageView result = new ImageView(e.getContext());
    result.setScaleType(ImageView.ScaleType.FIT_CENTER);
    // The padding lies inside the icon's size, so the drawn image gets the size minus twice the
    // padding.
    result.setPadding(b, b, b, b);
    result.setImageBitmap(ll.a(iconType));
    return result;
  }
}
