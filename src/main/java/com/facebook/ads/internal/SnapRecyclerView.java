/*
 * Turns horizontal drags on a RecyclerView into jumps between item positions. The view is its own
 * OnTouchListener: a down event, or the first move while settled, records the raw X. On release it
 * measures how far the finger travelled, asks the SnapDelegate how many pages that spans, clamps
 * the result into 0 to itemCount minus 1 and smooth-scrolls there through scrollToPage.
 * currentPosition holds the last position requested rather than one read back from the layout.
 * Each public entry point logs its call and, when the com.facebook.ads SDK is disabled, returns
 * early or returns a default; otherwise it times its Impl method with StartTimeStats.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A RecyclerView that snaps to the logical "pages" of its contents.
 */
public class SnapRecyclerView extends RecyclerView
    implements View.OnTouchListener {

  /**
   * settled is true between gestures and lets a move event start one; swiping is true once a start
   * X is recorded, and only then does the next release snap.
   */
  private boolean settled, swiping;
  private LinearLayoutManager layoutManager;
  /**
   * Raw screen X of the gesture start, so the list's own scrolling does not shift it.
   */
  private int touchStartX;
  /**
   * swipeThreshold is in pixels; a release within plus or minus this distance snaps back to
   * currentPosition.
   */
  protected int currentPosition = 0, swipeThreshold;
  private SnapDelegate snapDelegate;

  public SnapRecyclerView(Context context) {
    this(context, beginConstruction(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;)V");
  }

  public SnapRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, beginConstruction(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public SnapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, beginConstruction(
        "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
        "com.facebook.ads|Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pq;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  private SnapRecyclerView(Context context, boolean sdkEnabled) {
    super(context);
    if (!sdkEnabled) {
      return;
    }
    // Starts at position 0 with no gesture in progress; registering itself as the touch listener
    // lets onTouch see each event before RecyclerView's own touch handling.
    currentPosition = touchStartX = 0;
    settled = true;
    swiping = false;
    swipeThreshold = computeSwipeThreshold();
    setOnTouchListener(this);
  }

  private SnapRecyclerView(Context context, AttributeSet attrs, boolean sdkEnabled) {
    super(context, attrs);
    if (!sdkEnabled) {
      return;
    }
    currentPosition = touchStartX = 0;
    settled = true;
    swiping = false;
    swipeThreshold = computeSwipeThreshold();
    setOnTouchListener(this);
  }

  private SnapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, boolean sdkEnabled) {
    super(context, attrs, defStyleAttr);
    if (!sdkEnabled) {
      return;
    }
    currentPosition = touchStartX = 0;
    settled = true;
    swiping = false;
    swipeThreshold = computeSwipeThreshold();
    setOnTouchListener(this);
  }

  // Logs the constructor call for both constructor layers and starts its measurement if the SDK is enabled.
  private static boolean beginConstruction(String message, String measureKey) {
    Logger.d(message);
    Logger.d(message);
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }

  private int computeSwipeThresholdImpl() {
    // At a display density of 2.0 the threshold is 20 px.
    return (int) getContext().getResources().getDisplayMetrics().density * 10;
  }

  public void setLayoutManagerImpl(LayoutManager layout) {
    // Any manager that is not a LinearLayoutManager, including null, throws
    // IllegalArgumentException before the superclass sees it.
    if (!(layout instanceof LinearLayoutManager)) {
      throw new IllegalArgumentException("SnapRecyclerView only supports LinearLayoutManager");
    }
    super.setLayoutManager(layout);
    layoutManager = (LinearLayoutManager) layout;
  }

  public void setSnapDelegateImpl(SnapDelegate snapDelegate) {
    this.snapDelegate = snapDelegate;
  }

  public void scrollToPageImpl(int position, boolean animate) {
    // Without an adapter the call does nothing and currentPosition keeps its old value; position
    // is not range-checked here, and onTouchImpl clamps it before calling.
    if (getAdapter() == null) {
      return;
    }
    // currentPosition is updated before scrolling, so getCurrentPosition reports the target even
    // while an animated scroll is still running.
    currentPosition = position;
    if (animate) {
      smoothScrollToPosition(position);
    } else {
      scrollToPosition(position);
    }
  }

  public int getCurrentPositionImpl() {
    return currentPosition;
  }

  public boolean onTouchImpl(View v, MotionEvent event) {
    final int action = event.getActionMasked();
    final int x = (int) event.getRawX();
    // Any of these events ends the gesture, including POINTER_UP while another finger is still
    // down.
    if (action == MotionEvent.ACTION_UP
        || action == MotionEvent.ACTION_POINTER_UP
        || action == MotionEvent.ACTION_CANCEL
        || action == MotionEvent.ACTION_OUTSIDE) {
      if (swiping) {
        // distance is start X minus release X. A swipe from x=500 to x=300 gives 200, which is
        // past a 20 px threshold, so the list advances by getPagesForDistance(200) pages, capped
        // at the last item. A swipe from 300 to 500 gives -200 and moves back, floored at 0.
        // snapDelegate must be set before any swipe ends, because it is called here without a null
        // check.
        final int distance = touchStartX - x;
        final int pages = snapDelegate.getPagesForDistance(distance);
        int newPosition = currentPosition;
        if (distance > swipeThreshold) {
          newPosition = Math.min(currentPosition + pages, getItemCount() - 1);
        } else if (distance < -swipeThreshold) {
          newPosition = Math.max(currentPosition - pages, 0);
        }
        // When the distance is within the threshold, newPosition equals currentPosition, so the
        // list animates back to the page it started on.
        scrollToPage(newPosition, true /* animate */);
      }
      settled = true;
      swiping = false;
      // Returning true keeps RecyclerView's onTouchEvent from seeing the release, so the snap
      // scroll replaces its own release handling.
      return true;
    }
    if (action == MotionEvent.ACTION_DOWN
        || action == MotionEvent.ACTION_POINTER_DOWN
        || (settled && action == MotionEvent.ACTION_MOVE)) {
      touchStartX = x;
      if (settled) {
        settled = false;
      }
      swiping = true;
    }
    // Returning false passes every non-release event on to RecyclerView, so the content still
    // follows the finger during the drag.
    return false;
  }

  private int getItemCountImpl() {
    return getAdapter() == null ? 0 : getAdapter().getItemCount();
  }

  private int computeSwipeThreshold() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->a()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pq;->a()I");
    int threshold = computeSwipeThresholdImpl();
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->a()I");
    return threshold;
  }

  private int getItemCount() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->getItemCount()I");
    // Returns 0 when the SDK is disabled; onTouchImpl takes its upper clamp bound from this value
    // minus one.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pq;->getItemCount()I");
    int itemCount = getItemCountImpl();
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->getItemCount()I");
    return itemCount;
  }

  public void scrollToPage(int position, boolean animate) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->a(IZ)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pq;->a(IZ)V");
    scrollToPageImpl(position, animate);
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->a(IZ)V");
  }

  public int getCurrentPosition() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->getCurrentPosition()I");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // Returns 0 instead of the stored position when the SDK is disabled.
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pq;->getCurrentPosition()I");
    int position = getCurrentPositionImpl();
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->getCurrentPosition()I");
    return position;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      // When the SDK is disabled, returning false lets RecyclerView handle every touch unchanged,
      // with no snapping.
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/pq;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
    boolean handled = onTouchImpl(v, event);
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
    return handled;
  }

  @Override
  public void setLayoutManager(LayoutManager layout) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
    // When the SDK is disabled, the manager goes straight to the superclass without the
    // LinearLayoutManager check, and the layoutManager field is left unset.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.setLayoutManager(layout);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/pq;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
    setLayoutManagerImpl(layout);
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->setLayoutManager(Landroid/support/v7/widget/RecyclerView$LayoutManager;)V");
  }

  public void setSnapDelegate(SnapDelegate snapDelegate) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pq;->setSnapDelegate(Lcom/facebook/ads/internal/pq$a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads",
        "Lcom/facebook/ads/internal/pq;->setSnapDelegate(Lcom/facebook/ads/internal/pq$a;)V");
    setSnapDelegateImpl(snapDelegate);
    instance.stopMeasure("Lcom/facebook/ads/internal/pq;->setSnapDelegate(Lcom/facebook/ads/internal/pq$a;)V");
  }

  /**
   * Receives the signed distance in pixels, start X minus release X; the returned count is added
   * to currentPosition for a leftward swipe and subtracted for a rightward one, then clamped.
   */
  public interface SnapDelegate {
    int getPagesForDistance(int distance);
  }
}
