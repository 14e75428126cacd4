/*
 * Runs an ad reporting flow inside a FrameLayout. a() creates a fresh cn record, clears the
 * current response through g(), and tells the nj listener to start; after that, the nm callback
 * object b drives the flow. Each callback moves the step counter h up or down and replaces the
 * current co response in k. It then hands that response to the subclass, through the abstract
 * a(co, cn.a) to present a step or b(co, cn.a) to finish. Closing the flow calls the subclass's
 * c(), informs the mg and nj listeners, and passes the record's data to hh.n together with the
 * placement id. Short-named methods such as a(), b() and k(nk) check whether the SDK is enabled
 * and time the call with StartTimeStats before delegating to a matching Impl method; when the SDK
 * is disabled they return early or with null, 0 or an empty object.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Subclasses receive each step through a(co, cn.a) and the final response through b(co, cn.a),
 * decide through e() whether finishing also saves, and get c() on close and d() on reset.
 */
public abstract class nk extends FrameLayout {

    /**
     * Optional load listener. showReportingFlowImpl calls b_(true) on it when a flow starts, and
     * both closing callbacks call b(true) on it; each use is guarded by a null check.
     */
    @Nullable
    private mg e;

    /**
     * Optional flow listener, set through setAdReportingFlowListener. It is told when the flow
     * starts, when a response is final, and when the flow closes.
     */
    @Nullable
    private nj g;

    /**
     * Optional config object; the callback b() sends it the FINISH_AD_REPORTING_FLOW action string
     * when it is non-null.
     */
    @Nullable
    private mg.a f;

    /**
     * Flow record, created anew by every showReportingFlowImpl call and null before the first one.
     * saveFlowStateImpl and resetFlowStateImpl dereference it, so a() must run before any save or
     * reset.
     */
    private cn i;

    /**
     * Placement id, passed to hh.n when saving and to AdLinkOpener when opening a link.
     */
    private String d;

    /**
     * Active flag written by setReportingFlowActiveImpl; it is package-visible, so other classes
     * in this package can read it.
     */
    boolean a;

    /**
     * Receives the saved data in saveFlowStateImpl. It is assigned only when the constructor
     * passes the SDK check; otherwise it stays null, as do d, e and f.
     */
    private hh c;

    /**
     * Step counter, starting at 0. Forward callbacks raise it and the back callback lowers it, and
     * showResponseImpl records it into i. Two forward steps and then one back take it 0→1→2→1.
     * Nothing here resets it between flows.
     */
    private int h = 0;

    /**
     * Current state, defaulting to cn.a.c and replaced by the state callback. It selects the
     * response shown next: cn.a.b picks cm.d, and any other value picks cm.g.
     */
    private cn.a j = cn.a.c;

    /**
     * Callback set driven by the subclass's views. Each method reads and writes the enclosing
     * view's fields through the static accessors below.
     */
    protected nm b = new nm() {
        @Override
        public void a() {
            // With no current response there is nothing to step back from, so back closes the
            // flow. Here a(false) resolves to this callback's own a(boolean), which also saves the
            // record.
            if (nk.a(nk.this) == null) {
                a(false);
            } else {
                // Back lowers the step. If the current response's e() returns null, the flow
                // restarts through g(); otherwise the response returned by e() is shown.
                nk.b(nk.this);
                if (nk.a(nk.this).e() == null) {
                    nk.c(nk.this);
                } else {
                    nk.a(nk.this, nk.a(nk.this).e());
                }
            }
        }

        @Override
        public void a(co response) {
            // The step is raised before the show, so showResponseImpl records the new count; the
            // returned old value is ignored.
            nk.d(nk.this);
            // The response's a() value goes into the record before the branch, so it is recorded
            // whether the response finishes the flow or continues it.
            nk.f(nk.this).a(response.a());
            // A response whose d() is empty is treated as final: the flow finishes and the
            // listener gets the response with the current state. Any other response is shown as
            // the next step.
            if (response.d().isEmpty()) {
                nk.b(nk.this, response);

                if (nk.g(nk.this) != null) {
                    nk.g(nk.this).a(response, nk.e(nk.this));
                }
            } else {
                nk.a(nk.this, response);
            }
        }

        @Override
        public void a(cn.a state) {
            // The step is raised and the state stored first, because the choice on the next line
            // reads the stored state back through e(nk).
            nk.d(nk.this);
            nk.a(nk.this, state);

            co response = nk.e(nk.this) == cn.a.b ? cm.d(getContext())
                    : cm.g(getContext());

            nk.a(nk.this, response);
        }

        @Override
        public void a(boolean z) {
            // The close order is subclass cleanup, then load listener b(true), then flow listener
            // a(z). Only when z is false is the record saved here; with z true, saving is left to
            // the caller.
            nk.this.c();

            if (nk.h(nk.this) != null) {
                nk.h(nk.this).b(true);
            }

            if (nk.g(nk.this) != null) {
                nk.g(nk.this).a(z);
            }

            if (!z) {
                nk.i(nk.this);
            }
        }

        @Override
        public void b() {
            if (nk.j(nk.this) != null) {
                // Sends the finish action through the config object, if one was given at
                // construction.
                nk.j(nk.this).a("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW");
            }
        }

        @Override
        public void c() {
            // Opens the link from cm.n only when it is non-empty. The record's c() runs either
            // way.
            if (!TextUtils.isEmpty(cm.n(getContext()))) {
                AdLinkOpener.open(new AdLinkOpener(), getContext(), Uri.parse(cm.n(getContext())), nk.k(nk.this));
            }

            nk.f(nk.this).c();
        }

        @Override
        public void d() {
            // Follows the same close order as a(boolean), but the flow listener is not told. It
            // then opens cm.m's link when that is non-empty, marks the record with b(), and saves
            // unconditionally.
            nk.this.c();

            if (nk.h(nk.this) != null) {
                nk.h(nk.this).b(true);
            }

            if (!TextUtils.isEmpty(cm.m(getContext()))) {
                AdLinkOpener.open(new AdLinkOpener(), getContext(), Uri.parse(cm.m(getContext())), nk.k(nk.this));
            }

            nk.f(nk.this).b();

            nk.i(nk.this);
        }
    };

    /**
     * Response currently shown. It is null before the first step and after every reset, and the
     * back callback tests exactly that.
     */
    @Nullable
    private co k = null;

    /**
     * When the SDK check fails, this returns before assigning any field, leaving c, d, e and f
     * unset.
     */
    private nk(
            Context context,
            hh videoRequest,
            String placementId,
            @Nullable mg adLoadListener,
            @Nullable mg.a loadConfig,
            StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;Lcom/facebook/ads/internal/mg;Lcom/facebook/ads/internal/mg$a;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;Lcom/facebook/ads/internal/mg;Lcom/facebook/ads/internal/mg$a;)V")) {
            return;
        }

        this.c = videoRequest;
        this.e = adLoadListener;
        this.f = loadConfig;
        this.d = placementId;
    }

    private nk(Context context, hh videoRequest, String placementId, StartTimeStats startTimeStats) {
        // Passes null listener and config, so e and f stay null and the null checks before their
        // uses skip them.
        this(context, videoRequest, placementId, null, null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;)V");
        // Construction goes on the same way whether or not the SDK is enabled
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;)V");
    }

    /**
     * Three-argument form for views without a load listener or config. It reaches the six-argument
     * constructor through the private four-argument one and the public five-argument one.
     */
    public nk(Context context, hh videoRequest, String placementId) {
        this(context, videoRequest, placementId, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;)V");
    }

    public nk(
            Context context,
            hh videoRequest,
            String placementId,
            @Nullable mg adLoadListener,
            @Nullable mg.a loadConfig) {
        // The private constructor's SDK check starts a measure under this signature; it is stopped
        // here once construction has finished.
        this(context, videoRequest, placementId, adLoadListener, loadConfig, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;Lcom/facebook/ads/internal/mg;Lcom/facebook/ads/internal/mg$a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nk;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Ljava/lang/String;Lcom/facebook/ads/internal/mg;Lcom/facebook/ads/internal/mg$a;)V");
    }

    /**
     * Called by showResponseImpl after k, i and the step have been updated, with the new response
     * and the current state.
     */
    abstract void a(co p0, cn.a p1);

    /**
     * Called by finishResponseImpl after the record has taken the final state.
     */
    abstract void b(co p0, cn.a p1);

    /**
     * When true, finishing a response also saves the record through f().
     */
    abstract boolean e();

    /**
     * Called first on every close, from either the callback's a(boolean) or its d().
     */
    abstract void c();

    /**
     * Called on every reset, after k is cleared and the record's a() has run.
     */
    abstract void d();

    /**
     * Starts a new flow; does nothing while the SDK is disabled.
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();

        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->a()V");
        showReportingFlowImpl();
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->a()V");
    }

    public void showReportingFlowImpl() {
        // A new record is needed before g(), because resetFlowStateImpl calls i.a() and would fail
        // on null.
        i = new cn();
        if (e != null) {
            e.b_(true);
        }
        // g() rechecks the SDK before resetting. The listener's a() comes after the reset, so it
        // starts from a cleared response.
        g();
        if (g != null) {
            g.a();
        }
    }

    /**
     * Stores the flag in field a only when the SDK is enabled.
     */
    public void a(boolean z) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();

        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->a(Z)V");
        setReportingFlowActiveImpl(z);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->a(Z)V");
    }

    public void setReportingFlowActiveImpl(boolean isActive) {
        a = isActive;
    }

    /**
     * Saves the record through f(), the same path closing uses; this requires a() to have run.
     */
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();

        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->b()V");
        pauseReportingFlowImpl();
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->b()V");
    }

    public void pauseReportingFlowImpl() {
        f();
    }

    /**
     * Reached from pauseReportingFlowImpl and saveFlowImpl; the SDK check and timing run again
     * here.
     */
    private void f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();

        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->f()V");
        saveFlowStateImpl();
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->f()V");
    }

    private void saveFlowStateImpl() {
        // Saves only when the record's e() is true, handing i.d() and the placement id to hh.n
        // before calling f() on the record.
        if (i.e()) {
            c.n(d, i.d());
            i.f();
        }
    }

    /**
     * Reached from showReportingFlowImpl and from the back callback when there is no earlier
     * response.
     */
    private void g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();

        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->g()V");
        resetFlowStateImpl();
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->g()V");
    }

    private void resetFlowStateImpl() {
        // Clearing k makes the next back callback close the flow. The record's a() runs before the
        // subclass's d(), so d() sees the reset record.
        k = null;
        i.a();
        d();
    }

    // Measured accessors used by the reporting callbacks; they return empty values while the SDK is disabled.

    static cn.a a(nk view, cn.a state) {
        // When the SDK is disabled, the state is not stored and an empty object is returned
        // instead.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/cn$a;)Lcom/facebook/ads/internal/cn$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (cn.a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/cn$a;");
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/cn$a;)Lcom/facebook/ads/internal/cn$a;");
        cn.a result = setStateImpl(view, state);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/cn$a;)Lcom/facebook/ads/internal/cn$a;");
        return result;
    }

    /**
     * Returns null when the SDK is disabled, which the back callback treats as having no response.
     */
    static co a(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/co;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/co;");
        co result = getResponseImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/co;");
        return result;
    }

    static void a(nk view, co response) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/co;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/co;)V");
        showResponseImpl(view, response);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->a(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/co;)V");
    }

    /**
     * Returns the value before the decrement, or 0 with h unchanged when the SDK is disabled. For
     * example, h = 3 returns 3 and leaves 2.
     */
    static int b(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->b(Lcom/facebook/ads/internal/nk;)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->b(Lcom/facebook/ads/internal/nk;)I");
        int result = decrementStepImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->b(Lcom/facebook/ads/internal/nk;)I");
        return result;
    }

    /**
     * Finishes through finishResponseImpl; skipped entirely when the SDK is disabled.
     */
    static void b(nk view, co response) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->b(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/co;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->b(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/co;)V");
        finishResponseImpl(view, response);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->b(Lcom/facebook/ads/internal/nk;Lcom/facebook/ads/internal/co;)V");
    }

    static void c(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->c(Lcom/facebook/ads/internal/nk;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->c(Lcom/facebook/ads/internal/nk;)V");
        resetFlowImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->c(Lcom/facebook/ads/internal/nk;)V");
    }

    /**
     * Returns the value before the increment; h = 0 returns 0 and leaves 1.
     */
    static int d(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->d(Lcom/facebook/ads/internal/nk;)I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->d(Lcom/facebook/ads/internal/nk;)I");
        int result = incrementStepImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->d(Lcom/facebook/ads/internal/nk;)I");
        return result;
    }

    static cn.a e(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->e(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/cn$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (cn.a) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/cn$a;");
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->e(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/cn$a;");
        cn.a result = getStateImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->e(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/cn$a;");
        return result;
    }

    /**
     * Returns null when the SDK is disabled, otherwise the record made by the last a() call.
     */
    static cn f(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->f(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/cn;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->f(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/cn;");
        cn result = getFlowImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->f(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/cn;");
        return result;
    }

    static nj g(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->g(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/nj;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->g(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/nj;");
        nj result = getListenerImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->g(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/nj;");
        return result;
    }

    static mg h(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->h(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/mg;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->h(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/mg;");
        mg result = getLoadListenerImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->h(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/mg;");
        return result;
    }

    /**
     * Saves through the instance method f(), so the SDK check runs twice on this path.
     */
    static void i(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->i(Lcom/facebook/ads/internal/nk;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->i(Lcom/facebook/ads/internal/nk;)V");
        saveFlowImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->i(Lcom/facebook/ads/internal/nk;)V");
    }

    static mg.a j(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->j(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/mg$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->j(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/mg$a;");
        mg.a result = getLoadConfigImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->j(Lcom/facebook/ads/internal/nk;)Lcom/facebook/ads/internal/mg$a;");
        return result;
    }

    /**
     * Returns an empty String object when the SDK is disabled, and the link opener receives that
     * instead of the id.
     */
    static String k(nk view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->k(Lcom/facebook/ads/internal/nk;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->k(Lcom/facebook/ads/internal/nk;)Ljava/lang/String;");
        String result = getPlacementIdImpl(view);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->k(Lcom/facebook/ads/internal/nk;)Ljava/lang/String;");
        return result;
    }

    static co getResponseImpl(nk view) {
        return view.k;
    }

    static cn.a setStateImpl(nk view, cn.a state) {
        view.j = state;
        return state;
    }

    /**
     * Post-decrement, with no lower bound, so enough back steps can take h below 0.
     */
    static int decrementStepImpl(nk view) {
        return view.h--;
    }

    /**
     * Resets through g(), so the SDK check applies again.
     */
    static void resetFlowImpl(nk view) {
        view.g();
    }

    /**
     * Post-increment; the callbacks ignore the returned old value.
     */
    static int incrementStepImpl(nk view) {
        return view.h++;
    }

    static cn.a getStateImpl(nk view) {
        return view.j;
    }

    static cn getFlowImpl(nk view) {
        return view.i;
    }

    static nj getListenerImpl(nk view) {
        return view.g;
    }

    static mg getLoadListenerImpl(nk view) {
        return view.e;
    }

    /**
     * Saves through f(), which requires i to be non-null.
     */
    static void saveFlowImpl(nk view) {
        view.f();
    }

    static mg.a getLoadConfigImpl(nk view) {
        return view.f;
    }

    static String getPlacementIdImpl(nk view) {
        return view.d;
    }

    /**
     * k is set first so a later back callback sees this response. The record then receives the
     * state and step count before the subclass presents the step.
     */
    static void showResponseImpl(nk view, co response) {
        view.k = response;

        view.i.a(view.j, view.h);
        view.a(response, view.j);
    }

    /**
     * The record takes the final state before the subclass's b() runs. The save follows only when
     * the subclass's e() returns true.
     */
    static void finishResponseImpl(nk view, co response) {
        view.i.a(view.j);
        view.b(response, view.j);
        if (view.e()) {
            view.f();
        }
    }

    /**
     * Sets the listener that receives events from the ad reporting flow.
     */
    public void setAdReportingFlowListener(@Nullable nj listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nk;->setAdReportingFlowListener(Lcom/facebook/ads/internal/nj;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats tmpStatInstance = StartTimeStats.getInstance();
        tmpStatInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nk;->setAdReportingFlowListener(Lcom/facebook/ads/internal/nj;)V");
        setReportingFlowListenerImpl(listener);
        tmpStatInstance.stopMeasure("Lcom/facebook/ads/internal/nk;->setAdReportingFlowListener(Lcom/facebook/ads/internal/nj;)V");
    }

    /**
     * Passing null clears the listener; the callbacks null-check it before each use.
     */
    public void setReportingFlowListenerImpl(@Nullable nj listener) {
        g = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the SDK is disabled, the view is measured as 0 by 0 and the normal FrameLayout
        // measurement is skipped.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
