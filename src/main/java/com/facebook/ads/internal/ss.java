/*
 * Shows and hides a view by animating its translationY between e and f, and records the phase in
 * b. a(boolean) calls ViewUtils.show and moves the view from e to f; b(boolean) moves it from f to
 * e and then calls ViewUtils.hide. a(animate, hide) chooses between the two. A single
 * ValueAnimator is held in c, and a() cancels it. The cancel handler applies the opposite end
 * state without animation, so a cancelled hide ends shown and a cancelled show ends hidden.
 * access$7300 detaches the listeners and clears c once an animation is over.
 */
package com.facebook.ads.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;

public class ss implements sn {
    private final int d;
    @Nullable
    ValueAnimator c;
    private final int e;
    sn.a b = sn.a.d;
    final View a_4;
    private final int f;

    public ss(View view, int duration, int hiddenTranslation, int shownTranslation) {
        this.a_4 = view;
        this.d = duration;
        this.e = hiddenTranslation;
        this.f = shownTranslation;
    }

    /**
     * Each frame sets translationY from the animated int, so the view moves in whole pixels;
     * translation shifts only where the view is drawn and does not trigger a new layout. Example:
     * from 200 to 0 slides the view up by 200 pixels to its laid-out position.
     */
    private ValueAnimator a(final View target, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(this.d);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                target.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return animator;
    }

    // Drops the listeners of the running animator and forgets it.
    static void access$7300(ss animation) {
        ValueAnimator animator = animation.c;
        if (animator != null) {
            animator.removeAllListeners();
            animation.c = null;
        }
    }

    @Override // com.facebook.ads.internal.sn
    public void a() {
        // The running animation's cancel handler applies the opposite end state at once; nothing
        // happens when idle.
        if (this.c != null) {
            this.c.cancel();
        }
    }

    @Override // com.facebook.ads.internal.sn
    public final sn.a b() {
        return this.b;
    }

    /**
     * Hides by moving from f to e, then calls ViewUtils.hide on the view. Without animation it jumps
     * straight there.
     */
    void b(boolean animate) {
        if (animate) {
            this.b = sn.a.c;
            this.c = a(this.a_4, this.f, this.e);
            this.c.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                    // A hide cut short returns the view to the shown offset f and the phase
                    // sn.a.b.
                    ss.this.a(false);
                    ss.access$7300(ss.this);
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    ss.this.b = sn.a.d;
                    // The view is hidden only after the slide completes, so it stays visible while
                    // it moves out.
                    ViewUtils.hide(ss.this.a_4);
                    ss.access$7300(ss.this);
                }
            });
            this.c.start();
            return;
        }
        // Sets the hidden offset before hiding, so a later animated show starts from e.
        this.a_4.setTranslationY(this.e);
        ViewUtils.hide(this.a_4);
        this.b = sn.a.d;
    }

    /**
     * ViewUtils.show runs before any movement on both paths.
     */
    void a(boolean animate) {
        ViewUtils.show(this.a_4);
        if (animate) {
            // sn.a.a marks a show in progress until the end handler sets sn.a.b.
            this.b = sn.a.a;
            this.c = a(this.a_4, this.e, this.f);
            this.c.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                    // A show cut short jumps to the hidden offset e, hides the view and sets
                    // sn.a.d.
                    ss.this.b(false);
                    ss.access$7300(ss.this);
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    ss.this.c = null;
                    ss.this.b = sn.a.b;
                    ss.access$7300(ss.this);
                }
            });
            this.c.start();
            return;
        }
        this.a_4.setTranslationY(this.f);
        this.b = sn.a.b;
    }

    @Override // com.facebook.ads.internal.sn
    public void a(boolean animate, boolean hide) {
        // true takes the sliding-out path and false the sliding-in path; each path follows
        // animate.
        if (hide) {
            b(animate);
        } else {
            a(animate);
        }
    }
}
