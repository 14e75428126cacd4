/*
 * Shows and hides a view by animating its layout height between two fixed values, and records the
 * current phase in field b. a(boolean) calls ViewUtils.show and then grows the height from f to e;
 * b(boolean) shrinks it from e to f and then calls ViewUtils.hide. a(animate, hide) chooses
 * between the two. Only one ValueAnimator is kept in c, and a() cancels it. The cancel handler
 * then jumps without animation to the opposite end, so a cancelled hide ends shown and a cancelled
 * show ends hidden.
 */
package com.facebook.ads.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

public class sp implements sn {
    private final int d;
    /**
     * The running height animator, or null when idle; each end and cancel handler sets it back to
     * null.
     */
    @Nullable
    ValueAnimator c;
    private final int f;
    private final int e;
    /**
     * Starts as sn.a.d, the same value a completed hide leaves.
     */
    sn.a b = sn.a.d;
    final View a_4;

    public sp(View view, int duration, int expandedHeight, int collapsedHeight) {
        this.a_4 = view;
        this.d = duration;
        this.e = expandedHeight;
        this.f = collapsedHeight;
    }

    /**
     * Each frame writes the animated int into the target's layout height and reassigns the params,
     * which makes the view lay out again. The target must already have layout params. Example:
     * from 0 to 200 walks the height through the ints 0 to 200 over d ms.
     */
    private ValueAnimator a(int from, int to, final View target) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(this.d);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = intValue;
                target.setLayoutParams(layoutParams);
            }
        });
        return animator;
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
     * Hides by collapsing from e to f, then calls ViewUtils.hide on the view. Without animation it jumps
     * straight there.
     */
    void b(boolean animate) {
        if (animate) {
            this.b = sn.a.c;
            this.c = a(this.e, this.f, this.a_4);
            this.c.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                    // A hide cut short restores the full height e and the phase sn.a.b.
                    sp.this.a(false);
                    if (sp.this.c != null) {
                        sp.this.c.removeAllListeners();
                        sp.this.c = null;
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    sp.this.b = sn.a.d;
                    ViewUtils.hide(sp.this.a_4);
                    if (sp.this.c != null) {
                        sp.this.c.removeAllListeners();
                        sp.this.c = null;
                    }
                }
            });
            this.c.start();
            return;
        }
        // A non-animated hide writes the collapsed height before hiding, so a later animated show
        // starts from the same value f.
        ViewGroup.LayoutParams layoutParams = this.a_4.getLayoutParams();
        layoutParams.height = this.f;
        this.a_4.setLayoutParams(layoutParams);
        ViewUtils.hide(this.a_4);
        this.b = sn.a.d;
    }

    /**
     * ViewUtils.show runs first, before the height changes, on both paths.
     */
    void a(boolean animate) {
        ViewUtils.show(this.a_4);
        if (animate) {
            // sn.a.a marks a show in progress; the end handler replaces it with sn.a.b.
            this.b = sn.a.a;
            this.c = a(this.f, this.e, this.a_4);
            this.c.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                    // A show cut short falls back to the collapsed height f, hides the view and
                    // sets sn.a.d.
                    sp.this.b(false);
                    if (sp.this.c != null) {
                        sp.this.c.removeAllListeners();
                        sp.this.c = null;
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    sp.this.c = null;
                    sp.this.b = sn.a.b;
                }
            });
            this.c.start();
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.a_4.getLayoutParams();
        layoutParams.height = this.e;
        this.a_4.setLayoutParams(layoutParams);
        this.b = sn.a.b;
    }

    @Override // com.facebook.ads.internal.sn
    public void a(boolean animate, boolean hide) {
        // true routes to the collapsing path and false to the expanding one; each path follows
        // animate.
        if (hide) {
            b(animate);
        } else {
            a(animate);
        }
    }
}
