/*
 * Holds the NativeAdLayout an ad is shown in, plus an optional container view and width bounds for
 * it. The layout must be set with a(NativeAdLayout) before a container is added or removed or a
 * size change is handled, because each of these uses it. After the base class handles a size
 * change, the layout's measured width is checked against the bounds, and a positive maximum is
 * checked before the minimum.
 */
package com.facebook.ads.internal;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;

public class en
        extends ef
        implements dm {

    private NativeAdLayout d;

    @Nullable
    private View a;

    /**
     * Minimum width, compared with getMeasuredWidth; at 0 the lower bound never applies.
     */
    private int b = 0;

    /**
     * Maximum width; 0 or less turns the upper bound off.
     */
    private int c = 0;

    public en() {
    }

    @Override
    public void a(NativeAdLayout nativeAdLayout) {
        this.d = nativeAdLayout;
    }

    public void a(nk adContainerView) {
        a = adContainerView;
        // The container fills the layout.
        a.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ViewUtils.beginLayoutTransition(d);
        d.addView(a);
    }

    public void c() {
        ViewUtils.beginLayoutTransition(d);
        d.removeView(a);
        // Cleared after removal so a later add stores the new container.
        a = null;
    }

    @Override
    public void a(int minWidth) {
        this.b = minWidth;
    }

    @Override
    public void b(int maxWidth) {
        this.c = maxWidth;
    }

    @Override
    public void a(int width, int height) {
        super.a(width, height);

        // Example: with max 600 and measured width 800, b(600, height) is called; with max 0, min
        // 300 and width 200, b(300, height) is called; a width inside the bounds calls neither.
        if (c > 0 && d.getMeasuredWidth() > c) {
            b(c, d.getMeasuredHeight());
        } else if (d.getMeasuredWidth() < b) {
            b(b, d.getMeasuredHeight());
        }
    }

    @Override
    public AdComponent getAdComponent() {
        return this;
    }
}
