/*
 * Builds a small overlay for the video view returned by getVideoView(): a square child e, checked
 * at construction, that follows playback events and turns taps into playback commands. The view
 * starts GONE and becomes visible only when an ri event reaches listener a. Events handled by b
 * and d set e checked, and those handled by c clear it. a() must run before these events arrive,
 * because it registers the four listeners on the video view's event bus and installs the touch
 * handler; b() removes them again in reverse order. Each overridden entry point checks
 * DexBridge.isSDKEnabled and falls back to the base behaviour or does nothing when it is off.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class sh extends qv implements View.OnTouchListener {

    /**
     * Child view added in the constructor; stays null if the SDK is disabled at construction,
     * because the constructor returns before creating it.
     */
    private sl e;

    /**
     * Shows the whole view; until this fires the view stays GONE, as set in the constructor.
     */
    private rj a = new rj() {
        @Override
        public void a(ri event) {
            setVisibility(VISIBLE);
        }
    };

    /**
     * Marks e checked. It goes through access$7300 rather than reading e, so while the SDK is
     * disabled the call lands on an empty object instead.
     */
    private rf b = new rf() {
        @Override
        public void a(re event) {
            sh.access$7300(sh.this).setChecked(true);
        }
    };

    /**
     * Clears e's checked state; this is the only one of the four listeners that unchecks it.
     */
    private rh c = new rh() {
        @Override
        public void a(rg event) {
            sh.access$7300(sh.this).setChecked(false);
        }
    };

    /**
     * Marks e checked like b does, but for qy events.
     */
    private qz d = new qz() {
        @Override
        public void a(qy event) {
            sh.access$7300(sh.this).setChecked(true);
        }
    };

    /**
     * Plain read of e; its only caller is access$7300, inside its timing bracket.
     */
    static sl safedk_sh_a_4ead122e1305035017747e56e4f2f9ce(sh view) {
        return view.e;
    }

    /**
     * Does the real construction. Each public constructor ends up here through the chain
     * sh(Context) to sh(Context, AttributeSet) to sh(Context, AttributeSet, int), and each step
     * passes through a private overload that adds logging and timing.
     */
    private sh(Context context, AttributeSet set, int defStyle, StartTimeStats stats) {
        super(context, set, defStyle);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // The view content is only built while the SDK is enabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();

        e = new sl(context);

        /*
            Set the checked property to be true by default.
         */
        e.setChecked(true);

        // Sizes e as a square of 25 times the screen density in raw pixels. At density 2.0 that
        // gives 50 by 50, and at density 1.5 the product 37.5 is cut to 37 by the int cast.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                (int)(dm.density * 25),
                (int)(dm.density * 25)
        );

        // Stays hidden until listener a sees an ri event.
        setVisibility(GONE);

        if (e != null)
            addView(e, lp);

        setClickable(true);
        setFocusable(true);
    }

    private sh(Context context, StartTimeStats stats) {
        // Delegates with a null attribute set and then only logs; the measurement started here is
        // ended by stopMeasure in the public sh(Context).
        this(context, (AttributeSet) null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;)V");
    }

    private sh(Context context, AttributeSet set, StartTimeStats stats) {
        // Passes defStyle 0 on to the three-argument public constructor.
        this(context, set, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public boolean safedk_sh_onTouch_09cee09943e143d315b475e6a7ef2a83(View view, MotionEvent event) {
        // Only the finger-up action counts as a tap; down and move events return false, so they
        // are not consumed.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;

        qo videoView = getVideoView();

        // Without a video view the tap is ignored and left unconsumed.
        if (videoView == null) return false;

        // In states PAUSED (sw.c), STALLED (sw.e) or COMPLETED (sw.g) the tap is consumed and qt.b
        // is sent to the video view; in PLAYING (sw.d) the view gets a(true) but the event is not
        // consumed, so it keeps propagating.
        if (videoView.getState() == PlaybackState.PAUSED ||
            videoView.getState() == PlaybackState.STALLED  ||
            videoView.getState() == PlaybackState.COMPLETED) {
            videoView.a(qt.b);
            return true;
        } else if (videoView.getState() == PlaybackState.PLAYING) {
            videoView.a(true);
            return false;
        }

        // Any other playback state sends nothing to the video view and leaves the tap unconsumed.
        return false;
    }

    /**
     * Runs the base a() first, then makes this view the touch listener for both itself and e, so a
     * tap on either one reaches onTouch.
     */
    protected void safedk_sh_a_ae3215b46c7865c9fdc307e72a31fb0e() {

        super.a();
        e.setOnTouchListener(this);
        setOnTouchListener(this);

        // Registers all four listeners. This is skipped when there is no video view, and then
        // nothing can make this view visible through a.
        if (getVideoView() != null)
            getVideoView().getEventBus().a(a,
                    d,
                    b,
                    c);

    }

    /**
     * Undoes a() in reverse: unregisters the listeners from the bus, drops both touch listeners,
     * and runs the base b() last.
     */
    protected void safedk_sh_b_963f3bae38dc571da28599ce2b700ea9() {
        if (getVideoView() != null)
            getVideoView().getEventBus().b(c,
                    b,
                    d,
                    a);

        setOnTouchListener(null);
        e.setOnTouchListener(null);
        super.b();
    }

    /**
     * Public entry point; stops the measurement started further down the constructor chain once
     * construction finishes.
     */
    public sh(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;)V");
    }

    public sh(Context context, AttributeSet set) {
        this(context, set, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public sh(Context context, AttributeSet set, int defStyle) {
        this(context, set, defStyle, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sh;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Returns an empty placeholder instead of the toggle while the SDK is disabled.
    static sl access$7300(sh view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;->a(Lcom/facebook/ads/internal/sh;)Lcom/facebook/ads/internal/sl;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (sl) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/sl;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/sh;->a(Lcom/facebook/ads/internal/sh;)Lcom/facebook/ads/internal/sl;");
        sl toggle = safedk_sh_a_4ead122e1305035017747e56e4f2f9ce(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/sh;->a(Lcom/facebook/ads/internal/sh;)Lcom/facebook/ads/internal/sl;");
        return toggle;
    }

    /**
     * With the SDK disabled only the base a() runs, so no listeners or touch handling are
     * installed; otherwise the work runs between startMeasure and stopMeasure.
     */
    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sh;->a()V");
        safedk_sh_a_ae3215b46c7865c9fdc307e72a31fb0e();
        instance.stopMeasure("Lcom/facebook/ads/internal/sh;->a()V");
    }

    /**
     * Mirrors a(): with the SDK disabled only the base b() runs.
     */
    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sh;->b()V");
        safedk_sh_b_963f3bae38dc571da28599ce2b700ea9();
        instance.stopMeasure("Lcom/facebook/ads/internal/sh;->b()V");
    }

    // Collapses the view while the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reports the touch as unconsumed while the SDK is disabled, so the event propagates as if no
     * listener were set.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sh;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/sh;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        boolean handled = safedk_sh_onTouch_09cee09943e143d315b475e6a7ef2a83(view, event);
        instance.stopMeasure("Lcom/facebook/ads/internal/sh;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        return handled;
    }
}
