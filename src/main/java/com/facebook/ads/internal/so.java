/*
 * Each call to a(animate, hide) replaces any running animator, then either jumps straight to the
 * end state or fades from the shown drawable's current alpha and sets the end state when the fade
 * finishes. a() cancels the running fade, which routes through the cancel listener, while a new
 * request quietly drops the old one first.
 */
package com.facebook.ads.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows and hides a view by fading its background from the hidden drawable to the shown one,
 * which lies over it: the shown one's alpha runs 0..255 over the duration. States as in sp; a
 * cancelled animation snaps back to where it started.
 */
public class so implements sn {
    private final int d;
    private final Drawable e;
    @Nullable
    ValueAnimator c;
    sn.a b = sn.a.d;

    public so(View view, int duration, Drawable hidden, Drawable shown) {
        this.d = duration;
        this.e = shown;
        // The shown layer starts transparent so the initial look matches the initial state d.
        shown.setAlpha(0);
        view.setBackground(new LayerDrawable(new Drawable[]{hidden, shown}));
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
        // Listeners are removed before the cancel so the superseded fade's cancel handler cannot
        // snap the state back after this new request.
        if (this.c != null) {
            this.c.removeAllListeners();
            this.c.cancel();
            this.c = null;
        }
        if (!animate) {
            end(hide);
            return;
        }
        this.b = hide ? sn.a.c : sn.a.a;
        // The fade starts from the current alpha, so reversing mid-fade continues from there: a
        // show cancelled at 128 then hidden runs 128 to 0 over the full duration d.
        this.c = ValueAnimator.ofInt(this.e.getAlpha(), hide ? 0 : 255);
        this.c.setDuration(this.d);
        this.c.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                so.this.e.setAlpha((Integer) animator.getAnimatedValue());
            }
        });
        this.c.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // Once its listeners are dropped, a cancelled fade to hidden ends fully shown, and
                // a cancelled fade to shown ends hidden.
                animator.removeAllListeners();
                so.this.c = null;
                so.this.end(!hide);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                so.this.c = null;
                so.this.end(hide);
            }
        });
        this.c.start();
    }

    private void end(boolean hide) {
        this.e.setAlpha(hide ? 0 : 255);
        this.b = hide ? sn.a.d : sn.a.b;
    }
}
