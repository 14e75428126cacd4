package com.inmobi.ads;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A container which hosts a {@link ViewPager} for carousel widgets and
 * forwards its touch events to the pager.
 */
class NativeCarouselView extends NativeScrollableContainer implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = "bp";
    /**
     * The center of this layout.
     */

    private Point center = new Point();

    /**
     * The location of the most recent touch-down event.
     */
    private Point lastTouch = new Point();

    private boolean pendingSwipe = false;

    /**
     * The current layout gravity provider, if set.
     */
    @Nullable
    GravityProvider gravityProvider;

    /**
     * If true, the pager is currently scrolling (either interactively or not).
     */
    private boolean scrolling;

    static {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.inmobi")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.inmobi", "Lcom/inmobi/ads/bp;-><clinit>()V");
            startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;-><clinit>()V");
        }
    }

    private NativeCarouselView(Context context, StartTimeStats startTimeStats) {
        super(context, 0);
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;-><init>(Landroid/content/Context;)V");

        // If measurement does not start, the pager is never created and stays null, so every
        // method that uses it depends on this step having run.
        if (!DexBridge.startMeasureIfSDKEnabled("com.inmobi|Lcom/inmobi/ads/bp;-><init>(Landroid/content/Context;)V")) return;
        // Let the neighbouring pages draw outside the pager's bounds.
        setClipChildren(false);

        // Software layer rendering is applied to the whole container and the pager.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Create a view pager to place into this layout immediately. Its adapter is managed
        // by calls to setContent().
        pager = new ViewPager(getContext());
        pager.addOnPageChangeListener(this);
        if( pager != null ) addView(pager);


    }

    public NativeCarouselView(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/inmobi/ads/bp;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Set the content to display in the carousel.
     *
     * @param source          The source whose first element determines the pager's layout params.
     * @param carouselData    The data for the carousel, used as the pager's adapter.
     * @param position        The page to show initially.
     * @param gravity         The initial layout gravity of the pager.
     * @param gravityProvider Provides the layout gravity for each selected page.
     */
    @Override
    public final void setContent(@NonNull NativeViewSource source, @NonNull CarouselData carouselData, int position,
            int gravity, @NonNull GravityProvider gravityProvider) {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;->a(Lcom/inmobi/ads/am;Lcom/inmobi/ads/ax;IILcom/inmobi/ads/NativeScrollableContainer$a;)V");
        if (!DexBridge.isSDKEnabled("com.inmobi")) return;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.inmobi",
                "Lcom/inmobi/ads/bp;->a(Lcom/inmobi/ads/am;Lcom/inmobi/ads/ax;IILcom/inmobi/ads/NativeScrollableContainer$a;)V");
        // The pager's layout params come from the first element of the source, which must be
        // FrameLayout params for the cast to succeed.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) NativeViewFactory.createLayoutParams(source.getElement(0), NativeCarouselView.this);

        // The start and end margins follow layout direction from API 17. Older versions fall back
        // to fixed left and right margins of the same 20.
        if(Build.VERSION.SDK_INT >= 17) {
            lp.setMarginStart(20);
            lp.setMarginEnd(20);
        }
        else {
            lp.setMargins(20, 0, 20, 0);
        }
        lp.gravity = gravity;

        pager.setLayoutParams(lp);
        // The carousel data must also be a CarouselPagerAdapter, or the cast fails.
        pager.setAdapter((CarouselPagerAdapter) carouselData);
        // Two pages are kept on each side, so the neighbours that peek in are already built.
        pager.setOffscreenPageLimit(2);
        pager.setPageMargin(16);
        // The first page is set after the adapter, since the pager needs an adapter for the
        // position to take effect.
        pager.setCurrentItem(position);

        this.gravityProvider = gravityProvider;
        startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;->a(Lcom/inmobi/ads/am;Lcom/inmobi/ads/ax;IILcom/inmobi/ads/NativeScrollableContainer$a;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.inmobi")) {
            // When the SDK is disabled the view takes no space.
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;->onPageScrollStateChanged(I)V");
        if (!DexBridge.isSDKEnabled("com.inmobi")) return;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.inmobi", "Lcom/inmobi/ads/bp;->onPageScrollStateChanged(I)V");
        // Any state other than idle, that is dragging or settling, counts as scrolling.
        scrolling = state!= ViewPager.SCROLL_STATE_IDLE;
        startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;->onPageScrollStateChanged(I)V");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;->onPageScrolled(IFI)V");
        if (!DexBridge.isSDKEnabled("com.inmobi")) return;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.inmobi", "Lcom/inmobi/ads/bp;->onPageScrolled(IFI)V");
        // Redrawing on every scroll step keeps the unclipped neighbouring pages in step while the
        // pager moves.
        if( scrolling ) invalidate();
        startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;->onPageScrolled(IFI)V");
    }

    @Override
    public void onPageSelected(int position) {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;->onPageSelected(I)V");
        if (!DexBridge.isSDKEnabled("com.inmobi")) return;
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.inmobi", "Lcom/inmobi/ads/bp;->onPageSelected(I)V");
        // Update the pager's gravity for the selected page.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pager.getLayoutParams();
        if (gravityProvider != null) {
            // The pager's gravity follows the selected page, and the layout request applies the
            // change.
            lp.gravity = gravityProvider.getGravity(position);
            pager.requestLayout();
        }
        startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;->onPageSelected(I)V");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;->onSizeChanged(IIII)V");
        if (!DexBridge.isSDKEnabled("com.inmobi")) {
            super.onSizeChanged(w, h, oldw, oldh);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.inmobi", "Lcom/inmobi/ads/bp;->onSizeChanged(IIII)V");
        // The centre is only updated when the SDK is enabled. Otherwise it stays at (0, 0).
        center.x = w/2;
        center.y = h/2;
        startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;->onSizeChanged(IIII)V");
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/ads/bp;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.inmobi")) {
            super.onTouchEvent(event);
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.inmobi", "Lcom/inmobi/ads/bp;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        switch( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.x = (int) event.getX();
                lastTouch.y = (int) event.getY();
                // Every event is re-centred by the same offset taken from the touch-down point, so
                // the pager sees the gesture as starting at this layout's centre. A down at (30,
                // 40) in a 400x200 layout is shifted by (170, 60).
                event.offsetLocation(center.x - lastTouch.x, center.y - lastTouch.y);
                break;
            case MotionEvent.ACTION_UP:
                float fromX = lastTouch.x;
                float currentX = event.getX();
                int currentItem = pager.getCurrentItem();
                // This assumes an adapter was set by setContent before the first up event.
                int count = pager.getAdapter().getCount();
                int currentPageWidth = pager.getWidth();
                int vpWidth = getWidth();

                int delta = 0;
                // A page that is both first and last (count 1) takes the currentItem == 0 branch.
                if( currentItem == 0 || count-1 == currentItem ) {
                    // First or last page: the only neighbour peeks in on one side.
                    int mx = vpWidth - currentPageWidth;
                    if( currentItem != 0 ) {
                        // Not the first page, so try to swipe backwards.
                        if( fromX < mx && currentX < mx ) {
                            // Each full page width beyond the boundary adds one page. With mx 100,
                            // currentX 20 and width 300, ceil(80 / 300) gives 1, so delta is -1.
                            delta = -(int) Math.ceil((mx - currentX) / currentPageWidth);
                        }
                    } else {
                        // Not the last page, so try to swipe forwards.
                        // The first page sits at the start, so its neighbour peeks in past its width.
                        if( fromX > currentPageWidth && currentX > currentPageWidth ) {
                            delta = (int) Math.ceil((currentX - currentPageWidth) / currentPageWidth);
                        }
                    }
                } else {
                    // A middle page: neighbours peek in on both sides.
                    int mn = (vpWidth - currentPageWidth)/2 ;
                    int mx = (vpWidth + currentPageWidth)/2;
                    // The down and the up must both fall outside the current page, so a drag that
                    // starts on the current page is left to the pager.
                    if( fromX < mn && currentX < mn ) {
                        delta = -(int) Math.ceil((mn - currentX) / currentPageWidth);
                    } else if( fromX > mx && currentX > mx ) {
                        delta = (int) Math.ceil((currentX - mx) / currentPageWidth);
                    }
                }
                // A delta of zero means the tap stayed on the current page, so the event reaches
                // the pager unchanged apart from its offset.
                if( delta != 0 ) {
                    // The tap landed on a neighbouring page: cancel the gesture in the pager
                    // and move to that page.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    // The new index is not clamped here, so delta relies on the boundary tests to
                    // keep it within the adapter's range.
                    pager.setCurrentItem(pager.getCurrentItem() + delta);
                }
                // The up event keeps the same offset as the down, so the pager sees a consistent
                // gesture even when it has been turned into a cancel.
                event.offsetLocation(center.x - lastTouch.x, center.y - lastTouch.y);
                break;
            default:
                // Move events are shifted by the offset from the last down, which keeps drags
                // continuous relative to the re-centred start.
                event.offsetLocation(center.x - lastTouch.x, center.y - lastTouch.y);
                break;
        }

        boolean result = pager.dispatchTouchEvent(event);
        startTimeStats.stopMeasure("Lcom/inmobi/ads/bp;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return result;
    }
}
