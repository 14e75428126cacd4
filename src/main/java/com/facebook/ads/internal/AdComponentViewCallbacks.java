package com.facebook.ads.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The FrameLayout methods of an AdComponentView, for its AdComponent to call without going
 * through the view's overrides (which would hand the call back to the component).
 */
public interface AdComponentViewCallbacks {
    void setLayoutParams(ViewGroup.LayoutParams params);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * The component reports its size through this, since every measure pass must set a measured
     * size.
     */
    void setMeasuredDimension(int measuredWidth, int measuredHeight);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onVisibilityChanged(View changedView, int visibility);

    void addView(View adView, int index, ViewGroup.LayoutParams params);
}
