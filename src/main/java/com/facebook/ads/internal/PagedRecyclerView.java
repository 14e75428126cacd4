/*
 * A horizontal RecyclerView that snaps by whole pages. It sizes its own height so that several
 * near-square children plus a third of the next one fit across the width, and it tells a listener
 * when the page changes. Each public method logs, checks whether the SDK is enabled and, if so,
 * times a call to its do-prefixed counterpart, which holds the logic. When the SDK is disabled,
 * setters do nothing, getters return 0, and overrides fall back to the superclass or a 0×0 size.
 * doMeasure feeds the child width into setChildWidth, which configures the layout manager;
 * getPagesForDistance also uses that width to turn swipe distances into page counts, and
 * doScrollToPage updates the current page and notifies the listener.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.facebook.ads.internal.view.HScrollLinearLayoutManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A horizontal recycler view that scrolls its children page by page
 * and reports page changes to a listener.
 */
public class PagedRecyclerView extends SnapRecyclerView implements SnapRecyclerView.SnapDelegate {
    /**
     * May be null; doScrollToPage checks for null before notifying.
     */
    private OnPageChangedListener pageChangedListener;
    /**
     * Created only by a constructor that found the SDK enabled, and used afterwards by
     * doSetAdapter and doSetChildWidth.
     */
    private HScrollLinearLayoutManager layoutManager2;
    /**
     * Starting at -1 means the first scroll to any real page counts as a change and notifies the
     * listener.
     */
    private int currentPage = -1;

    /**
     * Also starts at -1, which differs from SCROLL_STATE_IDLE, so even a first scroll to the
     * current page notifies once.
     */
    private int pageState = -1;

    // manually set child view width
    // when set, this is width used to calculate # of pages to scroll
    private int childWidth = 0;

    // extra spacing between each view
    private int childSpacing = 0;

    /**
     * The log is written first, then the measurement starts, in argument order, before the private
     * constructor runs.
     */
    public PagedRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    /**
     * The layout manager is built here, before init, because doInit hands it to the RecyclerView.
     */
    private PagedRecyclerView(final Context context, final AttributeSet attrs, final int defStyle,
                              final StartTimeStats stats, final boolean sdkEnabled) {
        super(context, attrs, defStyle);
        if (sdkEnabled) {
            layoutManager2 = new HScrollLinearLayoutManager(context, new ScrollStateHelper(), new ScrollListenerHelper());
            init();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    public PagedRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    private PagedRecyclerView(final Context context, final AttributeSet attrs,
                              final StartTimeStats stats, final boolean sdkEnabled) {
        super(context, attrs);
        if (sdkEnabled) {
            layoutManager2 = new HScrollLinearLayoutManager(context, new ScrollStateHelper(), new ScrollListenerHelper());
            init();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public PagedRecyclerView(Context context) {
        this(context,
                logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;)V"),
                startMeasure("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;)V",
                        "com.facebook.ads|Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;)V"));
    }

    private PagedRecyclerView(Context context, StartTimeStats stats, boolean sdkEnabled) {
        super(context);
        if (sdkEnabled) {
            layoutManager2 = new HScrollLinearLayoutManager(context, new ScrollStateHelper(), new ScrollListenerHelper());
            init();
        }
        stats.stopMeasure("Lcom/facebook/ads/internal/mo;-><init>(Landroid/content/Context;)V");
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

    /**
     * Checks the enabled flag again and records its own nested measurement inside the
     * constructor's.
     */
    private void init() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->a()V");
        doInit();
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->a()V");
    }

    private void doInit() {
        // Orientation is set before the manager is attached, so the first layout is horizontal.
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager2);
        // With state saving off, the view keeps no scroll position across a save and restore of
        // view state.
        setSaveEnabled(false);
        // Registering this view as the snap delegate lets the superclass call getPagesForDistance
        // and scrollToPage on it.
        setSnapDelegate(this);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->onMeasure(II)V");
        // The superclass measures first, and the result is then overwritten with 0×0 so the view
        // takes no space.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->onMeasure(II)V");
        doMeasure(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->onMeasure(II)V");
    }

    /**
     * Gets the width from the superclass, then works out a content height: a fixed dp height, or a
     * height chosen so that count children plus a third of one more fit across the width. Example
     * with no fixed height, measured width 1000, no padding, childSpacing 10 and 5 items: the
     * start height is round(1000/1.91)=524 and availableWidth is 980. For count 1 the width is
     * 960/1.333≈720, which is above 524, so the loop goes on; for count 2 it is 940/2.333≈402. The
     * final size is 1000×402, and setChildWidth receives 422.
     */
    protected void doMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int viewPadding = getPaddingTop() + getPaddingBottom();

        int height = 0;

        // either a fixed height or a 1.91:1 aspect ratio of the width
        if (DeviceUtils.usesFixedHeight(getContext())){
            // Vertical padding is added here and removed again at the subtraction below, so both
            // branches end up handling content height.
            height = (int) (ViewUtils.density * DeviceUtils.getFixedHeight(getContext())) + viewPadding;
        }
        else{
            height = Math.round(getMeasuredWidth() / 1.91f);
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY replaces the computed height, AT_MOST caps it, and UNSPECIFIED leaves it as
        // computed.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(MeasureSpec.getSize(heightMeasureSpec), height);
                break;
        }

        height -= viewPadding;

        // determine the best height
        // fit to the width of the view as best as possible.
        if (!DeviceUtils.usesFixedHeight(getContext())) {
            // With no fixed height, the adapter must already be set, because its item count bounds
            // the loop.
            int childWidth = Integer.MAX_VALUE;
            final int childSpacingWidth = childSpacing * 2; // estimated extra view space

            int measuredWidth = getMeasuredWidth();
            int availableWidth = measuredWidth - getPaddingLeft() - childSpacingWidth; // remove
            // padding
            // for before/after spacing

            final int countMax = getAdapter().getItemCount();
            int count = 0;
            // Each pass assumes one more visible child and shrinks the width until a child is no
            // wider than the content height, so children come out about square.
            while (childWidth > height) {
                count += 1;

                // Once count reaches the item count, the child is sized to the full height; with a
                // single item this happens on the first pass.
                if (count >= countMax) {
                    childWidth = height;
                    break;
                }

                childWidth = (int) ((availableWidth - count * childSpacingWidth) / (count + 0.333f)); // 1/3
                // 'visible'
                // extra
                // child
            }

            height = childWidth;
        }
        else{
            // With a fixed height, the content height is capped at LayoutConstants.maxWidth.
            height = Math.min(LayoutConstants.maxWidth, height);
        }

        setMeasuredDimension(getMeasuredWidth(), height + viewPadding);

        if (!DeviceUtils.usesFixedHeight(getContext())) {
            // The width passed on includes the spacing on both sides of one child.
            this.setChildWidth(height + (childSpacing * 2));
        }
    }

    @Override
    public void setAdapter(@Nullable final RecyclerView.Adapter adapter) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->setAdapter(Landroid/support/v7/widget/RecyclerView$Adapter;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setAdapter(adapter);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mo;->setAdapter(Landroid/support/v7/widget/RecyclerView$Adapter;)V");
        doSetAdapter(adapter);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->setAdapter(Landroid/support/v7/widget/RecyclerView$Adapter;)V");
    }

    /**
     * Passes the adapter's hash code (-1 for none) to the layout manager, then sets the adapter.
     *
     * @param adapter
     */
    public void doSetAdapter(final RecyclerView.Adapter adapter) {
        // The layout manager receives -1 for a null adapter and the adapter's hash code otherwise;
        // this happens before the adapter is attached.
        layoutManager2.setAdapterHashCode(adapter == null ? -1 : adapter.hashCode());
        super.setAdapter(adapter);
    }

    public void setChildWidth(final int width) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->setChildWidth(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->setChildWidth(I)V");
        doSetChildWidth(width);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->setChildWidth(I)V");
    }

    /**
     * the child width used to calculate the number of pages to scroll. Also passes the centering
     * offset and the width fraction of a child to the layout manager.
     *
     * @param width
     */
    public void doSetChildWidth(final int width) {
        // Example: measured width 1000, no padding, width 422 gives a centring offset of
        // (1000−422)/2 = 289 and a fraction of 0.422.
        childWidth = width;

        final int measuredWidth = getMeasuredWidth();
        final int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight(); // remove
        // padding

        layoutManager2.setChildOffset((availableWidth - childWidth) / 2);

        layoutManager2.setChildWidthFraction(childWidth / (double) measuredWidth);
    }

    public int getChildSpacing() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->getChildSpacing()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK reports 0 spacing, whatever value is stored.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->getChildSpacing()I");
        int spacing = doGetChildSpacing();
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->getChildSpacing()I");
        return spacing;
    }

    public int doGetChildSpacing() {
        return childSpacing;
    }

    public void setChildSpacing(final int spacing) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->setChildSpacing(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->setChildSpacing(I)V");
        doSetChildSpacing(spacing);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->setChildSpacing(I)V");
    }

    public void doSetChildSpacing(final int spacing) {
        childSpacing = spacing;
    }

    public void setOnPageChangedListener(final OnPageChangedListener listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->setOnPageChangedListener(Lcom/facebook/ads/internal/mo$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mo;->setOnPageChangedListener(Lcom/facebook/ads/internal/mo$a;)V");
        doSetOnPageChangedListener(listener);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->setOnPageChangedListener(Lcom/facebook/ads/internal/mo$a;)V");
    }

    public void doSetOnPageChangedListener(final OnPageChangedListener listener) {
        pageChangedListener = listener;
    }

    /**
     * This is a non-touch jump to a page; it goes through the scrollToPage override, so the
     * listener is still notified.
     */
    public void setCurrentPosition(final int position) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->setCurrentPosition(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->setCurrentPosition(I)V");
        doSetCurrentPosition(position);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->setCurrentPosition(I)V");
    }

    public void doSetCurrentPosition(final int position) {
        scrollToPage(position, false);
    }

    @Override
    public void scrollToPage(final int page, final boolean touch) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->a(IZ)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.scrollToPage(page, touch);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->a(IZ)V");
        doScrollToPage(page, touch);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->a(IZ)V");
    }

    /**
     * The superclass scrolls first. The listener fires only when the page differs or the stored
     * state is not idle, and because the state is then set to idle, repeated calls for the same
     * page notify only once.
     */
    protected void doScrollToPage(final int page, final boolean touch) {
        super.scrollToPage(page, touch);

        if (page != currentPage || pageState != SCROLL_STATE_IDLE) {
            currentPage = page;
            pageState = SCROLL_STATE_IDLE; // 0

            if (pageChangedListener != null) {
                pageChangedListener.onPageChanged(currentPage, pageState);
            }
        }
    }

    @Override
    public int getPagesForDistance(final int distance) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mo;->a(I)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK reports 0 pages, so a swipe never changes the page.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mo;->a(I)I");
        int pages = doGetPagesForDistance(distance);
        instance.stopMeasure("Lcom/facebook/ads/internal/mo;->a(I)I");
        return pages;
    }

    /**
     * The sign of the distance is dropped, so the caller handles direction. Example: distance −900
     * beyond swipeThreshold with childWidth 422 gives 1 + 900/422 = 3 pages. Distances at or under
     * the threshold give 0, and an unset childWidth of 0 gives 1 page.
     */
    public int doGetPagesForDistance(final int distance) {
        final int direction = Math.abs(distance);
        if (direction <= swipeThreshold) {
            return 0;
        }

        if (childWidth == 0) {
            return 1;
        }

        return 1 + direction / childWidth;
    }

    /**
     * In this class the state passed is always SCROLL_STATE_IDLE.
     */
    public interface OnPageChangedListener {
        void onPageChanged(final int position, final int state);
    }
}
