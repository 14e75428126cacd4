package com.facebook.ads.internal;

import android.animation.Animator;

/**
 * Listener for one color animation: val$a is the start color and val$b the target.
 */
class sr$1 implements Animator.AnimatorListener {
    final int val$a;
    final sr this$0;
    final int val$b;

    sr$1(sr owner, int fromColor, int toColor) {
        this.this$0 = owner;
        this.val$a = fromColor;
        this.val$b = toColor;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Cancel reverts to the start color without animating. Dropping the listeners keeps the
        // end callback, which cancel() also fires, from changing the state again.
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
        // Finishing after starting from the hidden color means the view is shown (b); otherwise it
        // is hidden (d).
        this.this$0.b = this.val$a == this.this$0.a_4 ? sn.a.b : sn.a.d;
        if (this.this$0.c != null) {
            this.this$0.c.removeAllListeners();
            this.this$0.c = null;
        }
    }
}
