/*
 * Draws a horizontal progress bar that follows the duration and current position of the qo object
 * passed to a(qo), moving forward in short linear animated steps. a(qo) stores that object in e
 * and registers four listeners on its event bus. Two of them (f and h) read the duration and
 * position and start a step, g cancels the running step, and i snaps the bar back to zero. Field c
 * holds the last position a step was started for, so stale or repeated positions are ignored. The
 * entry points a(qo), b(qo), a(), a(int, int), b() and the access$ helpers first check
 * DexBridge.isSDKEnabled and return without doing any work when it is false; otherwise they time
 * the safedk_ method that does the work.
 */
package com.facebook.ads.internal;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class sm extends RelativeLayout implements qu {
    /**
     * Default bar height, set in the static initializer to 6 times ViewUtils.density, truncated to int.
     */
    private static int a = 0;
    /**
     * The running progress animator, or null when no step is in flight; each new step or reset
     * cancels the old one first, and only the cancel helper sets it back to null.
     */
    private ObjectAnimator b;
    /**
     * The child ProgressBar; it stays null if DexBridge.startMeasureIfSDKEnabled returns false in
     * the constructor, and a() sets it to null again.
     */
    private ProgressBar d;
    /**
     * The object whose duration and position drive the bar; a(qo) sets it, b(qo) and a() clear it,
     * and the listeners check it for null before acting.
     */
    @Nullable
    private qo e;
    /**
     * Starts a forward step from the current position when its event arrives and e is set.
     */
    private gr f = new rl() {
        @Override // com.facebook.ads.internal.rl
        public void a(rk event) {
            if (sm.access$7300(sm.this) != null) {
                sm.access$7400(sm.this, sm.access$7300(sm.this).getDuration(), sm.access$7300(sm.this).getCurrentPositionInMillis());
            }
        }
    };
    /**
     * Only cancels the running step; the bar stays at whatever value the animator had reached.
     */
    private gr g = new rf() {
        @Override // com.facebook.ads.internal.rf
        public void a(re event) {
            sm.access$7500(sm.this);
        }
    };
    /**
     * Does the same work as f, registered for a second event type.
     */
    private gr h = new rh() {
        @Override // com.facebook.ads.internal.rh
        public void a(rg event) {
            if (sm.access$7300(sm.this) != null) {
                sm.access$7400(sm.this, sm.access$7300(sm.this).getDuration(), sm.access$7300(sm.this).getCurrentPositionInMillis());
            }
        }
    };
    /**
     * Resets the bar to zero through access$7600 when e is set.
     */
    private gr i = new qz() {
        @Override // com.facebook.ads.internal.qz
        public void a(qy event) {
            if (sm.access$7300(sm.this) != null) {
                sm.access$7600(sm.this);
            }
        }
    };
    /**
     * Last position a step was animated for. It starts at -1 so that the first update, even one at
     * position 0, passes the "c >= position" check in the step method.
     */
    private AtomicInteger c = new AtomicInteger(-1);

    static {
        // The default height is computed only when this SDK check passes; otherwise a stays 0 and
        // the one-argument constructor builds a bar of zero height.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;-><clinit>()V");
            safedk_sm_clinit_61dd6eb2e85fe8a164e618d2ee4940e0();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;-><clinit>()V");
        }
    }

    static qo safedk_sm_a_d7a32d641482b41b6309cca02109a812(sm view) {
        return view.e;
    }

    static void safedk_sm_b_c8eadf10bf3b3a3b2f037e50e94794fd(sm view) {
        view.b();
    }

    static void safedk_sm_clinit_61dd6eb2e85fe8a164e618d2ee4940e0() {
        // Example: a density of 2.0 gives 12 pixels and 1.5 gives 9; the cast drops any fraction.
        a = (int) (ViewUtils.density * 6.0f);
    }

    public sm(Context context) {
        // Starts the chain that ends in the five-argument constructor; the timing begun there by
        // DexBridge.startMeasureIfSDKEnabled is stopped here once the whole chain has returned.
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;)V");
    }

    private sm(Context context, StartTimeStats startTimeStats) {
        // Uses default height a, a fixed default progress color and a background of 0, which as an
        // ARGB color is fully transparent.
        this(context, a, -12549889, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;)V");
    }

    public sm(Context context, int height, int progressColor, int backgroundColor) {
        // The StartTimeStats argument only selects the private overload; timing starts inside that
        // overload and stops here.
        this(context, height, progressColor, backgroundColor, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;III)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;III)V");
    }

    private sm(Context context, int height, int progressColor, int backgroundColor, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;III)V");
        // When this returns false the bar is never created, so d stays null and the view has no
        // child; separately, onMeasure reports zero size whenever DexBridge.isSDKEnabled is false.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sm;-><init>(Landroid/content/Context;III)V")) {
            return;
        }
        // The horizontal style gives a determinate bar whose fill follows the progress value
        // rather than a spinner.
        this.d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full parent width and the caller's height.
        this.d.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        a(progressColor, backgroundColor);
        // A maximum of 10000 matches the scale used by the step method and the 0 to 10000 level
        // range of Android drawables, so progress maps one to one onto the ScaleDrawable's level.
        this.d.setMax(10000);
        if (this.d != null) {
            addView(this.d);
        }
    }

    /**
     * Background and secondary layers share the background color, so secondary progress never
     * shows. The progress layer is a ScaleDrawable anchored at Gravity.START that scales
     * width only, because a height scale of -1 leaves height unscaled. The bar's level therefore
     * grows it from the start edge. ProgressBar looks up each layer by the ids set below.
     */
    public void safedk_sm_a_44b7fafc09e4db23a4eab4d65c7a9f0f(int progressColor, int backgroundColor) {
        ColorDrawable colorDrawable = new ColorDrawable(backgroundColor);
        ColorDrawable secondaryDrawable = new ColorDrawable(backgroundColor);
        ScaleDrawable scaleDrawable = new ScaleDrawable(new ColorDrawable(progressColor), Gravity.START, 1.0f, -1.0f);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{colorDrawable, secondaryDrawable, scaleDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        this.d.setProgressDrawable(layerDrawable);
    }

    /**
     * Cancels any running step, then animates the bar from the given position toward the point 250
     * ms later, with both ends expressed as a share of duration on the 0 to 10000 scale.
     */
    static void safedk_sm_a_a0d69332c1c17a8708b9e596f380814a(sm view, int duration, int position) {
        view.b();
        // The cancel above runs even when this check skips the step, so a stale update still stops
        // motion. Since c is never below -1 and a step needs position > c, any passing position is
        // at least 0; so duration <= position also rejects a duration of 0 or less, and the
        // divisions below never divide by zero.
        if (view.c.get() >= position || duration <= position) {
            return;
        }
        // Positions are scaled to the bar's maximum of 10000.
        int startProgress = (int) ((long) position * 10000 / duration);
        // The long cast keeps position * 10000 from overflowing int past 214748 ms. Example:
        // duration 10000 and position 3000 give start 3000 and end 3250; duration 1000 and
        // position 900 give 9000 and 10000, with the end clamped to duration.
        int endProgress = (int) ((long) Math.min(position + 250, duration) * 10000 / duration);
        view.b = ObjectAnimator.ofInt(view.d, "progress", startProgress, endProgress);
        // The step length matches the span it covers: 250 ms normally, shorter near the end, e.g.
        // 100 ms for position 900 of 1000.
        view.b.setDuration(Math.min(250, duration - position));
        view.b.setInterpolator(new LinearInterpolator());
        view.b.start();
        // Recording the position turns a repeat of the same or an earlier position into a no-op
        // until a newer one arrives.
        view.c.set(position);
    }

    /**
     * Keeps the object so the listeners can query it, then registers g, h, f and i on its event
     * bus; a second call with another object overwrites e.
     */
    public void safedk_sm_a_0fca5f4dcc82b3cf27df9b1ffebe8ace(qo player) {
        this.e = player;
        player.getEventBus().a(this.g, this.h, this.f, this.i);
    }

    /**
     * Removes the same four listeners from the given object's bus and forgets e.
     */
    public void safedk_sm_b_44e6fcf52d6be1bbcb5898e4f1e7a3d4(qo player) {
        player.getEventBus().b(this.f, this.h, this.g, this.i);
        this.e = null;
    }

    /**
     * Snaps the bar to 0 through a zero-length animator held in b, so a later step or b() cancels
     * it like any other step.
     */
    static void safedk_sm_c_21d8d0118137267800bff0887269f55a(sm view) {
        view.b();
        view.b = ObjectAnimator.ofInt(view.d, "progress", 0, 0);
        view.b.setDuration(0L);
        view.b.setInterpolator(new LinearInterpolator());
        view.b.start();
        // After a reset c is 0, so a following update at position 0 is skipped and the next step
        // needs a position of at least 1.
        view.c.set(0);
    }

    /**
     * Does nothing when no animator is held, so repeated calls have no effect; setTarget(null)
     * drops the animator's reference to the ProgressBar.
     */
    private void safedk_sm_b_0fb0f9458b07397a0da9dd074203cbff() {
        if (this.b != null) {
            this.b.cancel();
            this.b.setTarget(null);
            this.b = null;
            this.d.clearAnimation();
        }
    }

    /**
     * Used by the listeners to read e. When the SDK check fails it returns the result of
     * DexBridge.generateEmptyObject instead of the field; otherwise it times the read.
     */
    static qo access$7300(sm view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/sm;)Lcom/facebook/ads/internal/qo;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (qo) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qo;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/sm;)Lcom/facebook/ads/internal/qo;");
        qo player = safedk_sm_a_d7a32d641482b41b6309cca02109a812(view);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/sm;)Lcom/facebook/ads/internal/qo;");
        return player;
    }

    /**
     * Wrapper for the step method; returns without animating when the SDK check fails.
     */
    static void access$7400(sm view, int duration, int position) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/sm;II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/sm;II)V");
        safedk_sm_a_a0d69332c1c17a8708b9e596f380814a(view, duration, position);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/sm;II)V");
    }

    /**
     * Wrapper that cancels the running step, used by listener g.
     */
    static void access$7500(sm view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->b(Lcom/facebook/ads/internal/sm;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->b(Lcom/facebook/ads/internal/sm;)V");
        safedk_sm_b_c8eadf10bf3b3a3b2f037e50e94794fd(view);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->b(Lcom/facebook/ads/internal/sm;)V");
    }

    /**
     * Wrapper for the reset to zero, used by listener i.
     */
    static void access$7600(sm view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->c(Lcom/facebook/ads/internal/sm;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->c(Lcom/facebook/ads/internal/sm;)V");
        safedk_sm_c_21d8d0118137267800bff0887269f55a(view);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->c(Lcom/facebook/ads/internal/sm;)V");
    }

    @Override // com.facebook.ads.internal.qu
    public void a(qo player) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/qo;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/qo;)V");
        safedk_sm_a_0fca5f4dcc82b3cf27df9b1ffebe8ace(player);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->a(Lcom/facebook/ads/internal/qo;)V");
    }

    @Override // com.facebook.ads.internal.qu
    public void b(qo player) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->b(Lcom/facebook/ads/internal/qo;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->b(Lcom/facebook/ads/internal/qo;)V");
        safedk_sm_b_44e6fcf52d6be1bbcb5898e4f1e7a3d4(player);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->b(Lcom/facebook/ads/internal/qo;)V");
    }

    /**
     * Teardown that cancels any step and drops the references to the bar and to e. Event bus
     * listeners are removed only through b(qo), so that call is needed separately.
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->a()V");
        safedk_sm_a_7fbdec1e4ab6fdf07667b8948e76aea5();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->a()V");
    }

    public void safedk_sm_a_7fbdec1e4ab6fdf07667b8948e76aea5() {
        b();
        this.d = null;
        this.e = null;
    }

    /**
     * Public recolor entry point; it replaces the whole layer drawable with the layout described
     * on the worker method.
     */
    public void a(int progressColor, int backgroundColor) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->a(II)V");
        safedk_sm_a_44b7fafc09e4db23a4eab4d65c7a9f0f(progressColor, backgroundColor);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->a(II)V");
    }

    private void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sm;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sm;->b()V");
        safedk_sm_b_0fb0f9458b07397a0da9dd074203cbff();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/sm;->b()V");
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reporting 0 by 0 when the SDK check fails keeps the view from taking any space in its
        // parent.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
