/*
 * Builds a full-screen choice screen that shows several ad cards, stacked or side by side, under a
 * progress bar and a title, and reports which card gets picked. The constructor builds the
 * progress view, the title and the card container, creates one qe per bd in the config's list, and
 * starts the i and k helpers. k is given a nested d callback, which redraws the bar from a seconds
 * count and, when its a() fires, picks a card itself. A tap on a card goes through the nested b
 * instead. Both paths end in the static a(ml, bd), which runs at most once because of the m flag,
 * logs the pick, removes the layout and sends AD_SELECTED to the listener f. Most entry points log
 * through Logger, run their safedk_ body only when DexBridge reports the SDK enabled, wrap it in
 * StartTimeStats measurements and otherwise return a fixed fallback.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ml extends RelativeLayout implements mg {
    /**
     * Shared MATCH_PARENT params that a(Intent, Bundle, ec) applies to the whole layout; it is set
     * once in the static initializer.
     */
    private static LayoutParams a = null;
    /**
     * Height of the progress bar in pixels (56 dp scaled by ViewUtils.density).
     */
    private static int c = 0;
    /**
     * Base spacing unit in pixels; halves of it are used for card margins, container padding and
     * the title's bottom margin.
     */
    private static int b = 0;
    /**
     * Title width used in portrait; in landscape the title spans the parent instead.
     */
    private static int d = 0;

    static {
        // The static sizes are filled only when DexBridge reports the SDK enabled; otherwise a
        // stays null and b, c and d stay 0.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;-><clinit>()V");
            safedk_ml_clinit_e606abef992c0823790833fc8ffeb32d();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;-><clinit>()V");
        }
    }

    /**
     * Config source for colours, texts, the timeout, the default card index and the list of bd
     * ads.
     */
    private as e;

    private hh g;

    /**
     * Built in the constructor with this view, 1 and j; a(250) and then a() are called on it, and
     * c() is called once a card is picked or a() is called.
     */
    private sy i;

    private sy.a j;

    /**
     * Registered on the ec session in a(Intent, Bundle, ec) and unregistered after a pick; its a()
     * always returns true.
     */
    private ec.c s = new ec.c() {
        @Override
        public boolean a() {
            return true;
        }
    };

    /**
     * Weak so that this layout does not keep the session alive; it is read only to unregister s.
     */
    private WeakReference<ec> o;

    /**
     * Timeout in whole seconds, shared by k, d and the selection report.
     */
    private int l;

    private km k;

    /**
     * True while a card's reporting flow is open; b(boolean) checks it before calling k.a().
     */
    private boolean n;

    /**
     * Set once a card has been picked; it guards against a second selection from a tap and the
     * automatic pick.
     */
    private boolean m;

    /**
     * Touch recorder shared with every card and with the b listeners; its e() output is sent under
     * "touch".
     */
    private le h = new le();

    private mg.a f;

    /**
     * Card container; child i is the qe built from the i-th bd in e.j(), which the automatic pick
     * in d.a() relies on.
     */
    private LinearLayout r;

    private TextView q;

    private os p;

    /**
     * If startMeasureIfSDKEnabled returns false, the body is skipped, so only the field
     * initializers (s and h) run and every other field stays null.
     */
    private ml(Context context, as config, hh eventLogger, mg.a listener, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/as;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ml;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/as;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;)V")) {
            return;
        }
        // The timeout divides by 1000 with truncation, so a configured 15500 gives l = 15.
        this.e = config;
        this.g = eventLogger;

        // timeout in seconds
        this.l = config.i().a() / 1000;
        this.f = listener;
        this.j = new sy.a() {
            @Override
            public void a() {
            }
        };
        // i is started only at the end of the constructor, after every child view has been added.
        this.i = new sy(this, 1, this.j);
        this.i.a(250);
        this.p = new os(context);
        ViewUtils.generateViewId(this.p);

        this.q = new TextView(getContext());
        ViewUtils.generateViewId(this.q);

        this.r = new LinearLayout(getContext());

        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so portrait stacks the cards
        // vertically.
        boolean shouldCardsBeVertical = getResources().getConfiguration().orientation == 1;

        // add the countdown bar, which indicates when the ad times out
        p.setProgress(0);
        p.a(
                false,
                Color.parseColor(e.g()),
                14);
        p.setText(e.e().a(String.valueOf(l)));
        ViewUtils.setBackgroundColor(p, 0);
        // The bar is c pixels high and pinned to the top, and the title and then the cards are
        // placed below it by view id, so the bar and the title need ids before the BELOW rules are
        // built.
        LayoutParams progressLayout = new LayoutParams(LayoutParams.MATCH_PARENT, c);
        progressLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (p != null) {
            this.addView(p, progressLayout);
        }

        // add title
        q.setText(e.e().a());
        ViewUtils.setTextStyle(
                q,
                true,
                32);
        q.setTextColor(Color.parseColor(e.h()));


        // The title margins are b on the sides and b / 2 below; with b = 32 that gives 32, 0, 32
        // and 16.
        LayoutParams titleLayout = new LayoutParams(
                shouldCardsBeVertical ? ml.d : LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleLayout.setMargins(ml.b, 0, ml.b, ml.b / 2);
        titleLayout.addRule(RelativeLayout.BELOW, p.getId());
        if (q != null) {
            this.addView(q, titleLayout);
        }

        // add the card container
        this.r.setPadding(ml.b / 2, ml.b / 2, ml.b / 2, ml.b / 2);
        // The cards are built before the container is added, so a(boolean, List) fills r while it
        // is still detached.
        this.r.setOrientation(shouldCardsBeVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        a(shouldCardsBeVertical, this.e.j());
        // The container fills all the space below the title, and the equal weights set in the card
        // builder split that space among the cards.
        LayoutParams cardsLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cardsLayout.addRule(RelativeLayout.BELOW, this.q.getId());
        if (this.r != null) {
            this.addView(this.r, cardsLayout);
        }

        // set background color
        ViewUtils.setBackgroundColor(this, Color.parseColor(e.f()));

        // initialize timers
        this.k = new km(this.l, new d(this, this.e, this.l));
        // k has been given d, which holds this layout and the progress view p, so p must exist
        // before k is built.
        this.i.a();
    }

    /**
     * Runs the private constructor and then closes the measurement that the private constructor
     * opened.
     */
    public ml(Context context, as config, hh eventLogger, mg.a listener) {
        this(context, config, eventLogger, listener, StartTimeStats.getInstance());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/as;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;)V");
    }

    /**
     * Called once from the static initializer, and only when the SDK is enabled.
     */
    static void safedk_ml_clinit_e606abef992c0823790833fc8ffeb32d() {
        // All sizes scale ViewUtils.density by a fixed factor. With ViewUtils.density of 2.0, b = 32, c = 112 and d = 460.
        // The (int) cast truncates, so 2.75 × 16 = 44.0 gives 44, and 1.33 × 16 = 21.28 gives 21.
        ml.a = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        ml.b = (int) (ViewUtils.density * 16.0F);
        ml.c = (int) (ViewUtils.density * 56.0F);
        ml.d = (int) (ViewUtils.density * 230.0F);

    }

    /**
     * Runs when a card is picked, either by a tap (b.onClick) or by d.a(). It stops k and i,
     * covers the screen so no further taps land, logs the pick with its index and timings, and
     * hands the bd to the listener.
     */
    static void safedk_ml_a_a80bce1640d237fc8277667c28135568(ml layout, bd adData) {
        if (layout.m) {
            return;
        }

        // m is set before anything else, so a pick that arrives while this one is running returns
        // at the guard above.
        layout.m = true;
        layout.k.b();
        sy timer = layout.i;
        if (timer != null) {
            timer.c();
        }

        // disable all touches
        View overlayView = new View(layout.getContext());
        // The overlay has a no-op click listener and is added last, so it lies on top of the cards
        // and takes every later tap.
        overlayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LayoutParams overlayLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (overlayView != null) {
            layout.addView(overlayView, overlayLayout);
        }

        // Collects the pick's details for the "ad_selection" field of the log entry.
        hm selectionTracker = new hm();

        // record the index of the chosen card
        for (int i = 0; i < layout.r.getChildCount(); i++) {
            // The loop visits every card, calling d() on each whether or not it was picked, and
            // stores the index of the card whose bundle is the same object as adData.
            qe card = (qe) layout.r.getChildAt(i);
            if (card.getAdDataBundle() == adData) {
                selectionTracker.c(i);
            }
            card.d();
        }

        String uniqueId = adData.a();

        // record time elapsed on the countdown
        selectionTracker.d((layout.l - layout.k.e()) * 1000);

        // record initial expiration time
        selectionTracker.e(layout.l * 1000);

        // record number of cards
        selectionTracker.a(layout.e.j().size());

        // k.d() and the configured default index e.i().b() are stored next to the card count.
        selectionTracker.a(layout.k.d());

        selectionTracker.b(layout.e.i().b());

        // The log map gets i's own entries first and then "touch", "ad_selection" and "is_cyoa",
        // and is sent to g.p under the picked ad's id.
        Map<String, String> pings = new HashMap<>();
        layout.i.a(pings);
        pings.put("touch", ks.a(layout.h.e()));
        pings.put("ad_selection", ks.a(selectionTracker.a()));
        pings.put("is_cyoa", Boolean.TRUE.toString());
        layout.g.p(uniqueId, pings);

        adData.a(layout.e.b());
        adData.a(layout.e.c());

        // The parent's transition is begun before this view is removed from it, and the listener
        // is told only after the removal.
        ViewUtils.beginParentLayoutTransition(layout);

        ViewUtils.removeFromParent(layout);
        // The event carries a nested a that wraps the picked bd.
        layout.f.a(AdEvents.AD_SELECTED.getValue(), new ml.a(adData));

        // unregister the handler registered in a(Intent, Bundle, ec)
        if (layout.o != null && layout.o.get() != null) {
            // The session may already be collected, because only a weak reference is kept; in that
            // case nothing is unregistered.
            layout.o.get().b(layout.s);
        }
    }

    static le safedk_ml_a_f519c920f9d0a972d06b2eb19b9cba47(ml layout) {
        return layout.h;
    }

    static LinearLayout safedk_ml_b_1018034f1e33cc91b8d2508fbf34ec8c(ml layout) {
        return layout.r;
    }

    static boolean safedk_ml_c_e957abcb83a085d763a381fef77c9eea(ml layout) {
        return layout.m;
    }

    static km safedk_ml_d_4b3ce1230852b17a31cdbc026c04360a(ml layout) {
        return layout.k;
    }

    static os safedk_ml_e_7712a0b6e462cc6c70b7aaace99e1e1f(ml layout) {
        return layout.p;
    }

    /**
     * Accessor for h; it returns null when the SDK is disabled.
     */
    static le a(ml layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->a(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/le;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->a(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/le;");
        le recorder = safedk_ml_a_f519c920f9d0a972d06b2eb19b9cba47(layout);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->a(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/le;");
        return recorder;
    }

    /**
     * Entry point that nested b and d use to pick a card; it does nothing when the SDK is
     * disabled.
     */
    static void a(ml layout, bd adData) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->a(Lcom/facebook/ads/internal/ml;Lcom/facebook/ads/internal/bd;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->a(Lcom/facebook/ads/internal/ml;Lcom/facebook/ads/internal/bd;)V");
        safedk_ml_a_a80bce1640d237fc8277667c28135568(layout, adData);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->a(Lcom/facebook/ads/internal/ml;Lcom/facebook/ads/internal/bd;)V");
    }

    /**
     * Gives d the card container; when the SDK is disabled it returns a new empty LinearLayout
     * built on the application context instead.
     */
    static LinearLayout b(ml layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->b(Lcom/facebook/ads/internal/ml;)Landroid/widget/LinearLayout;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new LinearLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->b(Lcom/facebook/ads/internal/ml;)Landroid/widget/LinearLayout;");
        LinearLayout cards = safedk_ml_b_1018034f1e33cc91b8d2508fbf34ec8c(layout);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->b(Lcom/facebook/ads/internal/ml;)Landroid/widget/LinearLayout;");
        return cards;
    }

    /**
     * Reads m; it returns false when the SDK is disabled.
     */
    static boolean c(ml layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->c(Lcom/facebook/ads/internal/ml;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->c(Lcom/facebook/ads/internal/ml;)Z");
        boolean clicked = safedk_ml_c_e957abcb83a085d763a381fef77c9eea(layout);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->c(Lcom/facebook/ads/internal/ml;)Z");
        return clicked;
    }

    /**
     * Reads k; it returns null when the SDK is disabled.
     */
    static km d(ml layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->d(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/km;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->d(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/km;");
        km countdown = safedk_ml_d_4b3ce1230852b17a31cdbc026c04360a(layout);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->d(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/km;");
        return countdown;
    }

    /**
     * Gives d's constructor the progress view; when the SDK is disabled it returns an empty object
     * built by DexBridge.
     */
    static os e(ml layout) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->e(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/os;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (os) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/os;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->e(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/os;");
        os progressView = safedk_ml_e_7712a0b6e462cc6c70b7aaace99e1e1f(layout);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->e(Lcom/facebook/ads/internal/ml;)Lcom/facebook/ads/internal/os;");
        return progressView;
    }

    /**
     * Attaches this layout to the screen through the listener and registers s on the session.
     */
    @Override
    public void a(Intent intent, Bundle savedInstanceState, ec session) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
        safedk_ml_a_cf6cd7c0597d18bcacfc70cd523179fd(intent, savedInstanceState, session);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
    }

    /**
     * Without a listener nothing is attached or registered, and o stays null, so the later
     * unregister in the selection step is skipped.
     */
    public void safedk_ml_a_cf6cd7c0597d18bcacfc70cd523179fd(Intent intent, Bundle savedInstanceState, ec session) {
        if (this.f == null) {
            return;
        }
        setLayoutParams(ml.a);
        this.f.a(this);
        session.a(this.s);
        this.o = new WeakReference<>(session);
    }

    @Override
    public void a(Bundle bundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->a(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->a(Landroid/os/Bundle;)V");
        safedk_ml_a_03cdec712a705ed876dc9935585c7e06(bundle);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->a(Landroid/os/Bundle;)V");
    }

    /**
     * Calls k.b() only; the bundle is not read.
     */
    public void safedk_ml_a_03cdec712a705ed876dc9935585c7e06(Bundle bundle) {
        this.k.b();
    }

    /**
     * Fills r with one card per bd; it does nothing when the SDK is disabled.
     */
    private void a(boolean shouldCardsBeVertical, List<bd> ads) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->a(ZLjava/util/List;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->a(ZLjava/util/List;)V");
        safedk_ml_a_e946486d3b78a31973b6cfd83fb51407(shouldCardsBeVertical, ads);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->a(ZLjava/util/List;)V");
    }

    private void safedk_ml_a_e946486d3b78a31973b6cfd83fb51407(boolean shouldCardsBeVertical, List<bd> ads) {
        // The weight sum equals the ad count and each card has weight 1 with size 0 along the
        // container's axis, so three landscape cards each get a third of the width.
        this.r.setWeightSum(ads.size());

        // with exactly two cards, alternate cards are configured differently
        boolean forceAlwaysExpanded = ads.size() == 2;

        // play button on top when three or more cards are laid out side by side
        boolean overlapTopButton = ads.size() >= 3 && !shouldCardsBeVertical;

        // index counts cards from 0 and is used only for the two-card alternation below.
        int index = 0;
        for (bd card : ads) {
            // Every card shares g, i, h and f with this layout, so touches on a card go into the
            // same recorder h.
            qe cyoaCard = new qe(getContext(), card, this.g, this.i, this.h, this.f);
            cyoaCard.setShouldPlayButtonOnTop(overlapTopButton);

            cyoaCard.a(this.e.i().d());

            // round corners
            cyoaCard.setRadius(10);

            LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
                    shouldCardsBeVertical ? LayoutParams.MATCH_PARENT : 0,
                    shouldCardsBeVertical ? 0 : LayoutParams.MATCH_PARENT);
            cardLayoutParams.setMargins(b / 2, b / 2, b / 2, b / 2);
            cardLayoutParams.weight = 1;

            // One b instance is both touch and click listener: touches go into h, and a click
            // picks the card when its a() is false.
            b touchListener = new b(this, cyoaCard);
            cyoaCard.setOnTouchListener(touchListener);
            cyoaCard.setOnClickListener(touchListener);
            cyoaCard.setAdReportingFlowListener(new c(this, cyoaCard));
            // With two cards, card 0 gets a(false, …) and card 1 gets a(true, …); other counts
            // skip this call.
            if (forceAlwaysExpanded) {
                cyoaCard.a(index % 2 != 0, this.e.i().c());
            }

            if (cyoaCard != null) {
                this.r.addView(cyoaCard, cardLayoutParams);
            }
            index += 1;
        }
    }

    /**
     * Called from c.a(true) after a reporting form is submitted; it does nothing when the SDK is
     * disabled.
     */
    void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->b()V");
        safedk_ml_b_38243b4fa8974bb06eb3a118515c071d();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->b()V");
    }

    /**
     * Used by b.onTouch to record card touches into h; it returns null when the SDK is disabled.
     */
    final le getTouchDataRecorder() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->getTouchDataRecorder()Lcom/facebook/ads/internal/le;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->getTouchDataRecorder()Lcom/facebook/ads/internal/le;");
        le obj = safedk_ml_getTouchDataRecorder_3cc02235b0313ec9370063bcaef20645();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->getTouchDataRecorder()Lcom/facebook/ads/internal/le;");
        return obj;
    }

    le safedk_ml_getTouchDataRecorder_3cc02235b0313ec9370063bcaef20645() {
        return this.h;
    }

    void safedk_ml_b_38243b4fa8974bb06eb3a118515c071d() {
        // report once every card reports a()
        boolean isDone = true;
        // isDone stays true only if a() is true for every card, and an empty container leaves it
        // true; d() is called on every card in both cases.
        for (int i = 0; i < r.getChildCount(); i++) {
            qe card = (qe) r.getChildAt(i);
            isDone &= card.a();

            card.d();
        }

        // DISMISSED is sent only when all cards report a() and a listener is set.
        if (isDone && f != null) {
            f.a(AdEvents.DISMISSED.getValue());
        }
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->a()V");
        safedk_ml_a_4e4a6e5f9c7db5111430003153cf1808();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->a()V");
    }

    /**
     * Calls k.b() and stops i; unlike the selection step it sets no flag and adds no overlay.
     */
    public void safedk_ml_a_4e4a6e5f9c7db5111430003153cf1808() {
        k.b();

        if (i != null) {
            i.c();
        }
    }

    /**
     * Listener for a card's reporting flow. It keeps weak references, so a layout or card that has
     * already been collected makes each callback a no-op.
     */
    public static class c implements nj {

        final WeakReference<ml> a;

        final WeakReference<qe> b;

        c(ml layout, qe card) {
            this.a = new WeakReference<>(layout);
            this.b = new WeakReference<>(card);
        }

        /**
         * When the flow opens, n is set first so b(boolean) stops calling k.a(), and then every
         * card gets b().
         */
        @Override
        public void a() {
            ml owner = this.a.get();
            if (owner != null) {
                owner.setIsAdReportingLayoutVisible(true);
                owner.c(true);
            }
        }

        /**
         * When the flow closes, n is cleared. A submitted form leads to the all-cards check in
         * b(), which may dismiss the screen; otherwise every card gets c().
         */
        @Override
        public void a(boolean didSubmitForm) {
            if (this.a.get() != null) {
                this.a.get().setIsAdReportingLayoutVisible(false);
                if (didSubmitForm) {
                    this.a.get().b();
                } else {
                    this.a.get().c(false);
                }
            }
        }

        @Override
        public void a(co action, cn.a actionType) {
            // forward the action to the card
            if (this.b.get() != null) {
                this.b.get().a(action, actionType);
            }
        }
    }

    /**
     * Calls k.b() with the flag ignored; it does nothing when the SDK is disabled.
     */
    @Override
    public void b_(boolean toggle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->b_(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->b_(Z)V");
        safedk_ml_b__9cb00e1771d025cd2c4bab691de1f577(toggle);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->b_(Z)V");
    }

    /**
     * When the SDK is disabled only the superclass runs, and the title and cards are not adjusted.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        safedk_ml_onConfigurationChanged_6f100ab7451d0905b79cfb3a2d242886(newConfig);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
    }

    protected void safedk_ml_onConfigurationChanged_6f100ab7451d0905b79cfb3a2d242886(Configuration newConfig) {
        // Portrait is orientation 1, as in the constructor; this updates the title width, the
        // container's direction and each card's layout flags.
        boolean shouldCardsBeVertical = newConfig.orientation == 1;
        ((LayoutParams) this.q.getLayoutParams()).width = shouldCardsBeVertical ? ml.d : LayoutParams.MATCH_PARENT;
        this.r.setOrientation(shouldCardsBeVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Uses the same rule as card creation: the play button goes on top only for three or more
        // ads in landscape.
        boolean overlapTopButton = this.e.j().size() >= 3 && !shouldCardsBeVertical;
        for (int index = 0; index < this.r.getChildCount(); index++) {
            qe card = (qe) this.r.getChildAt(index);
            card.b(shouldCardsBeVertical);
            card.setShouldPlayButtonOnTop(overlapTopButton);
        }
    }

    public void safedk_ml_b_a66a94f4b4e5afe1f5a03fa41e1397bd(boolean visible) {
        if (this.m) {
            return;
        }

        // After a pick nothing runs. Otherwise k.a() is called when visible is true, or when
        // visible is false but no reporting flow is open.
        if (visible || !this.n) {
            this.k.a();
        }
    }

    @Override
    public void b(boolean visible) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->b(Z)V");
        safedk_ml_b_a66a94f4b4e5afe1f5a03fa41e1397bd(visible);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->b(Z)V");
    }

    public void safedk_ml_b__9cb00e1771d025cd2c4bab691de1f577(boolean toggle) {
        this.k.b();
    }

    /**
     * When the SDK is disabled the superclass still sees the event, but false is returned, so the
     * gesture is not kept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->onTouchEvent(Landroid/view/MotionEvent;)Z");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            boolean result;
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->onTouchEvent(Landroid/view/MotionEvent;)Z");
            result = safedk_ml_onTouchEvent_53713d825f9fbe1ab05f4986302c35a9(motionEvent);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->onTouchEvent(Landroid/view/MotionEvent;)Z");
            return result;
        } else {
            super.onTouchEvent(motionEvent);
            return false;
        }
    }

    public void safedk_ml_setListener_92ebaf0f192276aec5f411d629074ebf(mg.a listener) {
    }

    public void setListener(mg.a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
        safedk_ml_setListener_92ebaf0f192276aec5f411d629074ebf(listener);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
    }

    /**
     * Measures normally when the SDK is enabled and otherwise takes a size of 0 by 0.
     */
    @Override
    protected void onMeasure(int i, int i2) {
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(i, i2);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Every event on the layout itself goes into h, and true is returned, so this view keeps the
     * whole gesture.
     */
    public boolean safedk_ml_onTouchEvent_53713d825f9fbe1ab05f4986302c35a9(MotionEvent ev) {

        // log touch
        this.h.a(ev, this, this);
        // On each lift of the finger a touch entry is sent to g.d, keyed by the first ad's id, so
        // e.j() must hold at least one ad here.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Map<String, String> interactionData = new HashMap<>();
            i.a(interactionData);
            interactionData.put("touch", ks.a(h.e()));
            interactionData.put("is_cyoa", Boolean.TRUE.toString());
            g.d(e.j().get(0).a(), interactionData);
        }
        return true;
    }

    void setIsAdReportingLayoutVisible(boolean visible) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->setIsAdReportingLayoutVisible(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->setIsAdReportingLayoutVisible(Z)V");
        safedk_ml_setIsAdReportingLayoutVisible_297fbb004eaebc0413ee8d8472e8a3a7(visible);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->setIsAdReportingLayoutVisible(Z)V");
    }

    /**
     * Stores the reporting-flow state that b(boolean) reads.
     */
    void safedk_ml_setIsAdReportingLayoutVisible_297fbb004eaebc0413ee8d8472e8a3a7(boolean visible) {
        this.n = visible;
    }

    void c(boolean expand) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ml;->c(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ml;->c(Z)V");
        safedk_ml_c_6b9223d69a44851cd6d40600d611b317(expand);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ml;->c(Z)V");
    }

    /**
     * For each card, b() is called when expand is true and c() when it is false.
     */
    void safedk_ml_c_6b9223d69a44851cd6d40600d611b317(boolean expand) {
        for (int index = 0; index < this.r.getChildCount(); index++) {
            if (expand) {
                ((qe) this.r.getChildAt(index)).b();
            } else {
                ((qe) this.r.getChildAt(index)).c();
            }
        }
    }

    /**
     * Callback given to k. It holds the layout and progress view weakly and keeps the full
     * duration d in seconds.
     */
    static class d implements km.a {

        private final WeakReference<ml> a;

        private final WeakReference<os> b;

        private final as c;

        private int d;

        public d(ml layout, as adConfig, int durationSeconds) {
            this.a = new WeakReference<>(layout);
            this.b = new WeakReference<>(ml.e(layout));
            this.c = adConfig;
            this.d = durationSeconds;
        }

        @Override
        public void a(int seconds) {
            os progressView = this.b.get();
            if (progressView != null) {
                // The bar shows the elapsed share of d: with d = 10 and seconds = 4 it sets 60.
                // The integer division means d must not be 0.
                progressView.setProgress((this.d - seconds) * 100 / this.d);
                progressView.setText(this.c.e().a(String.valueOf(seconds)));
            }
        }

        /**
         * Picks a card automatically. It starts from the configured index, and if that card's a()
         * is true it moves to the first card whose a() is false.
         */
        @Override
        public void a() {
            if (this.a.get() != null) {
                LinearLayout cards = ml.b(this.a.get());
                // start with the configured card
                int clickedIndex = this.c.i().b();
                // If a() is true for every card, clickedIndex keeps the configured value, and that
                // card is picked anyway.
                if (((qe) cards.getChildAt(clickedIndex)).a()) {
                    // find first card for which a() is false
                    for (int i = 0; i < cards.getChildCount(); i++) {
                        // The child index found here is used to look up e.j(), which is valid
                        // because the cards were added in list order.
                        if (!((qe) cards.getChildAt(i)).a()) {
                            clickedIndex = i;
                            break;
                        }
                    }
                }

                // trigger click
                ml.a(this.a.get(), this.c.j().get(clickedIndex));
            }
        }
    }

    /**
     * Event payload carrying the picked bd to the listener along with AD_SELECTED.
     */
    public static class a extends gp {
        private bd a;

        public a(bd data2) {
            this.a = data2;
        }

        public bd a() {
            return this.a;
        }
    }

    /**
     * Per-card listener. Touches go to the layout's recorder, and clicks start a pick; both hold
     * the layout and card weakly.
     */
    static class b implements OnClickListener, OnTouchListener {

        final WeakReference<ml> a;

        final WeakReference<qe> b;

        public b(ml layout, qe cardView) {
            a = new WeakReference<>(layout);
            b = new WeakReference<>(cardView);
        }

        @Override
        public void onClick(View v) {
            // A click is ignored once either reference is cleared, or when the card's a() is true.
            if (a.get() != null && b.get() != null && !b.get().a()) {
                ml.a(a.get(), b.get().getAdDataBundle());
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (this.a.get() != null) {
                this.a.get().getTouchDataRecorder().a(ev, this.a.get(), v);
            }
            // Returning false leaves the event for the card's own handling, so the click listener
            // still fires.
            return false;
        }
    }

}
