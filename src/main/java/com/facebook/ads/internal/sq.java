package com.facebook.ads.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows and hides a view by fading its alpha between 0 and 1 over the duration. With hideView, the
 * view is also shown before it fades in and hidden once it faded out; without, only its alpha
 * changes. States as in sp; a cancelled animation snaps back to where it started.
 */
public class sq implements sn {
    private final View e;
    private final int d;
    private final boolean f;
    @Nullable
    ValueAnimator c;
    sn.a b = sn.a.d;

    public sq(View view, int duration, boolean hideView) {
        this.e = view;
        this.d = duration;
        this.f = hideView;
    }

    @Override
    public void a() {
        if (this.c != null) {
            this.c.cancel();
        }
    }

    @Override
    public final sn.a b() {
        return this.b;
    }

    @Override
    public void a(boolean animate, final boolean hide) {
        if (this.c != null) {
            // Listeners are removed before cancelling, so the old animation's cancel handler
            // cannot snap the state back over this call.
            this.c.removeAllListeners();
            this.c.cancel();
            this.c = null;
        }
        // Made visible before the fade-in starts, so the fade can be seen; hiding the view waits
        // for end().
        if (!hide && this.f) {
            ViewUtils.show(this.e);
        }
        if (!animate) {
            end(hide);
            return;
        }
        this.b = hide ? sn.a.c : sn.a.a;
        // Starts from the current alpha; e.g. hiding at 0.5 runs 0.5..0 over the full duration.
        this.c = ValueAnimator.ofFloat(this.e.getAlpha(), hide ? 0f : 1f);
        this.c.setDuration(this.d);
        this.c.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                sq.this.e.setAlpha((Float) animator.getAnimatedValue());
            }
        });
        this.c.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // Removing the listeners keeps the onAnimationEnd that follows a cancel from
                // setting the target state.
                animator.removeAllListeners();
                sq.this.c = null;
                sq.this.end(!hide);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                sq.this.c = null;
                sq.this.end(hide);
            }
        });
        this.c.start();
    }

    private void end(boolean hide) {
        this.e.setAlpha(hide ? 0f : 1f);
        // The view is hidden only once the fade-out ends; without f only its alpha changes.
        if (hide && this.f) {
            ViewUtils.hide(this.e);
        }
        this.b = hide ? sn.a.d : sn.a.b;
    }
}
