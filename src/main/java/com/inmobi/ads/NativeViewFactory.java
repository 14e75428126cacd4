package com.inmobi.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes the layout of native ad views from their elements.
 */
final class NativeViewFactory {
    private NativeViewFactory() {
    }

    /**
     * Layout params for a view of the element inside the parent: the element's size, its dp turned
     * into pixels of the parent's screen.
     */
    static ViewGroup.LayoutParams createLayoutParams(NativeElement element, FrameLayout parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        return new FrameLayout.LayoutParams(Math.round(element.width * density), Math.round(element.height * density));
    }
}
