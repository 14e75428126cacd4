/*
 * Fades a TextView's text color between two colors, a_4 and f, using an ObjectAnimator on the
 * "textColor" property with an ArgbEvaluator. a(animate, hide) animates from f to a_4 when hiding
 * and from a_4 to f when showing. The phase in b is derived from the color the change starts or
 * ends on. Cancelling snaps the color back to where the animation began.
 */
package com.facebook.ads.internal;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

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

    /**
     * The start phase is sn.a.a when starting from a_4 and sn.a.c otherwise; the end phase is
     * sn.a.b when the start color was a_4, and sn.a.d otherwise. Example: if both colors are
     * equal, a hide also starts from a_4, so it is reported as sn.a.a and finishes as sn.a.b.
     */
    void a(int fromColor, int toColor, boolean animate) {
        if (animate) {
            this.b = fromColor == this.a_4 ? sn.a.a : sn.a.c;
            // The view must be a TextView or this cast throws ClassCastException; the "textColor"
            // property is applied through setTextColor(int).
            this.c = ObjectAnimator.ofInt((TextView) this.e, "textColor", fromColor, toColor);
            // ArgbEvaluator blends each color channel separately; plain integer interpolation of
            // packed ARGB values would pass through unrelated colors.
            this.c.setEvaluator(new ArgbEvaluator());
            this.c.setDuration(this.d);
            this.c.addListener(new Animator.AnimatorListener() {
                final int val$a = fromColor;
                final sr this$0 = sr.this;
                final int val$b = toColor;

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                    // The arguments are swapped and animate is false, so the start color is set
                    // directly and b is derived from it.
                    this.this$0.a(this.val$b, this.val$a, false);
                    if (this.this$0.c != null) {
                        this.this$0.c.removeAllListeners();
                        this.this$0.c = null;
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    this.this$0.b = this.val$a == this.this$0.a_4 ? sn.a.b : sn.a.d;
                    if (this.this$0.c != null) {
                        this.this$0.c.removeAllListeners();
                        this.this$0.c = null;
                    }
                }
            });
            this.c.start();
            return;
        }
        ((TextView) this.e).setTextColor(toColor);
        // Without animation the phase depends only on the end color: sn.a.b when it equals f,
        // sn.a.d otherwise.
        this.b = toColor == this.f ? sn.a.b : sn.a.d;
    }

    @Override // com.facebook.ads.internal.sn
    public void a(boolean animate, boolean hide) {
        a(hide ? this.f : this.a_4, hide ? this.a_4 : this.f, animate);
    }
}
