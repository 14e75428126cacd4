package com.facebook.ads.internal;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Shows and hides a view by animating text color between hiddenColor (a_4) and shownColor (f). The
 * view must be a TextView or the casts throw.
 */
public class sr implements sn {
    private final int d;
    @Nullable
    ValueAnimator c;
    final int a_4;
    private final int f;
    sn.a b = sn.a.d;
    private final View e;

    public sr(View view, int duration, int hiddenColor, int shownColor) {
        this.d = duration;
        this.e = view;
        this.a_4 = hiddenColor;
        this.f = shownColor;
    }

    @Override // com.facebook.ads.internal.sn
    public void a() {
        if (this.c != null) {
            this.c.cancel();
        }
    }

    @Override // com.facebook.ads.internal.sn
    public final sn.a b() {
        return this.b;
    }

    void a(int fromColor, int toColor, boolean animate) {
        if (animate) {
            // Starting from the hidden color means showing (a); any other start counts as hiding
            // (c).
            this.b = fromColor == this.a_4 ? sn.a.a : sn.a.c;
            this.c = ObjectAnimator.ofInt((TextView) this.e, "textColor", fromColor, toColor);
            // ArgbEvaluator interpolates each color channel separately; plain int interpolation
            // would blend the packed values.
            this.c.setEvaluator(new ArgbEvaluator());
            this.c.setDuration(this.d);
            this.c.addListener(new sr$1(this, fromColor, toColor));
            this.c.start();
            return;
        }
        ((TextView) this.e).setTextColor(toColor);
        this.b = toColor == this.f ? sn.a.b : sn.a.d;
    }

    @Override // com.facebook.ads.internal.sn
    public void a(boolean animate, boolean hide) {
        a(hide ? this.f : this.a_4, hide ? this.a_4 : this.f, animate);
    }
}
