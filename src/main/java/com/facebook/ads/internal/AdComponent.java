package com.facebook.ads.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The part behind an AdComponentView that takes over its lifecycle, measure and layout calls; it
 * reaches the view's own FrameLayout methods through the callbacks given at attach.
 */
public interface AdComponent {
    /**
     * The callbacks reach the view's FrameLayout behaviour without passing back through this
     * component.
     */
    void attach(AdComponentView view, AdComponentViewCallbacks callbacks);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    /**
     * This must end in callbacks.setMeasuredDimension or callbacks.onMeasure, because a View has
     * to set its measured size.
     */
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onVisibilityChanged(View changedView, int visibility);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void setLayoutParams(ViewGroup.LayoutParams params);
}
