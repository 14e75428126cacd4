/*
 * Builds a full-screen view that places the view b over a column holding the container d and the
 * web view j. On a click action it hides b and loads that action's URL into j. The constructor
 * fills every field from the oz wrapper and builds the layout. Touches go from onTouchEvent to the
 * instance handler, which hit-tests them against k and c and logs the rest through e. Back presses
 * go to c(), which walks j's history or calls the na parent. Most methods are wrappers that log
 * the call, return early or return a default when DexBridge reports the SDK disabled, and
 * otherwise time the matching safedk_pd_ method.
 */
package com.facebook.ads.internal;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class pd extends ph {
    /**
     * Pixel height of the strip inside j that holds the load progress bar. It is zero until the
     * static block sets it, and it stays zero if the SDK is disabled when the class loads.
     */
    private static int a_4;
    /**
     * Records whether the last ACTION_DOWN landed on c. An ACTION_UP over c only clicks c when
     * this is true, so a press that starts elsewhere and slides onto c does not click it.
     */
    private boolean n;
    /**
     * Weak link to the parent, set on attach only when the parent is an na. It stays null
     * otherwise, and the weak reference does not keep the parent alive.
     */
    private WeakReference<na> o;
    /**
     * Starts true and is cleared when j finishes its first page, so the LOAD event is logged once
     * per instance.
     */
    private boolean m;
    /**
     * Receives the d, q, k and logEvent calls made by this class, each keyed by f.
     */
    private hh e;
    /**
     * An ACTION_UP inside this view is turned into its performClick instead of being handled
     * further here.
     */
    private sf k;
    private sy g;
    /**
     * Passed as the key argument of every logging call on e.
     */
    private String f;
    /**
     * Receives touches that miss k. Its e() value is encoded by ks.a into the "touch" entry of
     * each logged map.
     */
    private le h;
    /**
     * Passed by a(ay) as the third argument to b.a.
     */
    private String i;
    /**
     * Layout mode read from adWrapper.k(). Modes 1 and 2 change back handling in c(), and mode 1
     * also attaches the toolbar.
     */
    private int l;
    /**
     * Holds the toolbar in mode 1 and starts invisible there. a() shows it and b() hides it again.
     */
    private FrameLayout d;
    private nz j;
    /**
     * Added last, so it is drawn above the column holding d and j. Its visibility is the switch
     * most methods check: VISIBLE before the click action runs and INVISIBLE after it.
     */
    private pk b;
    /**
     * Taken from b's field a in the constructor. It may be null, and every use checks for that.
     */
    @Nullable
    private pi c;

    static {
        // Starts at zero so a disabled SDK leaves a known height; the measured value is only set
        // inside the enabled branch.
        a_4 = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;-><clinit>()V");
            safedk_pd_clinit_1c222c902b746ea89e7feb768ead0ce2();
            instance.stopMeasure("Lcom/facebook/ads/internal/pd;-><clinit>()V");
        }
    }

    /**
     * Static helpers like this one read or write pd's private state for the access$ wrappers
     * below, which add the logging and timing.
     */
    static void safedk_pd_a_2ecffc35a0a50351d41a301409fdfd23(pd target, j adClickAction) {
        target.a(adClickAction);
    }

    static WeakReference safedk_pd_a_42368f091139fdd276d458863efbe65c(pd target) {
        return target.o;
    }

    /**
     * Returns the value it stored, as an assignment expression would, so access$7500 can hand it
     * back.
     */
    static boolean safedk_pd_a_6f03a3a9de1cb63c83c6f1a1cb53ac30(pd target, boolean value) {
        target.m = value;
        return value;
    }

    static pk safedk_pd_b_74887d2dd56093d7a1078a30c740431e(pd target) {
        return target.b;
    }

    static sy safedk_pd_c_cd2e6d2c4c2f0dcfbca1c4071fd36866(pd target) {
        return target.g;
    }

    static le safedk_pd_d_b399ee354dd054bc62ca1c5ebc00118e(pd target) {
        return target.h;
    }

    static String safedk_pd_e_fac56796d409c9ea1ae7f5d33e4bd35e(pd target) {
        return target.f;
    }

    static hh safedk_pd_f_d37352a02b883a60e6fdb1d1fbb3b16c(pd target) {
        return target.e;
    }

    static boolean safedk_pd_g_0a500fc9a739f9ee6c4045c7c7d3ab86(pd target) {
        return target.m;
    }

    /**
     * a_4 is 4 times ViewUtils.density, truncated to an int. For example, 2.5 gives 10 and 2.75 gives 11. It
     * sets the height of the progress bar container.
     */
    static void safedk_pd_clinit_1c222c902b746ea89e7feb768ead0ce2() {
        a_4 = (int) (ViewUtils.density * 4.0F);
    }

    /**
     * Does all of the building. The public constructor passes StartTimeStats.getInstance() and
     * stops the timing that this one starts.
     */
    private pd(
            oz adWrapper,
            au interstitialAdViewabilityChecker,
            int adWidth,
            int adHeight,
            j adClickAction,
            boolean shouldOpenLandingPageOnCreate,
            StartTimeStats mTimeStats) {
        // adWrapper.a() serves as the Context for the base view and for every child view built
        // below.
        super(adWrapper.a());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/j;Z)V");
        // When the SDK is disabled, construction stops here with no children and the fields unset.
        // The wrappers then return before reading those fields, and onMeasure reports zero size.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pd;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/j;Z)V")) {
            return;
        }
        // Set before the web view exists so the first page-finished callback sees it true.
        m = true;
        e = adWrapper.b();
        k = (sf) adWrapper.i();
        g = adWrapper.e();
        f = adWrapper.g().c();
        h = adWrapper.f();
        i = adWrapper.g().a().d();
        l = adWrapper.k();

        // A color of 0 is fully transparent in ARGB, so whatever lies behind this view shows
        // through around the children.
        ViewUtils.setBackgroundColor(this, 0);

        LinearLayout container = new LinearLayout(adWrapper.a());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setOrientation(LinearLayout.VERTICAL);

        if (container != null) {
            this.addView(container, containerParams);
        }

        // The toolbar is built in every mode but is only attached in mode 1.
        mn toolbarView = new mn(adWrapper.a(), adWrapper.c(), mn.a.a);
        toolbarView.setCloseButtonStyle(mn.a.c);

        toolbarView.a(adWrapper.g().a(), adWrapper.g().c(), 0);

        toolbarView.a(interstitialAdViewabilityChecker, true);
        toolbarView.b(false);
        // pd$1: the toolbar's close button takes the landing page down to the panel's collapsed
        // offset again; the two-step click counts as cancelled.
        toolbarView.setToolbarListener(new mn.b() {
            @Override
            public void a() {
                // The map is filled by g and then given the encoded touch data before e.k logs it
                // under f.
                Map<String, String> data = new HashMap<>();
                pd.access$7700(pd.this).a(data);
                data.put("touch", ks.a(pd.access$7800(pd.this).e()));
                pd.access$8000(pd.this).k(pd.access$7900(pd.this), data);
                WeakReference parent = pd.access$7300(pd.this);
                // o is null before attach or when the parent is not an na, and its referent may
                // already be gone. In those cases the event is still logged, but no parent method
                // is called.
                if (parent != null && parent.get() != null) {
                    ((na) parent.get()).a();
                }
            }
        });
        // Width fills the column and height wraps content. In modes other than 1, d has no
        // children and so takes no height.
        LinearLayout.LayoutParams webContainerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        d = new FrameLayout(adWrapper.a());

        if (d != null) {
            container.addView(d, webContainerLayoutParams);
        }

        ViewUtils.setBackgroundColor(d, 0xA623272F);
        FrameLayout.LayoutParams toolbarContainerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // Only mode 1 attaches the toolbar, and it starts hidden until a() shows it. In other
        // modes d stays visible but empty.
        if (adWrapper.k() == 1) {
            if (toolbarView != null) {
                d.addView(toolbarView, toolbarContainerParams);
            }

            d.setVisibility(View.INVISIBLE);
        }

        // The listener below captures localWebViewContainer, so it must exist before j is built.
        FrameLayout localWebViewContainer = new FrameLayout(adWrapper.a());
        FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                a_4);
        // Thin horizontal progress bar for page loading
        nv progressBar = new nv(adWrapper.a(), null,
                android.R.attr.progressBarStyleHorizontal);

        if (progressBar != null) {
            localWebViewContainer.addView(progressBar, webContainerLayoutParams);
        }

        // j fills the remaining height of the column beneath d.
        LinearLayout.LayoutParams webViewContainerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view gets the progress container and bar through its listener, so the listener
        // can update both while pages load.
        // pd$2: the bar follows each page's load and hides once it finished; the landing page's
        // first load is logged.
        j = new nz(adWrapper.a(), new nz.a() {
            @Override
            public void a(int progress) {
                // The progress value is passed through to the bar unchanged, with no scaling here.
                progressBar.setProgress(progress);
            }

            @Override
            public void a(String url) {
                // The strip is shown when a page starts and set to GONE when it finishes, so it
                // drops out of layout between loads and reappears for each new page.
                localWebViewContainer.setVisibility(VISIBLE);
            }

            @Override
            public void b(String url) {
                localWebViewContainer.setVisibility(GONE);
                // access$8100 reads m. Clearing it through access$7500 before logging means later
                // pages, such as ones reached by following links, log nothing.
                if (pd.access$8100(pd.this)) {
                    pd.access$7500(pd.this, false);
                    Map<String, String> data = new HashMap<>();
                    pd.access$7700(pd.this).a(data);
                    pd.access$8000(pd.this).logEvent(pd.access$7900(pd.this), AdEvents.LOAD.with(data));
                }
            }
        });

        // The strip becomes a child of j itself, at full width and a_4 pixels high.
        if (localWebViewContainer != null) {
            j.addView(localWebViewContainer, progressBarParams);
        }

        if (j != null) {
            container.addView(j, webViewContainerParams);
        }

        // containerParams is the same object already passed to addView above. Setting its gravity
        // now changes the params the container holds, and this applies at the next layout.
        containerParams.gravity = Gravity.CENTER;

        // The listener passed here routes b's click to access$7400, which takes the same
        // landing-page path as the constructor's open-on-create option.
        b = new pk(adWrapper,
                interstitialAdViewabilityChecker,
                adWidth,
                adHeight,
                // pd$3: the panel's button opens the landing page.
                new oh.b() {
                    @Override
                    public void b() {
                        pd.access$7400(pd.this, adClickAction);
                    }
                });
        c = b.a.getSwipeUpCtaButton();

        // b fills the whole view on top of the column, so until it is hidden it covers d and j.
        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // In layout mode 1 the toolbar takes the top of the screen
        adViewParams.setMargins(0, adWrapper.k() == 1 ? mn.a_4 : 0, 0, 0);

        if (b != null) {
            this.addView(b, adViewParams);
        }

        // Runs last because a(j) checks b's visibility and then hides b, so b must already exist.
        // Right after construction b is visible, so the page loads at once.
        if (shouldOpenLandingPageOnCreate) {
            a(adClickAction);
        }
    }

    /**
     * Reached through onAttachedToWindow. The parent is only known once the view is attached, so o
     * cannot be set in the constructor.
     */
    protected void safedk_pd_onAttachedToWindow_6a320056a7eb57a3e269dcb18768ab2c() {
        super.onAttachedToWindow();

        if (this.getParent() instanceof na) {
            o = new WeakReference<>((na) this.getParent());
        }
    }

    /**
     * Forwards the two parts of payload.a(), together with i and two false flags, to b.a. Nothing
     * else in pd changes.
     */
    public void safedk_pd_a_f9b6d6022494bd2ccb2b5d152f67fed8(ay payload) {
        b.a(
                payload.a().a(),
                payload.a().b(),
                i,
                false,
                false);
    }

    /**
     * The hit test on k comes first because an ACTION_UP inside k clicks k and returns before c or
     * logging are considered. Touches outside k go to h on every action. The hit test is false
     * whenever b is hidden, so once the landing page opens every touch goes to h, and no click or
     * log runs here.
     */
    public void safedk_pd_a_864513c318d73d5716b8825ab46a5095(MotionEvent event) {
        boolean isTouchInView = a(event, k);
        if (!isTouchInView) {
            h.a(event, this, this);
        }

        // n is overwritten on every ACTION_DOWN, so it reflects only the current gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.n = a(event, this.c);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isTouchInView) {
                k.performClick();
                return;
            }

            // Example: a DOWN on c sets n true, and the UP on c then clicks c. A DOWN outside c
            // followed by an UP on c fails the n check, and with b visible the tap is logged
            // instead.
            if (c != null
                    && a(event, c)
                    && n) {
                c.performClick();
            } else if (b.getVisibility() == VISIBLE) {
                // A tap on b that hits neither k nor c is logged through e.d with g's entries plus
                // the encoded touch data.
                Map<String, String> stringObjectMap = new HashMap<>();
                g.a(stringObjectMap);
                stringObjectMap.put("touch", ks.a(h.e()));
                e.d(f, stringObjectMap);
            }
        }
    }

    public boolean safedk_pd_onTouchEvent_db24bf73507139b44074c49f9f046401(MotionEvent event) {
        // Runs the instance handler through its timed wrapper before the base class sees the
        // event; the return value is the base class's.
        a(event);
        return super.onTouchEvent(event);
    }

    /**
     * Clicking c and logging through e.q happen only while b is visible. Showing d and calling the
     * parent happen in either case, so the parent must be an na or the cast throws
     * ClassCastException.
     */
    public void safedk_pd_a_207d17e1cd629d400546c29105ecfe6b() {
        if (b.getVisibility() == VISIBLE) {
            if (c != null) {
                c.performClick();
            }
            Map<String, String> stringObjectMap = new HashMap<>();
            g.a(stringObjectMap);
            stringObjectMap.put("touch", ks.a(h.e()));
            e.q(f, stringObjectMap);
        }

        d.setVisibility(VISIBLE);
        ((na) this.getParent()).b();
    }

    /**
     * Only hides the toolbar container; b and j are left as they are.
     */
    public void safedk_pd_b_eb6cbe138b5966467b91a0e4d00bec2a() {
        d.setVisibility(INVISIBLE);
    }

    /**
     * Returns true when the back press is used here. In mode 1 with o set, it returns false if the
     * parent's c() reports true. Otherwise it steps back in j or, with no history, calls the
     * parent's a(), and returns true. In mode 2 it returns true only if j had history to go back
     * through. Example: mode 2 on the first page returns false, leaving the press to the caller.
     * Any other mode, or mode 1 before o is set, returns false.
     */
    public boolean safedk_pd_c_145c00f148caedfa163246fb11533178() {
        if (l == 1 && o != null && o.get() != null) {
            if (o.get().c()) {
                return false;
            }
            if (j.canGoBack()) {
                j.goBack();
            } else if (o.get() != null) {
                o.get().a();
            }
            return true;
        }
        if (l == 2 && j.canGoBack()) {
            j.goBack();
            return true;
        }

        return false;
    }

    /**
     * True once the landing-page path has hidden b.
     */
    public boolean safedk_pd_d_b29a6d68a22f66e96b0bc00f0e65b05b() {
        return b.getVisibility() != VISIBLE;
    }

    /**
     * Forwards the host's pause to j; f() and g() do the same for resume and destroy.
     */
    public void safedk_pd_e_4f1996c89d02165e7719299843e28fd6() {
        j.onPause();
    }

    public void safedk_pd_f_40dcd852fd9bdfdd8d86a878a8e57110() {
        j.onResume();
    }

    public void safedk_pd_g_bfb0caf084617934fa49ba15a8a44615() {
        j.destroy();
    }

    /**
     * The map goes to adClickAction.a(map) first, then b is hidden, then j loads
     * adClickAction.c().toString() through the bridge, and finally adClickAction.a() runs. No pd
     * method shows b again after this, so a second call does nothing.
     */
    private void safedk_pd_a_6254eb0b5adac06357740df00ccd6837(j adClickAction) {
        if (b.getVisibility() == VISIBLE) {
            Map<String, String> stringObjectMap = new HashMap<>();
            g.a(stringObjectMap);
            stringObjectMap.put("touch", ks.a(h.e()));
            adClickAction.a(stringObjectMap);
            b.setVisibility(INVISIBLE);
            FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(j, adClickAction.c()
                    .toString());
            adClickAction.a();
        }
    }

    /**
     * Compares the event's x and y with v's on-screen rectangle, both edges inclusive, and also
     * requires b to be VISIBLE. A null view gives false. Example: a view at (100, 200) sized 50 by
     * 40 accepts x from 100 to 150 and y from 200 to 240, so a touch at (150, 240) counts as
     * inside.
     */
    private boolean safedk_pd_a_5d98665dca258cc3aad13dca17aadb95(MotionEvent event, View v) {
        if (v == null) {
            return false;
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        boolean isXWithinView = event.getX() >= location[0] && event.getX() <= (location[0] + v.getWidth());
        boolean isYWithinView = event.getY() >= location[1] && event.getY() <= (location[1] + v.getHeight());
        boolean isAdViewVisible = b.getVisibility() == VISIBLE;

        return isXWithinView && isYWithinView && isAdViewVisible;
    }

    /**
     * Public entry point. The private constructor starts timing when the SDK is enabled, and this
     * constructor stops it afterwards.
     */
    public pd(
            oz adWrapper,
            au interstitialAdViewabilityChecker,
            int adWidth,
            int adHeight,
            j adClickAction,
            boolean shouldOpenLandingPageOnCreate) {
        this(adWrapper, interstitialAdViewabilityChecker, adWidth, adHeight, adClickAction,
                shouldOpenLandingPageOnCreate, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/j;Z)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pd;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;IILcom/facebook/ads/internal/j;Z)V");
    }

    /**
     * When the SDK is disabled, returns DexBridge.generateEmptyObject's result instead of o. The
     * close listener checks both the result and its referent for null before using them.
     */
    static WeakReference access$7300(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;)Ljava/lang/ref/WeakReference;");
        WeakReference reference = safedk_pd_a_42368f091139fdd276d458863efbe65c(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;)Ljava/lang/ref/WeakReference;");
        return reference;
    }

    /**
     * The constructor's open-on-create option and access$7400 both reach the landing-page path
     * through here.
     */
    private void a(j adClickAction) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/j;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/j;)V");
        safedk_pd_a_6254eb0b5adac06357740df00ccd6837(adClickAction);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/j;)V");
    }

    /**
     * Called from b's click listener set up in the constructor.
     */
    static void access$7400(pd target, j adClickAction) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;Lcom/facebook/ads/internal/j;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;Lcom/facebook/ads/internal/j;)V");
        safedk_pd_a_2ecffc35a0a50351d41a301409fdfd23(target, adClickAction);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;Lcom/facebook/ads/internal/j;)V");
    }

    private boolean a(MotionEvent event, @Nullable View view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Landroid/view/MotionEvent;Landroid/view/View;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->a(Landroid/view/MotionEvent;Landroid/view/View;)Z");
        boolean isTouchWithinView = safedk_pd_a_5d98665dca258cc3aad13dca17aadb95(event, view);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Landroid/view/MotionEvent;Landroid/view/View;)Z");
        return isTouchWithinView;
    }

    /**
     * When the SDK is disabled, returns false without touching m.
     */
    static boolean access$7500(pd target, boolean value) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;Z)Z");
        boolean result = safedk_pd_a_6f03a3a9de1cb63c83c6f1a1cb53ac30(target, value);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/pd;Z)Z");
        return result;
    }

    static pk access$7600(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->b(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/pk;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (pk) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/pk;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->b(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/pk;");
        pk adView = safedk_pd_b_74887d2dd56093d7a1078a30c740431e(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->b(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/pk;");
        return adView;
    }

    /**
     * When the SDK is disabled, returns null instead of g; access$7800 and access$8000 behave the
     * same way for h and e.
     */
    static sy access$7700(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->c(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/sy;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->c(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/sy;");
        sy trackingParams = safedk_pd_c_cd2e6d2c4c2f0dcfbca1c4071fd36866(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->c(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/sy;");
        return trackingParams;
    }

    static le access$7800(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->d(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/le;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->d(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/le;");
        le touchHelper = safedk_pd_d_b399ee354dd054bc62ca1c5ebc00118e(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->d(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/le;");
        return touchHelper;
    }

    static String access$7900(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->e(Lcom/facebook/ads/internal/pd;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->e(Lcom/facebook/ads/internal/pd;)Ljava/lang/String;");
        String placementId = safedk_pd_e_fac56796d409c9ea1ae7f5d33e4bd35e(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->e(Lcom/facebook/ads/internal/pd;)Ljava/lang/String;");
        return placementId;
    }

    static hh access$8000(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->f(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/hh;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->f(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/hh;");
        hh eventManager = safedk_pd_f_d37352a02b883a60e6fdb1d1fbb3b16c(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->f(Lcom/facebook/ads/internal/pd;)Lcom/facebook/ads/internal/hh;");
        return eventManager;
    }

    static boolean access$8100(pd target) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->g(Lcom/facebook/ads/internal/pd;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->g(Lcom/facebook/ads/internal/pd;)Z");
        boolean result = safedk_pd_g_0a500fc9a739f9ee6c4045c7c7d3ab86(target);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->g(Lcom/facebook/ads/internal/pd;)Z");
        return result;
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->a()V");
        safedk_pd_a_207d17e1cd629d400546c29105ecfe6b();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a()V");
    }

    @Override
    public void a(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Landroid/view/MotionEvent;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->a(Landroid/view/MotionEvent;)V");
        safedk_pd_a_864513c318d73d5716b8825ab46a5095(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Landroid/view/MotionEvent;)V");
    }

    public void a(ay payload) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/ay;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/ay;)V");
        safedk_pd_a_f9b6d6022494bd2ccb2b5d152f67fed8(payload);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->a(Lcom/facebook/ads/internal/ay;)V");
    }

    @Override
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->b()V");
        safedk_pd_b_eb6cbe138b5966467b91a0e4d00bec2a();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->b()V");
    }

    /**
     * Returns false when the SDK is disabled, so the back press is not consumed.
     */
    @Override
    public boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->c()Z");
        boolean handled = safedk_pd_c_145c00f148caedfa163246fb11533178();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->c()Z");
        return handled;
    }

    /**
     * Returns false when the SDK is disabled, which reports b as not hidden.
     */
    @Override
    public boolean d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->d()Z");
        boolean isAdHidden = safedk_pd_d_b29a6d68a22f66e96b0bc00f0e65b05b();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->d()Z");
        return isAdHidden;
    }

    @Override
    public void e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->e()V");
        safedk_pd_e_4f1996c89d02165e7719299843e28fd6();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->e()V");
    }

    @Override
    public void f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->f()V");
        safedk_pd_f_40dcd852fd9bdfdd8d86a878a8e57110();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->f()V");
    }

    @Override
    public void g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->g()V");
        safedk_pd_g_bfb0caf084617934fa49ba15a8a44615();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->g()V");
    }

    @Override
    protected void onAttachedToWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->onAttachedToWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onAttachedToWindow();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pd;->onAttachedToWindow()V");
        safedk_pd_onAttachedToWindow_6a320056a7eb57a3e269dcb18768ab2c();
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->onAttachedToWindow()V");
    }

    /**
     * Measures to zero size while the SDK is disabled.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pd;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        // Returning false when the SDK is disabled means the view does not take the gesture, so
        // after an ACTION_DOWN it receives no further events of that gesture.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onTouchEvent(event);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pd;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean handled = safedk_pd_onTouchEvent_db24bf73507139b44074c49f9f046401(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/pd;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        return handled;
    }
}
