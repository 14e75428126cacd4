package com.facebook.ads.internal;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * Makes the smooth scroll of a page change: it scrolls towards the page and, once the page is
 * laid out, stops it with its start at the page offset from the start of the view.
 */
public class ScrollListenerHelper {
    public RecyclerView.SmoothScroller pageScroller(Context context, final int offset, int position) {
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Ignores the snap preference and puts the view's start offset px past the box
                // start. With the box at 0, offset 40 and the view at 300, this gives -260.
                return boxStart + offset - viewStart;
            }
        };
        // Must be set before the scroller is started.
        scroller.setTargetPosition(position);
        return scroller;
    }
}
