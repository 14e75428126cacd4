package com.facebook.ads.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The AdComponent behind a NativeAdLayout or an AdOptionsView (en, dy): each call of the view goes
 * on to the view's own FrameLayout method, through the callbacks that it was attached with. The
 * measure pass is a(width, height) for a subclass to change; b(width, height) measures the view
 * again at exactly that size.
 */
public class ef implements AdComponent {
    private AdComponentViewCallbacks a;

    public ef() {
    }

    /**
     * Every other call uses these callbacks, so attach must come before the view's first event.
     */
    @Override
    public void attach(AdComponentView view, AdComponentViewCallbacks callbacks) {
        this.a = callbacks;
    }

    @Override
    public void onAttachedToWindow() {
        a.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        a.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Goes through a(...) so a subclass can change the measure by overriding that method
        // alone; the base passes the specs on unchanged.
        a(widthMeasureSpec, heightMeasureSpec);
    }

    public void a(int widthMeasureSpec, int heightMeasureSpec) {
        a.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void b(int width, int height) {
        // Both specs are EXACTLY, so b(300, 200) gives the view a measured size of 300 by 200
        // pixels whatever the parent offered.
        a.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        a.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        a.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        a.setLayoutParams(params);
    }

    /** Lets go of the view's ad; the base holds nothing of it. */
    public void b() {
    }
}
