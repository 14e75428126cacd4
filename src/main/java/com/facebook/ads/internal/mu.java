/*
 * Builds the full-screen container for an ad screen: a top bar held in b, the ad's content below
 * or under it, an optional intro card, and an optional side or sliding panel. The constructor
 * stores the config c and the listener e. a(ec) must run before either layout method, because it
 * assigns d and g, which the layouts and a(Map) read. The layouts clear and rebuild the children,
 * then either fade in over the intro card or tell the shown-listener j at once. a(int) drives b's
 * progress from a km timer, and onConfigurationChanged re-themes after rotation. Every entry point
 * checks DexBridge.isSDKEnabled and times a safedk_ body.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

/**
 * Abstract base: subclasses build the content views and pass them to the two layout methods; the
 * fields below are the state those methods and the callbacks share.
 */
public abstract class mu extends RelativeLayout implements mg {
    /**
     * Assigned from c.b() in a(ec); its a() and b() give the au theme for portrait and for any
     * other orientation, read by the layout and by mu$4.
     */
    protected ao d;
    /**
     * Assigned from c.i() in a(ec); copied into the map by a(Map) only when non-null.
     */
    private String g;
    /**
     * Created at most once, in the layout when d() is true; the null test there keeps a second
     * layout call from making another, and mu$3 detaches it from its parent after the fade-in.
     */
    @Nullable
    private mr i;
    /**
     * Run once the screen counts as shown: at once in the layout when no intro card is made, or at
     * the end of mu$3's fade.
     */
    @Nullable
    private mu.a j;
    /**
     * Null until a(int) runs; b_ and b(boolean) skip their calls while it is null, and each a(int)
     * call replaces it.
     */
    @Nullable
    private km k;
    /**
     * True while the intro card i is on screen: the layout sets it when the card is made and mu$3
     * clears it after the fade; b() reports it.
     */
    private boolean h = false;
    /** Whether the content was last laid out full screen; mu$4 keeps it after a rotation. */
    private boolean fullscreen;
    /**
     * Kept only to be returned by getAdEventManager.
     */
    protected hh a_4;
    /**
     * Set only by the constructor; when null, the layout adds its views but skips all listener
     * work, so j is never run from there.
     */
    private mg.a e;
    protected mn b;
    /**
     * Built around this view; it gets the Activity window in a(ec), lb.a.a on each layout, lb.a.b
     * for full screen on API 19 and up, and a() on teardown.
     */
    private lb f;
    /**
     * Config for the whole screen; the first item of c.d() drives c(), d() and b's setup in a(ec).
     */
    protected ax c;

    /**
     * Writes h and returns the written value so access$7400 can pass it back unchanged.
     */
    static boolean safedk_mu_a_37a5f83d8d05d820a043acac887530a3(mu view, boolean value) {
        view.h = value;
        return value;
    }

    static mr safedk_mu_a_868dffa752d4d3fe74121994eb1598ff(mu view) {
        return view.i;
    }

    static mu.a safedk_mu_b_3d1ccfa70e5e74e30ce576c6bad587ef(mu view) {
        return view.j;
    }

    /**
     * Views are built on the application Context, not the Activity passed in. When
     * startMeasureIfSDKEnabled returns false the body stops before any field is assigned, so all
     * of them stay null.
     */
    private mu(Context context, hh adEventManager, mg.a listener, ax adConfig, StartTimeStats startTimeStats) {
        super(context.getApplicationContext());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/mu;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V")) {
            return;
        }
        a_4 = adEventManager;
        e = listener;
        // Must follow the assignment to e, because getAudienceNetworkListener reads e and would
        // hand mn a null otherwise.
        b = new mn(getContext(), getAudienceNetworkListener(), mn.a.a);
        f = new lb(this);
        c = adConfig;
    }

    /**
     * Precondition: c.d() holds at least one item, since get(0) below is unguarded and throws on
     * an empty list. Also sets d and g, which the layouts read, so it must run first.
     */
    public void safedk_mu_a_36f4560e11ea12545ea0e55b62c0614d(final ec activityResolver) {
        // Hands f the window of the Activity that ec resolves.
        f.a(activityResolver.i().getWindow());
        d = c.b();
        g = c.i();
        b.a(c.a(), c.c(), ((ay) c.d().get(0)).c().d());
        // mu$1: the toolbar's close button fades the screen out when the ad asks for it (c()), and
        // else closes the Activity at once.
        b.setToolbarListener(new mn.b() {
            @Override
            public void a() {
                // c() true picks the 200 ms fade in b(ec), which finishes the Activity when it
                // ends; false finishes it with no fade.
                if (c()) {
                    b(activityResolver);
                } else {
                    activityResolver.i().finish();
                }
            }
        });
        // When cm.a(getContext(), true) returns true, b gets a second a(...) call with two of the
        // same config values.
        if (cm.a(getContext(), true)) {
            b.a(c.a(), c.c());
        }
    }

    /**
     * Fades alpha from 1.0 to 0.0 over 200 ms; the Activity is finished only in onAnimationEnd, so
     * the view stays on screen for the whole fade.
     */
    public void safedk_mu_b_11cce34b65f1a4c79e3fec48f88955b9(final ec activityResolver) {
        Animation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(200L);
        // mu$2: once faded out, the screen hides and the Activity closes.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // GONE is set before finish() so the faded view takes no space or input while the
                // Activity closes.
                setVisibility(GONE);
                activityResolver.i().finish();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        startAnimation(animation);
    }

    /**
     * A null g leaves the map untouched; otherwise put() replaces any value already stored under
     * "extra_hints".
     */
    protected void safedk_mu_a_a738e3dd8d36ae35966a9336fdfa0d58(Map<String, String> map) {
        String hints = this.g;
        if (hints == null) {
            return;
        }
        map.put("extra_hints", hints);
    }

    protected void safedk_mu_setOnAdShownListener_7d507421b4b11346b8fa612d8b820a36(mu.a onAdShownListener) {
        j = onAdShownListener;
    }

    /**
     * Runs the plain layout first, which clears and rebuilds the children, then adds the panel
     * only when adPanelView is non-null. With no panel, the call is the plain layout alone.
     */
    protected void safedk_mu_a_038a20c1dcc61b375b06a617bddc21fe(ox contentView, ph adPanelView, na.a dragListener,
            int parentHeight, int panelWidth, boolean fullscreenMode, int orientation) {
        a(contentView, fullscreenMode, orientation);
        if (adPanelView != null) {
            // With a panel present, b's page details are hidden and f gets lb.a.a again.
            b.setPageDetailsVisibility(INVISIBLE);
            f.a(lb.a.a);
            // Any orientation other than ORIENTATION_PORTRAIT (1), including ORIENTATION_UNDEFINED
            // (0), takes the side-panel branch below.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Panel height leaves room for b at the top: a parentHeight of 1000 with mn.a_4 of
                // 100 gives 900.
                na slidingPanel = new na(getContext(), adPanelView, parentHeight - mn.a_4, 0);
                if (slidingPanel != null) {
                    addView(slidingPanel);
                }
                // The drag listener is optional; a null one leaves the panel's listener as set by
                // na.
                if (dragListener != null) {
                    slidingPanel.setDragListener(dragListener);
                }
            } else {
                // The panel is panelWidth wide and full height, pinned to the right edge.
                RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, LayoutParams.MATCH_PARENT);
                // b is narrowed so it ends where the panel starts: widthPixels 1920 and panelWidth
                // 600 give a 1320-pixel-wide bar.
                RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewUtils.displayMetrics.widthPixels - panelWidth, mn.a_4);
                toolbarParams.addRule(ALIGN_PARENT_TOP);
                b.setLayoutParams(toolbarParams);
                panelParams.addRule(ALIGN_PARENT_RIGHT);
                if (adPanelView != null) {
                    // The panel goes into contentView, not into this layout, so it moves with the
                    // content.
                    contentView.addView(adPanelView, panelParams);
                }
            }
        }
    }

    protected void safedk_mu_a_91b34570b4efddd703289cd164753e35(View contentLayoutView, boolean isFullscreen, int viewOrientation) {
        // e() removes every child and detaches this view from its parent, so each call rebuilds
        // from nothing and the listener has to re-add this view below.
        f.a(lb.a.a);
        e();
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Outside full screen the content starts mn.a_4 pixels down, below b; in full screen it
        // fills from the top and b overlaps it.
        contentParams.setMargins(0, isFullscreen ? 0 : mn.a_4, 0, 0);
        if (contentLayoutView != null) {
            addView(contentLayoutView, contentParams);
        }
        // 1 equals Configuration.ORIENTATION_PORTRAIT; unlike mu$4, the choice uses the argument,
        // not the current resources.
        int portrait = 1;
        au ad;
        if (viewOrientation == portrait) {
            ad = d.a();
        } else {
            ad = d.b();
        }
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mn.a_4);
        toolbarParams.addRule(ALIGN_PARENT_TOP);
        // b gets the chosen theme and the mode before it is added.
        b.a(ad, isFullscreen);
        mn toolbar = b;
        if (toolbar != null) {
            // b is added after the content, and RelativeLayout draws later children on top, so b
            // stays above the content.
            addView(toolbar, toolbarParams);
        }
        // Background comes from the same theme, in its full-screen or normal colour.
        ViewUtils.setBackgroundColor(this, ad.d(isFullscreen));
        // Saved so mu$4 can re-theme in the same mode after a rotation.
        fullscreen = isFullscreen;
        if (e != null) {
            // The intro card is made only when d() is true and none exists yet.
            if (d() && this.i == null) {
                // portrait is 1, so h becomes true.
                h = portrait != 0;
                this.i = new mr(getContext(), c);
                this.i.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // The card goes to the listener with 0 and this view with portrait's value, 1.
                e.a(this.i, 0);
                e.a(this, portrait);
                // Fade this view in after a delay
                Animation animation = new AlphaAnimation(0.0F, 1.0F);
                // Waits 1450 ms, then fades in over 200 ms, so this view is fully visible 1650 ms
                // after the animation starts.
                animation.setStartOffset(1450L);
                animation.setDuration(200L);
                // mu$3: once faded in, the intro card goes and the shown-listener hears it.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        // The access$ wrappers check the SDK: when it is disabled, access$7400
                        // leaves h as it was and access$7500 returns null, so j is not run.
                        ViewUtils.removeFromParent(access$7300(mu.this));
                        access$7400(mu.this, false);
                        if (access$7500(mu.this) != null) {
                            access$7500(mu.this).a();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }
                });
                startAnimation(animation);
            } else {
                // No intro card: this view is added with 0 and j runs at once, before any
                // animation.
                e.a(this, 0);
                mu.a listener = this.j;
                if (listener != null) {
                    listener.a();
                }
            }
            // API 19 is KitKat; below it f never gets lb.a.b, even in full screen.
            if (isFullscreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                f.a(lb.a.b);
            }
        }
    }

    /**
     * Detaching after removeAllViews leaves this view empty and out of any parent, ready for a
     * fresh layout.
     */
    private void safedk_mu_e_51f1ad190c4df02b5646cd18b85fb176() {
        removeAllViews();
        ViewUtils.removeFromParent(this);
    }

    protected hh safedk_mu_getAdEventManager_79541cf26ef141b0243dcf38089efd05() {
        return a_4;
    }

    protected mg.a safedk_mu_getAudienceNetworkListener_210d8686d8a6f76c2d17584624144c7e() {
        return e;
    }

    protected boolean safedk_mu_b_0c21356760ea0428bcfd46157b807c48() {
        return h;
    }

    /**
     * An empty c.d() list gives false; otherwise the first item's g() decides whether closing
     * fades out first.
     */
    protected boolean safedk_mu_c_7fe6689beae093d40451951fc57e6f14() {
        return !c.d().isEmpty() && ((ay) c.d().get(0)).g();
    }

    /**
     * An empty c.d() list gives false; otherwise the first item's f() decides whether the layout
     * makes the intro card.
     */
    public boolean safedk_mu_d_8966fbd95fa237b2b05baab5821bbeef() {
        return !c.d().isEmpty() && ((ay) c.d().get(0)).f();
    }

    /**
     * Teardown: f.a() first, then b's close listener is cleared so it no longer holds the ec, then
     * the children are removed and this view is detached.
     */
    public void safedk_mu_a_95bd71acb03fc3a4fc53057277726b5d() {
        f.a();
        b.setToolbarListener(null);
        e();
    }

    public void safedk_mu_b__1e1bf6a4fe1b19fb33cd6de9c5da2c4f(boolean isExpand) {
        km timer = this.k;
        // Calls k.b() only when k exists and k.c() returns true.
        if (timer != null && timer.c()) {
            this.k.b();
        }
    }

    public void safedk_mu_b_3f8b10ef8cf35482d2ff6046c0d5de0c(boolean isCancel) {
        km timer = this.k;
        // Calls k.a() only when k exists and k.d() returns false.
        if (timer != null && !timer.d()) {
            this.k.a();
        }
    }

    public void safedk_mu_onConfigurationChanged_9518cb92e54743dda7661642b0986cb3(Configuration newConfig) {
        // b.d() runs before super so b is updated before the framework passes the change on.
        b.d();
        super.onConfigurationChanged(newConfig);
        final ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // mu$4: once laid out in the new orientation, the toolbar and the background take that
        // orientation's theme, once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once per change rather than on every later
                // layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                au theme = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        ? d.a() : d.b();
                // Uses the fullscreen mode saved by the last layout, since the change carries no
                // mode.
                b.a(theme, fullscreen);
                ViewUtils.setBackgroundColor(mu.this, theme.d(fullscreen));
            }
        });
    }

    protected void safedk_mu_a_49cd8e09031566cfe6079e9164e33492(final int durationMs) {
        // mu$5: the toolbar's bar shows the time that has passed; at the end the ad may close.
        k = new km(durationMs, new km.a() {
            @Override
            public void a(int secondsLeft) {
                // Shows elapsed share as a percentage in float math: durationMs 5000 and a value
                // of 2000 give 100 × 3000 / 5000 = 60.
                b.setProgress(100f * (durationMs - secondsLeft) / durationMs);
            }

            @Override
            public void a() {
                // At the end b gets a(true).
                b.a(true);
            }
        });
        // k.a() is called at once, the same call b(boolean) makes.
        k.a();
    }

    /**
     * The stopMeasure here closes the timing begun by startMeasureIfSDKEnabled in the private
     * constructor.
     */
    protected mu(Context context, hh adEventManager, mg.a listener, ax adConfig) {
        this(context, adEventManager, listener, adConfig, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V");
    }

    /**
     * Every wrapper below logs, returns early when DexBridge.isSDKEnabled is false, and times its
     * safedk_ body between startMeasure and stopMeasure. When disabled, this one returns
     * DexBridge.generateEmptyObject's result instead of i.
     */
    static mr access$7300(mu view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/mu;)Lcom/facebook/ads/internal/mr;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (mr) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/mr;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/mu;)Lcom/facebook/ads/internal/mr;");
        mr result = safedk_mu_a_868dffa752d4d3fe74121994eb1598ff(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/mu;)Lcom/facebook/ads/internal/mr;");
        return result;
    }

    /**
     * When disabled, returns false without writing h.
     */
    static boolean access$7400(mu view, boolean value) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/mu;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/mu;Z)Z");
        boolean result = safedk_mu_a_37a5f83d8d05d820a043acac887530a3(view, value);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/mu;Z)Z");
        return result;
    }

    /**
     * When disabled, returns null, so mu$3 skips j.
     */
    static mu.a access$7500(mu view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->b(Lcom/facebook/ads/internal/mu;)Lcom/facebook/ads/internal/mu$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->b(Lcom/facebook/ads/internal/mu;)Lcom/facebook/ads/internal/mu$a;");
        mu.a result = safedk_mu_b_3d1ccfa70e5e74e30ce576c6bad587ef(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->b(Lcom/facebook/ads/internal/mu;)Lcom/facebook/ads/internal/mu$a;");
        return result;
    }

    /**
     * When disabled, no children are removed and the view stays attached.
     */
    private void e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->e()V");
        safedk_mu_e_51f1ad190c4df02b5646cd18b85fb176();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->e()V");
    }

    /**
     * Teardown entry from mg; when disabled, b keeps its close listener.
     */
    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->a()V");
        safedk_mu_a_95bd71acb03fc3a4fc53057277726b5d();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a()V");
    }

    /**
     * When disabled, no timer is made and k keeps its old value.
     */
    protected void a(int durationMs) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->a(I)V");
        safedk_mu_a_49cd8e09031566cfe6079e9164e33492(durationMs);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(I)V");
    }

    /**
     * When disabled, the layout is skipped entirely and the children stay as they were.
     */
    protected void a(View contentLayoutView, boolean isFullscreen, int viewOrientation) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(Landroid/view/View;ZI)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->a(Landroid/view/View;ZI)V");
        safedk_mu_a_91b34570b4efddd703289cd164753e35(contentLayoutView, isFullscreen, viewOrientation);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(Landroid/view/View;ZI)V");
    }

    /**
     * When disabled, d and g are not assigned, so later layouts have no theme to read.
     */
    public void a(ec activityResolver) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/ec;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/ec;)V");
        safedk_mu_a_36f4560e11ea12545ea0e55b62c0614d(activityResolver);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/ec;)V");
    }

    /**
     * When disabled, neither the content nor the panel is laid out.
     */
    protected void a(ox contentView, @Nullable ph adPanelView, @Nullable na.a dragListener, int parentHeight, int panelWidth,
            boolean fullscreenMode, int orientation) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/ox;Lcom/facebook/ads/internal/ph;Lcom/facebook/ads/internal/na$a;IIZI)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/ox;Lcom/facebook/ads/internal/ph;Lcom/facebook/ads/internal/na$a;IIZI)V");
        safedk_mu_a_038a20c1dcc61b375b06a617bddc21fe(contentView, adPanelView, dragListener, parentHeight, panelWidth,
                fullscreenMode, orientation);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(Lcom/facebook/ads/internal/ox;Lcom/facebook/ads/internal/ph;Lcom/facebook/ads/internal/na$a;IIZI)V");
    }

    /**
     * Final so subclasses cannot change how g reaches the map.
     */
    protected final void a(Map<String, String> map) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->a(Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->a(Ljava/util/Map;)V");
        safedk_mu_a_a738e3dd8d36ae35966a9336fdfa0d58(map);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->a(Ljava/util/Map;)V");
    }

    /**
     * When disabled, no fade runs and the Activity is not finished from here.
     */
    public void b(ec activityResolver) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->b(Lcom/facebook/ads/internal/ec;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->b(Lcom/facebook/ads/internal/ec;)V");
        safedk_mu_b_11cce34b65f1a4c79e3fec48f88955b9(activityResolver);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->b(Lcom/facebook/ads/internal/ec;)V");
    }

    /**
     * When disabled, k.a() is not called.
     */
    @Override
    public void b(boolean isCancel) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->b(Z)V");
        safedk_mu_b_3f8b10ef8cf35482d2ff6046c0d5de0c(isCancel);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->b(Z)V");
    }

    /**
     * When disabled, returns false whatever h holds.
     */
    protected boolean b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->b()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->b()Z");
        boolean result = safedk_mu_b_0c21356760ea0428bcfd46157b807c48();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->b()Z");
        return result;
    }

    /**
     * When disabled, k.b() is not called.
     */
    @Override
    public void b_(boolean isExpand) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->b_(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->b_(Z)V");
        safedk_mu_b__1e1bf6a4fe1b19fb33cd6de9c5da2c4f(isExpand);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->b_(Z)V");
    }

    /**
     * When disabled, returns false, so b's close listener finishes the Activity without a fade.
     */
    protected boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->c()Z");
        boolean result = safedk_mu_c_7fe6689beae093d40451951fc57e6f14();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->c()Z");
        return result;
    }

    /**
     * When disabled, returns false, so no intro card is made.
     */
    public boolean d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mu;->d()Z");
        boolean result = safedk_mu_d_8966fbd95fa237b2b05baab5821bbeef();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->d()Z");
        return result;
    }

    /**
     * When disabled, returns null instead of a_4.
     */
    protected hh getAdEventManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->getAdEventManager()Lcom/facebook/ads/internal/hh;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->getAdEventManager()Lcom/facebook/ads/internal/hh;");
        hh result = safedk_mu_getAdEventManager_79541cf26ef141b0243dcf38089efd05();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->getAdEventManager()Lcom/facebook/ads/internal/hh;");
        return result;
    }

    /**
     * When disabled, returns null, which the private constructor then hands to mn.
     */
    protected mg.a getAudienceNetworkListener() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->getAudienceNetworkListener()Lcom/facebook/ads/internal/mg$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->getAudienceNetworkListener()Lcom/facebook/ads/internal/mg$a;");
        mg.a result = safedk_mu_getAudienceNetworkListener_210d8686d8a6f76c2d17584624144c7e();
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->getAudienceNetworkListener()Lcom/facebook/ads/internal/mg$a;");
        return result;
    }

    /**
     * The disabled path still calls super, so the framework's own handling of the change still
     * runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        safedk_mu_onConfigurationChanged_9518cb92e54743dda7661642b0986cb3(newConfig);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapse the view when the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // onMeasure must call setMeasuredDimension before it returns, so a 0 by 0 size is set
            // rather than returning with no size set.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void safedk_mu_setListener_688db05b5f16f8b641921ccf756cf5e7(mg.a adListener) {}

    public void setListener(mg.a adListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
        safedk_mu_setListener_688db05b5f16f8b641921ccf756cf5e7(adListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
    }

    /**
     * When disabled, j keeps its old value.
     */
    protected void setOnAdShownListener(mu.a onAdShownListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mu;->setOnAdShownListener(Lcom/facebook/ads/internal/mu$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/mu;->setOnAdShownListener(Lcom/facebook/ads/internal/mu$a;)V");
        safedk_mu_setOnAdShownListener_7d507421b4b11346b8fa612d8b820a36(onAdShownListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/mu;->setOnAdShownListener(Lcom/facebook/ads/internal/mu$a;)V");
    }

    /**
     * Callback for the shown moment; run at most once per layout call, from the layout or from
     * mu$3.
     */
    interface a {
        void a();
    }
}
