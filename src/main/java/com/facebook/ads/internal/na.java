/*
 * Hosts one ph content view inside a transparent RelativeLayout and lets the user drag it up and
 * down, with a ViewDragHelper and the inner callback b doing the tracking. The content starts
 * shifted down by g. While it is dragged, its top is clamped between the top padding and g. On
 * release it settles at g or at i, chosen by fling speed or by which half of g it sits in, unless
 * it is already resting exactly at one of them. When a settle ends, computeScroll stores the final
 * top in f so onLayout can put the content back there, and the callback's idle-state handling
 * switches the drag flag d and notifies listener a. The public methods, the overrides and the
 * access$ helpers check through DexBridge whether the com.facebook.ads SDK is enabled; all but
 * onMeasure then time a safedk_ body with StartTimeStats, and the callback reaches fields only
 * through the access$ helpers.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Layout whose single content view can be dragged vertically between an expanded
 * offset and the drag range offset.
 */
public class na extends RelativeLayout {
    // drag listener
    @Nullable
    private a c;
    // whether dragging is currently enabled
    private boolean d = true;
    // last drag state reported by the drag helper
    private int e;
    // offset applied to the content on layout
    private int f;
    /**
     * Tracks drags of the content view; its callback is the inner class b, which reads and writes
     * this layout's fields through the access$ helpers.
     */
    private ViewDragHelper b;
    // content view
    private ph a;
    // expanded offset
    private int i;
    // drag range offset
    private int g;
    // current top of the content
    private int h;

    /**
     * Sets the drag flag d and returns the same value so the access$7500 wrapper can pass it on;
     * onViewReleased uses it to lock or unlock dragging when the content is let go exactly at i or
     * at g.
     */
    static boolean safedk_na_a_677913ace7d625436df869d727b5230b(na layout, boolean enabled) {
        layout.d = enabled;
        return enabled;
    }

    /**
     * Reads the stored drag state e, which onViewDragStateChanged compares with each new state to
     * skip repeats and to detect the end of a drag or settle.
     */
    static int safedk_na_a_89a960a3034baa6745c45cbd5a001b53(na layout) {
        return layout.e;
    }

    static int safedk_na_a_b2af15706cb005360065d9fecfb814dd(na layout, int state) {
        layout.e = state;
        return state;
    }

    /**
     * Records the content's latest top, fed from onViewPositionChanged; the release and idle-state
     * logic compares h with i and g to decide where the content came to rest.
     */
    static int safedk_na_b_b865ed3c22c553f6cc30ed143f9e7248(na layout, int top) {
        layout.h = top;
        return top;
    }

    static int safedk_na_b_c77d5090425def1377f7f42dace68a0c(na layout) {
        return layout.h;
    }

    static int safedk_na_c_3386fedb066a503c681079220e4c51f6(na layout) {
        return layout.i;
    }

    static int safedk_na_e_1de3837bb3a41360c3b195627006d7dd(na layout) {
        return layout.g;
    }

    /**
     * Runs d(), which re-enables dragging and calls the listener's a(); the callback reaches it
     * when the content comes to rest at g.
     */
    static void safedk_na_f_78772741e19bbf6fab8e045ae35f565f(na layout) {
        layout.d();
    }

    static ph safedk_na_g_b2a66930ee03f70e3cdc538a1a46b0dd(na layout) {
        return layout.a;
    }

    static ViewDragHelper safedk_na_h_0e2f5c99c0b7dd20464e82e83f2e53a7(na layout) {
        return layout.b;
    }

    /**
     * Creates the drag helper, places the content at g and adds it as the only child; the public
     * four-argument constructor calls this one and then stops the timing that
     * startMeasureIfSDKEnabled began.
     */
    private na(Context context, ph content, int collapsedOffset, int expandedOffset, StartTimeStats startTimeStatsInstance) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ph;II)V");
        // When this check fails the body stops here, so the helper, content and offsets stay unset
        // and no child is added; d is still true because field initializers run before this body.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/na;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ph;II)V")) {
            return;
        }
        this.e = 0;
        this.f = 0;
        // A sensitivity of 1.0 leaves the helper's touch slop unscaled; callback b limits capture
        // to the content and makes every drag decision.
        this.b = ViewDragHelper.create(this, 1.0f, new b());
        this.a = content;
        this.i = expandedOffset;
        // The content fills the layout, so its vertical position comes only from
        // offsetTopAndBottom and not from layout params.
        this.a.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.g = collapsedOffset;
        // Shifts the content down by g and seeds h and f with the same value, so the first layout
        // and the first release check agree that it rests at g. Example: with g 600 its top moves
        // 600 pixels down.
        this.a.offsetTopAndBottom(this.h = this.g);
        this.f = this.g;
        if (this.a != null) {
            addView(this.a);
        }
        // Color 0 is fully transparent, so what lies behind shows through wherever the content
        // does not cover the layout.
        setBackgroundColor(0);
    }

    /**
     * Replaces g, which is both the lower clamp limit and the reported drag range, then starts an
     * animated slide of the content to the new g; further frames come from computeScroll.
     */
    public void safedk_na_setDragRange_8eab944be35770d319ceee21d50d2f91(int collapsedOffset) {
        this.g = collapsedOffset;
        this.b.smoothSlideViewTo(this.a, 0, this.g);
    }

    /**
     * Moves the content by g relative to its current position, stores g in f so later layouts keep
     * that offset, then runs d() to re-enable dragging and call the listener's a().
     */
    public void safedk_na_a_bcaf32d5889a8d4eeb815d266e2ec8a6() {
        this.a.offsetTopAndBottom(this.g);
        this.f = this.g;
        d();
    }

    /**
     * Moves the content by i relative to its current position and stores i in f for later layouts;
     * unlike the g variant it neither changes d nor notifies the listener.
     */
    public void safedk_na_b_51c789606885265165bc44165181af41() {
        this.a.offsetTopAndBottom(this.i);
        this.f = this.i;
    }

    /**
     * Reports d: true while the content may be dragged, false after it has come to rest at i.
     */
    public boolean safedk_na_c_9bb88ccaba30cdce940243f4718c58a0() {
        return this.d;
    }

    /**
     * The listener receives a() and b() when the content settles at g or i; null is allowed, since
     * both notifiers check for it.
     */
    public void safedk_na_setDragListener_aa4052e626a839e4d5a168492045f86e(a dragListener) {
        this.c = dragListener;
    }

    /**
     * The superclass lays the content out at its normal position, dropping any earlier offset, so
     * applying f again puts it back where the last drag, slide or a()/b() call left it. Example:
     * after settling at 600, f is 600 and a relayout moves the content back 600 pixels down.
     */
    protected void safedk_na_onLayout_4c10a6f5012965f758cf9c603af6d60f(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.a.offsetTopAndBottom(this.f);
    }

    /**
     * Takes the gesture away from the children only when dragging is on, the touch lies over the
     * content and the content is not scrolled; otherwise the children keep getting the events.
     */
    public boolean safedk_na_onInterceptTouchEvent_92ee8363c628834e29a9aeec40b0691f(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Requiring a scroll offset of 0 leaves gestures to the content while it has scrolled its
        // own contents away from the origin.
        return this.d && this.b.isViewUnder(this.a, x, y) && this.a.getScrollY() == 0;
    }

    /**
     * Every event goes to the content's a method first; the drag helper then processes it and it
     * is consumed only when the point lies over the content, and elsewhere the RelativeLayout
     * default decides.
     */
    public boolean safedk_na_onTouchEvent_b8a349942b68cb0044c57552f4b4615f(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        this.a.a(event);
        // isViewUnder tests the point against the content's current bounds, offset included, so
        // moving the content also moves the area where drags can start.
        if (this.b.isViewUnder(this.a, x, y)) {
            this.b.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Runs on each frame while the helper settles the content; continueSettling(true) advances the
     * animation and returns true while motion remains, so another frame is requested.
     */
    public void safedk_na_computeScroll_24842979f3259274fea6e0d0c58a9a47() {
        if (this.b.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Once motion stops, the content's top is saved in f so the next onLayout reproduces
            // the settled position instead of snapping back.
            this.f = this.a.getTop();
        }
    }

    /**
     * Re-enables dragging and calls the listener's a(); reached through d() from the public a()
     * and from the idle-state handler when the content rests at g.
     */
    private void safedk_na_d_cc8d90212cae2e5ede648c1e7b48674a() {
        this.d = true;
        a dragListener = this.c;
        if (dragListener != null) {
            dragListener.a();
        }
    }

    /**
     * Disables dragging and calls the listener's b(); reached through access$7900 when the content
     * comes to rest at i, after which onInterceptTouchEvent stops taking gestures.
     */
    static void safedk_na_d_48b94fbee4a0271dc6281d8a1991dae0(na layout) {
        layout.d = false;
        a dragListener = layout.c;
        if (dragListener != null) {
            dragListener.b();
        }
    }

    /**
     * Runs the private constructor with the shared StartTimeStats, then ends the measurement that
     * constructor started.
     */
    public na(Context context, ph content, int collapsedOffset, int expandedOffset) {
        this(context, content, collapsedOffset, expandedOffset, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ph;II)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/na;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ph;II)V");
    }

    // SafeDK entry points below log the call, measure it and delegate to the original body.

    static int access$7300(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;)I");
        // Each access$ helper follows this pattern: when the com.facebook.ads SDK is disabled it
        // returns a neutral value (0, false, null or an empty ph) without touching the layout;
        // otherwise it times the safedk_ accessor between startMeasure and stopMeasure. The
        // callback therefore reads zeros while the SDK is off.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;)I");
        int result = safedk_na_a_89a960a3034baa6745c45cbd5a001b53(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;)I");
        return result;
    }

    static int access$7400(na layout, int state) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;I)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;I)I");
        // Stores the new drag state; in this code it is reached only from the end of
        // onViewDragStateChanged.
        int result = safedk_na_a_b2af15706cb005360065d9fecfb814dd(layout, state);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;I)I");
        return result;
    }

    static boolean access$7500(na layout, boolean enabled) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;Z)Z");
        boolean result = safedk_na_a_677913ace7d625436df869d727b5230b(layout, enabled);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->a(Lcom/facebook/ads/internal/na;Z)Z");
        return result;
    }

    static int access$7600(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->b(Lcom/facebook/ads/internal/na;)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->b(Lcom/facebook/ads/internal/na;)I");
        int result = safedk_na_b_c77d5090425def1377f7f42dace68a0c(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->b(Lcom/facebook/ads/internal/na;)I");
        return result;
    }

    static int access$7700(na layout, int top) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->b(Lcom/facebook/ads/internal/na;I)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->b(Lcom/facebook/ads/internal/na;I)I");
        // Called from onViewPositionChanged for every movement of the captured content.
        int result = safedk_na_b_b865ed3c22c553f6cc30ed143f9e7248(layout, top);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->b(Lcom/facebook/ads/internal/na;I)I");
        return result;
    }

    static int access$7800(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->c(Lcom/facebook/ads/internal/na;)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->c(Lcom/facebook/ads/internal/na;)I");
        int result = safedk_na_c_3386fedb066a503c681079220e4c51f6(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->c(Lcom/facebook/ads/internal/na;)I");
        return result;
    }

    /**
     * Times the enable-and-notify body; it is called from the public a() body and through
     * access$8100.
     */
    private void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->d()V");
        safedk_na_d_cc8d90212cae2e5ede648c1e7b48674a();
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->d()V");
    }

    static void access$7900(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->d(Lcom/facebook/ads/internal/na;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->d(Lcom/facebook/ads/internal/na;)V");
        safedk_na_d_48b94fbee4a0271dc6281d8a1991dae0(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->d(Lcom/facebook/ads/internal/na;)V");
    }

    static int access$8000(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->e(Lcom/facebook/ads/internal/na;)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->e(Lcom/facebook/ads/internal/na;)I");
        int result = safedk_na_e_1de3837bb3a41360c3b195627006d7dd(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->e(Lcom/facebook/ads/internal/na;)I");
        return result;
    }

    static void access$8100(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->f(Lcom/facebook/ads/internal/na;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->f(Lcom/facebook/ads/internal/na;)V");
        safedk_na_f_78772741e19bbf6fab8e045ae35f565f(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->f(Lcom/facebook/ads/internal/na;)V");
    }

    static ph access$8200(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->g(Lcom/facebook/ads/internal/na;)Lcom/facebook/ads/internal/ph;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (ph) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ph;");
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/na;->g(Lcom/facebook/ads/internal/na;)Lcom/facebook/ads/internal/ph;");
        ph content = safedk_na_g_b2a66930ee03f70e3cdc538a1a46b0dd(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->g(Lcom/facebook/ads/internal/na;)Lcom/facebook/ads/internal/ph;");
        return content;
    }

    static ViewDragHelper access$8300(na layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->h(Lcom/facebook/ads/internal/na;)Landroid/support/v4/widget/ViewDragHelper;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/na;->h(Lcom/facebook/ads/internal/na;)Landroid/support/v4/widget/ViewDragHelper;");
        ViewDragHelper helper = safedk_na_h_0e2f5c99c0b7dd20464e82e83f2e53a7(layout);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->h(Lcom/facebook/ads/internal/na;)Landroid/support/v4/widget/ViewDragHelper;");
        return helper;
    }

    /**
     * Returns the content to g: moves it, records the offset in f and re-enables dragging with a
     * listener a() call.
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->a()V");
        safedk_na_a_bcaf32d5889a8d4eeb815d266e2ec8a6();
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->a()V");
    }

    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->b()V");
        safedk_na_b_51c789606885265165bc44165181af41();
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->b()V");
    }

    /**
     * Returns false while the SDK is disabled, whatever d holds.
     */
    public boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->c()Z");
        boolean dragEnabledVar = safedk_na_c_9bb88ccaba30cdce940243f4718c58a0();
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->c()Z");
        return dragEnabledVar;
    }

    @Override
    public void computeScroll() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->computeScroll()V");
        // With the SDK disabled the default View step runs, so no settle animation advances and f
        // is not updated.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.computeScroll();
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->computeScroll()V");
        safedk_na_computeScroll_24842979f3259274fea6e0d0c58a9a47();
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->computeScroll()V");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The superclass still sees the event, but false is returned so the children keep the
            // gesture.
            super.onInterceptTouchEvent(ev);
            return false;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/na;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean intersecting = safedk_na_onInterceptTouchEvent_92ee8363c628834e29a9aeec40b0691f(ev);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intersecting;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->onLayout(ZIIII)V");
        safedk_na_onLayout_4c10a6f5012965f758cf9c603af6d60f(changed, l, t, r, b);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A disabled SDK gives the layout zero size, so none of the content is shown; this
            // override is not timed.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        // While disabled, the event reaches neither the content nor the drag helper, and false
        // reports it unhandled to the parent.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onTouchEvent(event);
            return false;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/na;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean z = safedk_na_onTouchEvent_b8a349942b68cb0044c57552f4b4615f(event);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return z;
    }

    public void setDragListener(a dragListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->setDragListener(Lcom/facebook/ads/internal/na$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/na;->setDragListener(Lcom/facebook/ads/internal/na$a;)V");
        safedk_na_setDragListener_aa4052e626a839e4d5a168492045f86e(dragListener);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->setDragListener(Lcom/facebook/ads/internal/na$a;)V");
    }

    /**
     * Public entry for changing g; see the safedk_ body for the slide it starts.
     */
    public void setDragRange(int collapsedOffset) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/na;->setDragRange(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
        startTimeStatsInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/na;->setDragRange(I)V");
        safedk_na_setDragRange_8eab944be35770d319ceee21d50d2f91(collapsedOffset);
        startTimeStatsInstance.stopMeasure("Lcom/facebook/ads/internal/na;->setDragRange(I)V");
    }

    /**
     * ViewDragHelper callback that allows only the content to be captured, keeps it between the
     * top padding and g, and tracks its top in h. On release or when motion ends, it decides where
     * the content rests and whether dragging stays on.
     */
    class b extends ViewDragHelper.Callback {
        private b() {
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Repeated reports of the same state are ignored so the end-of-motion handling below
            // runs once per transition.
            if (state == na.access$7300(na.this)) {
                return;
            }
            // 0, 1 and 2 are ViewDragHelper's idle, dragging and settling states, so this branch
            // runs just after a drag or settle has finished.
            if (state == 0 && (na.access$7300(na.this) == 1 || na.access$7300(na.this) == 2)) {
                // Resting exactly at i disables dragging and fires the listener's b(); resting
                // exactly at g re-enables it and fires a(); any other top changes nothing.
                // Example: with i 100 and g 600, a settle ending at top 100 takes the first
                // branch.
                if (na.access$7600(na.this) == na.access$7800(na.this)) {
                    na.access$7900(na.this);
                } else if (na.access$7600(na.this) == na.access$8000(na.this)) {
                    na.access$8100(na.this);
                }
            }
            // Stored last so the comparisons above still see the previous state.
            na.access$7400(na.this, state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Keeps h in step with the content's top during both finger drags and settle
            // animations.
            na.access$7700(na.this, top);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Reporting g as the vertical range lets the helper treat the content as vertically
            // draggable whenever g is positive.
            return na.access$8000(na.this);
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content may be captured; no other child is ever dragged.
            return child == na.access$8200(na.this);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Clamps the top to the range from the top padding to g. Example: with padding 0 and g
            // 600, a requested top of 700 becomes 600 and -20 becomes 0; if the padding exceeds g,
            // g wins because min is applied last.
            int i = na.this.getPaddingTop();
            int dragRange = na.access$8000(na.this);
            return Math.min(Math.max(top, i), dragRange);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Released exactly at i: dragging is turned off and no settle starts; the idle-state
            // handler then fires b() when the helper goes idle.
            if (na.access$7600(na.this) == na.access$7800(na.this)) {
                na.access$7500(na.this, false);
                return;
            }
            int appliedOffset = na.access$7600(na.this);
            int dragRange = na.access$8000(na.this);
            boolean open = true;
            // Released exactly at g: dragging stays on and no settle starts.
            if (appliedOffset == dragRange) {
                na.access$7500(na.this, true);
                return;
            }
            // A downward fling faster than 800 pixels per second keeps open true and settles at g;
            // an upward fling faster than 800 settles at i. Slower releases go by position: a top
            // at most half of g returns to i, a larger one goes to g. Example with g 600: top 250
            // goes to i, top 400 goes to g, and an upward fling at -900 from 500 goes to i.
            double velocity = yvel;
            if (!(velocity > 800.0d)) {
                if (!(velocity < -800.0d)) {
                    // Integer division sets the midpoint: with g 601 it is 300, so a top of 300
                    // settles at i and 301 at g.
                    if (na.access$7600(na.this) <= na.access$8000(na.this) / 2) {
                        na.access$7600(na.this);
                        na.access$8000(na.this);
                        open = false;
                    }
                } else {
                    open = false;
                }
            }
            // settleCapturedViewAt starts the animation toward the chosen top and returns true
            // while motion remains, so a frame is requested and computeScroll carries the settle
            // on from there.
            int target = open ? na.access$8000(na.this) : na.access$7800(na.this);
            if (na.access$8300(na.this).settleCapturedViewAt(0, target)) {
                ViewCompat.postInvalidateOnAnimation(na.this);
            }
        }
    }

    /**
     * Listener for where the content rests: a() when dragging is re-enabled at g, including
     * through the public a(); b() when the content rests at i and dragging is switched off.
     */
    public interface a {
        void a();

        void b();
    }
}
