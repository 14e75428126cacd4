package com.facebook.ads.internal.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.internal.ScrollListenerHelper;
import com.facebook.ads.internal.ScrollStateHelper;

/**
 * The layout of a PagedRecyclerView's pages. Once the view has set a child width fraction, each
 * child is that fraction of the view's width (its margins and decorations included), and a page
 * scrolled to stands childOffset pixels from the start, so that it is centred. Each adapter's
 * scroll state is kept by the adapter's hash code.
 */
public class HScrollLinearLayoutManager extends LinearLayoutManager {
    private final Context context;
    private final ScrollStateHelper scrollStateHelper;
    private final ScrollListenerHelper scrollListenerHelper;
    private int adapterHashCode = -1;
    private int childOffset;
    private double childWidthFraction;

    public HScrollLinearLayoutManager(Context context, ScrollStateHelper scrollStateHelper,
                                      ScrollListenerHelper scrollListenerHelper) {
        super(context);
        this.context = context;
        this.scrollStateHelper = scrollStateHelper;
        this.scrollListenerHelper = scrollListenerHelper;
    }

    /** Keeps the state of the adapter that leaves (-1: none) and takes back that of the one that comes. */
    public void setAdapterHashCode(int hashCode) {
        if (adapterHashCode != -1) {
            scrollStateHelper.save(adapterHashCode, onSaveInstanceState());
        }
        adapterHashCode = hashCode;
        Parcelable state = scrollStateHelper.restore(hashCode);
        if (state != null) {
            onRestoreInstanceState(state);
        }
    }

    public void setChildOffset(int offset) {
        childOffset = offset;
    }

    public void setChildWidthFraction(double fraction) {
        childWidthFraction = fraction;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        // Before the view is measured the fraction is 0, Infinity or NaN: children keep their width.
        if (!(childWidthFraction > 0 && childWidthFraction <= 1)) {
            super.measureChildWithMargins(child, widthUsed, heightUsed);
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int width = (int) Math.round(getWidth() * childWidthFraction)
                - params.leftMargin - params.rightMargin - insets.left - insets.right;
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom()
                + params.topMargin + params.bottomMargin + insets.top + insets.bottom + heightUsed,
                params.height, canScrollVertically());
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY), heightSpec);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, childOffset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        startSmoothScroll(scrollListenerHelper.pageScroller(context, childOffset, position));
    }
}
