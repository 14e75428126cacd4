/*
 * Hosts an ad component inside a FrameLayout and hands most of its view lifecycle to that
 * component once one is attached. Each override logs its call, checks whether the com.facebook.ads
 * SDK is enabled, and times its work through the shared StartTimeStats singleton. With the SDK
 * disabled the view keeps plain FrameLayout behaviour, except that it measures to zero size. With
 * it enabled and a component attached, lifecycle, measure and layout-param calls go to
 * componentApi instead of super, and the component reaches FrameLayout's own code through the
 * viewCallbacks object handed to it in attach. attach may succeed at most once, and until it does
 * every call takes the FrameLayout path.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Subclasses hand a component to the protected attach method; until they do, the view acts as a
 * FrameLayout apart from the logging and timing.
 */
@UiThread
public abstract class AdComponentView extends FrameLayout {

  /**
   * Null until attach succeeds and never cleared in this class; its null check in each override
   * picks between delegating and calling super, and in attach it blocks a second attachment.
   */
  @Nullable
  private AdComponent componentApi;

  /**
   * The result of logExecution is passed as an extra argument so the log line is written before
   * the chained constructor runs; Java allows no statement before this(...), so the work has to
   * happen while arguments are evaluated. The timing started in the private constructor is stopped
   * here, after FrameLayout construction has finished.
   */
  public AdComponentView(final Context context) {
    this(context, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Same pattern with attributes: log inside the argument list, construct through the matching
   * private overload, then stop the timing under the same key.
   */
  public AdComponentView(final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public AdComponentView(
      final Context context,
      @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    this(context, attrs, defStyleAttr, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Usable only on API 21 and up, because it reaches FrameLayout's four-argument constructor,
   * which the platform added at that level.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public AdComponentView(
      final Context context,
      @Nullable final AttributeSet attrs,
      final int defStyleAttr,
      final int defStyleRes) {
    this(context, attrs, defStyleAttr, defStyleRes, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
  }

  /**
   * The trailing StartTimeStats parameter tells these private overloads apart from the public ones
   * with the same leading parameters. startConstruction runs inside the super(...) argument so the
   * log and the start of timing come before FrameLayout's constructor.
   */
  private AdComponentView(final Context context, final StartTimeStats stats) {
    super(startConstruction(
        context,
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;)V"));
  }

  private AdComponentView(final Context context, final AttributeSet attrs, final StartTimeStats stats) {
    // The context goes through startConstruction first; attrs is passed on to FrameLayout
    // unchanged.
    super(startConstruction(
        context,
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
        attrs);
  }

  private AdComponentView(
      final Context context,
      final AttributeSet attrs,
      final int defStyleAttr,
      final StartTimeStats stats) {
    super(startConstruction(
        context,
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
        attrs, defStyleAttr);
  }

  private AdComponentView(
      final Context context,
      final AttributeSet attrs,
      final int defStyleAttr,
      final int defStyleRes,
      final StartTimeStats stats) {
    super(startConstruction(
        context,
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/cq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"),
        attrs, defStyleAttr, defStyleRes);
  }

  // Logs a constructor call before delegating to the matching private constructor.
  private static StartTimeStats logExecution(final String message) {
    Logger.d(message);
    // The singleton is returned only to fill the extra parameter that selects the private
    // constructor.
    return StartTimeStats.getInstance();
  }

  // Logs and starts measuring before the superclass constructor runs.
  private static Context startConstruction(
      final Context context, final String message, final String measureKey) {
    Logger.d(message);
    DexBridge.startMeasureIfSDKEnabled(measureKey);
    // Returning the same context lets this call sit inside super(...), the only place code can run
    // before the superclass constructor.
    return context;
  }

  /**
   * Gives the component from adChoicesComponent this view and viewCallbacks, then stores it so the
   * overrides below start delegating. With the SDK disabled it returns before any of this, leaving
   * componentApi null and the view on the FrameLayout path. A call after a successful one throws
   * IllegalStateException.
   */
  protected void attach(final AdComponent2 adChoicesComponent) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cs;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cs;)V");
    if (componentApi != null) {
      throw new IllegalStateException("AdComponentViewApi can't be attached more then once.");
    }
    // componentApi is assigned only after this call returns, so if the component's attach throws,
    // the view stays unattached and attach can be called again.
    adChoicesComponent.getAdComponent().attach(this, viewCallbacks);
    componentApi = adChoicesComponent.getAdComponent();
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cs;)V");
  }

  /**
   * MissingSuperCall is suppressed because on the delegated path super.onAttachedToWindow is not
   * called here; the only route from that path to FrameLayout's version is
   * viewCallbacks.onAttachedToWindow.
   */
  @Override
  @SuppressLint("MissingSuperCall")
  protected void onAttachedToWindow() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->onAttachedToWindow()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onAttachedToWindow();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // Timing brackets the whole branch under one key, so it covers the component's handling when
    // delegated as well as the plain super call.
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->onAttachedToWindow()V");
    if (componentApi != null) {
      componentApi.onAttachedToWindow();
    } else {
      super.onAttachedToWindow();
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->onAttachedToWindow()V");
  }

  /**
   * Same shape as onAttachedToWindow: on the delegated path FrameLayout's version runs only if the
   * component calls viewCallbacks.onDetachedFromWindow.
   */
  @Override
  @SuppressLint("MissingSuperCall")
  protected void onDetachedFromWindow() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->onDetachedFromWindow()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onDetachedFromWindow();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->onDetachedFromWindow()V");
    if (componentApi != null) {
      componentApi.onDetachedFromWindow();
    } else {
      super.onDetachedFromWindow();
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->onDetachedFromWindow()V");
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->onMeasure(II)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // super runs first so FrameLayout still measures its children; the zero size must be set
      // after it, because in the reverse order the size computed by super would replace 0 by 0.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // With the SDK disabled the view takes no space.
      setMeasuredDimension(0, 0);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->onMeasure(II)V");
    if (componentApi != null) {
      // When delegated, the component has to store a measured size through viewCallbacks.onMeasure
      // or viewCallbacks.setMeasuredDimension, since View.measure throws if onMeasure leaves none
      // set.
      componentApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->onMeasure(II)V");
  }

  /**
   * Called when this view or one of its ancestors changes visibility, with changedView naming
   * which; both values are forwarded unchanged on either path.
   */
  @Override
  protected void onVisibilityChanged(final View changedView, final int visibility) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->onVisibilityChanged(Landroid/view/View;I)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onVisibilityChanged(changedView, visibility);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/cq;->onVisibilityChanged(Landroid/view/View;I)V");
    if (componentApi != null) {
      componentApi.onVisibilityChanged(changedView, visibility);
    } else {
      super.onVisibilityChanged(changedView, visibility);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->onVisibilityChanged(Landroid/view/View;I)V");
  }

  /**
   * Public callback for window focus; apart from logging and timing, the disabled and unattached
   * paths both behave as FrameLayout does.
   */
  @Override
  public void onWindowFocusChanged(final boolean hasWindowFocus) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->onWindowFocusChanged(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onWindowFocusChanged(hasWindowFocus);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->onWindowFocusChanged(Z)V");
    if (componentApi != null) {
      componentApi.onWindowFocusChanged(hasWindowFocus);
    } else {
      super.onWindowFocusChanged(hasWindowFocus);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->onWindowFocusChanged(Z)V");
  }

  /**
   * Public entry used by parents and app code; once a component is attached, the params reach this
   * view only if the component passes them to viewCallbacks.setLayoutParams.
   */
  @Override
  public void setLayoutParams(final ViewGroup.LayoutParams params) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.setLayoutParams(params);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/cq;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
    if (componentApi != null) {
      componentApi.setLayoutParams(params);
    } else {
      super.setLayoutParams(params);
    }
    instance.stopMeasure("Lcom/facebook/ads/internal/cq;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
  }

  /**
   * Lets the attached component reach FrameLayout's own implementations. Each method calls
   * AdComponentView.super directly, skipping the overrides above; going through them would route
   * the call back to componentApi and recurse. Every method does nothing when the SDK is disabled.
   * The field is initialised right after the FrameLayout constructor returns, so it is set before
   * any subclass constructor body can call attach.
   */
  private AdComponentViewCallbacks viewCallbacks =
      new AdComponentViewCallbacks() {

        @Override
        public void setLayoutParams(final ViewGroup.LayoutParams params) {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/ViewGroup$LayoutParams;)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads",
              "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/ViewGroup$LayoutParams;)V");
          // Stores the params on the view itself, the step the override above skips while a
          // component is attached.
          AdComponentView.super.setLayoutParams(params);
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/ViewGroup$LayoutParams;)V");
        }

        @Override
        public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;II)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads",
              "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;II)V");
          // Runs FrameLayout's measuring of children and of itself; the component may then adjust
          // the result through setMeasuredDimension below.
          AdComponentView.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;II)V");
        }

        @Override
        public void setMeasuredDimension(final int measuredWidth, final int measuredHeight) {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->b(Lcom/facebook/ads/internal/cq;II)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads",
              "Lcom/facebook/ads/internal/cq;->b(Lcom/facebook/ads/internal/cq;II)V");
          // setMeasuredDimension is protected final in View, so this callback is the only way
          // shown for the component to record a size for this view.
          AdComponentView.super.setMeasuredDimension(measuredWidth, measuredHeight);
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->b(Lcom/facebook/ads/internal/cq;II)V");
        }

        @Override
        public void onAttachedToWindow() {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;)V");
          // Reaches View's attach handling, which the delegating override never calls itself.
          AdComponentView.super.onAttachedToWindow();
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;)V");
        }

        @Override
        public void onDetachedFromWindow() {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->b(Lcom/facebook/ads/internal/cq;)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->b(Lcom/facebook/ads/internal/cq;)V");
          AdComponentView.super.onDetachedFromWindow();
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->b(Lcom/facebook/ads/internal/cq;)V");
        }

        @Override
        public void onWindowFocusChanged(final boolean hasWindowFocus) {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Z)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Z)V");
          // Plain pass-through to FrameLayout's focus handling with the flag unchanged.
          AdComponentView.super.onWindowFocusChanged(hasWindowFocus);
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Z)V");
        }

        @Override
        public void onVisibilityChanged(final View changedView, final int visibility) {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/View;I)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads",
              "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/View;I)V");
          // Forwards both the view that changed and the new visibility value as received.
          AdComponentView.super.onVisibilityChanged(changedView, visibility);
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/View;I)V");
        }

        // Adds a child to this view on the component's behalf; index and params are passed as
        // given, so ViewGroup's rules for them apply, such as -1 appending at the end.
        @Override
        public void addView(
            final View adView,
            final int index,
            final ViewGroup.LayoutParams params) {
          Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
          if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
          }
          StartTimeStats instance = StartTimeStats.getInstance();
          instance.startMeasure("com.facebook.ads",
              "Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
          // A null child is skipped rather than passed to ViewGroup.addView, which rejects null
          // children with an exception.
          if (adView != null) {
            AdComponentView.super.addView(adView, index, params);
          }
          instance.stopMeasure("Lcom/facebook/ads/internal/cq;->a(Lcom/facebook/ads/internal/cq;Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        }
      };
}
