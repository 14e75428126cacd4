/*
 * Shows a list of ad cards full screen and reports when the ad is seen and when it closes. Setup
 * in a(Intent, Bundle, ec) reads the ad data from the Intent and wraps each card entry in a pu. It
 * then builds the view tree through a(int, Bundle). A rotation saves the pt state, clears the
 * views with e() and rebuilds the tree for the new orientation. Touches flow into the shared le,
 * so their data goes out with both reports. Most entry points log, check whether the SDK is
 * enabled, and time their body through StartTimeStats; when the SDK is disabled they skip the body
 * or defer to mu.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mu subclass that owns the card list, its page indicator and the per-layout r, and rebuilds
 * them all on every orientation change.
 */
public class px extends mu {

    // Sizes scaled by ViewUtils.density; they stay 0 while the SDK is disabled.
    private static int e;
    private static int f;
    private static int g;
    private static int h;
    private static int i;
    @Nullable
    private LinearLayout l;
    /**
     * Copied from adData.c(). The impression callback passes it to a_4.a, and a() sends the close
     * report under it only when it is neither null nor empty.
     */
    private String m;
    /**
     * Holds one pu per ay entry, in index order. It is handed to pt and pv, and in portrait its
     * size sets the om page count. a() nulls it.
     */
    private List<pu> n;
    /**
     * Replaced on each layout build and null before the first one; e() leaves it in place.
     */
    private pt o;
    /**
     * Set only by a portrait build; e() resets it to null before a rebuild, so a landscape tree
     * has no indicator.
     */
    @Nullable
    private om p;
    @Nullable
    private mj q;
    /**
     * Created fresh on each layout build with this view, 1 and s, then given t and u. a() reads
     * its params, calls c() on it and nulls it.
     */
    private sy r;
    private sy.a s;
    /**
     * Copied from adData.f() and adData.g() before the first build, so every new r receives the
     * same values.
     */
    private int t;
    private int u;
    /** Whether the impression was logged: a layout rebuilt on rotation has a checker of its own. */
    private boolean logged;
    /**
     * Receives every intercepted touch. Its e() gives the "touch" entry of both reports through
     * ks.a, and it is also passed to pv.
     */
    private le j = new le();
    @Nullable
    private AdMediaCache k;

    static {
        // These sizes are computed once at class load, so a later change to ViewUtils.density
        // never reaches them.
        e = 0;
        f = 0;
        g = 0;
        h = 0;
        i = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;-><clinit>()V");
            safedk_px_clinit_6cae623ff46a1888d96bb25da0e492ed();
            instance.stopMeasure("Lcom/facebook/ads/internal/px;-><clinit>()V");
        }
    }

    /**
     * These plain bodies give the anonymous callbacks access to private state. Each access$ method
     * below times one of them.
     */
    static void safedk_px_a_57e59b228aaedba196b3a5807ff90527(px view, Map params) {
        view.a(params);
    }

    static le safedk_px_a_fde46a888957e31935614ea4fe982ce5(px view) {
        return view.j;
    }

    static mg.a safedk_px_b_e21eef249683717e877e4e16a7c66ad8(px view) {
        return view.getAudienceNetworkListener();
    }

    static mg.a safedk_px_c_5fea9f609f3b7d2069410f95eb6115e7(px view) {
        return view.getAudienceNetworkListener();
    }

    static String safedk_px_d_f7eb777e976f1913e591496a6b955de1(px view) {
        return view.m;
    }

    static sy safedk_px_e_dcae82137735c848f8443ef824dcf0f0(px view) {
        return view.r;
    }

    static hh safedk_px_f_7fbf5f57252b5ff95a9422a48fcc1b90(px view) {
        return view.a_4;
    }

    static om safedk_px_g_32da47a4550d5ff5e21b745b394edde7(px view) {
        return view.p;
    }

    /**
     * b() is declared outside this class; the back handler reads it through access$8100.
     */
    static boolean safedk_px_h_e7acfcc3aaf02cacdc0dc6fb87e3b838(px view) {
        return view.b();
    }

    /**
     * Converts the base sizes to pixels by the factor ViewUtils.density. With ViewUtils.density = 2, e is 96, f and g are
     * 16, h is 112 and i is 24.
     */
    static void safedk_px_clinit_6cae623ff46a1888d96bb25da0e492ed() {
        e = (int) (ViewUtils.density * 48.0F);
        f = (int) (ViewUtils.density * 8.0F);
        g = (int) (ViewUtils.density * 8.0F);
        h = (int) (ViewUtils.density * 56.0F);
        i = (int) (ViewUtils.density * 12.0F);
    }

    /**
     * The superclass setup runs whatever the SDK state. adPresenter is kept only when
     * startMeasureIfSDKEnabled reports that measurement began, and the public constructor closes
     * that measurement.
     */
    private px(
            Context context,
            hh adEventManager,
            AdMediaCache adPresenter,
            mg.a audienceNetworkListener,
            ax adData,
            StartTimeStats startTimeStats) {
        super(context, adEventManager, audienceNetworkListener, adData);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/px;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V")) {
            return;
        }
        k = adPresenter;
    }

    /**
     * Each container's children are removed before the field is dropped, so a rebuild starts from
     * empty fields. A field that is already null is skipped, so a second call does nothing.
     */
    public void safedk_px_e_bf77fa8989bcecb817e90dc0bb988c4f() {
        if (l != null) {
            l.removeAllViews();
            l = null;
        }
        if (q != null) {
            q.removeAllViews();
            q = null;
        }
        if (p != null) {
            p.removeAllViews();
            p = null;
        }
    }

    /**
     * Builds one orientation's tree: a root column, the card sizes, a fresh r, the mj list with
     * its pt helper and pv adapter, and in portrait a snap helper and page indicator. The root
     * then goes to the superclass. It needs n to be set, and callers run e() first when a tree
     * already exists.
     */
    public void safedk_px_a_e17ea2c141c7011449dedf093e31e1c9(int orientation, Bundle savedInstanceState) {
        l = new LinearLayout(getContext());

        // Portrait centres the column vertically; landscape pins it to the top.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            l.setGravity(Gravity.CENTER);
        } else {
            l.setGravity(Gravity.TOP);
        }
        l.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        l.setOrientation(LinearLayout.VERTICAL);
        int widthPixels = ViewUtils.displayMetrics.widthPixels;
        int heightPixels = ViewUtils.displayMetrics.heightPixels;
        int sideMargin;
        int cardSize;
        int topMargin;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait cards are square and capped by the width less four f margins and by half
            // the screen height. With ViewUtils.density = 2 on a 1080x1920 screen, f is 16, so cardSize =
            // min(1080 - 64, 960) = 960.
            cardSize = Math.min(widthPixels - f * 4, heightPixels / 2);
            // The side margin is an eighth of the width left beside the card, and the top margin
            // is four times that. For a 1080 px width and a 960 px card: (1080 - 960) / 8 = 15, so
            // topMargin = 60.
            sideMargin = (widthPixels - cardSize) / 8;
            topMargin = sideMargin * 4;
        } else {
            // Landscape reserves h + e of height outside the card. With ViewUtils.density = 2 that is 112 + 96
            // = 208.
            int reservedHeight = h + e;
            // Landscape uses fixed margins instead. With density 2, sideMargin is 16 and topMargin
            // is 32.
            sideMargin = f;
            topMargin = sideMargin * 2;
            // The card gets the height left after the reserve and two side margins. With a 1080 px
            // height and ViewUtils.density = 2 this is 1080 - (208 + 32) = 840. Because the result is not
            // clamped, a short screen can give zero or a negative size.
            cardSize = heightPixels - (reservedHeight + sideMargin * 2);
        }

        // A new sy and callback are created on every layout build. t and u from the ad data are
        // applied to each one, so the settings survive a rotation.
        // px$1: once the carousel has been seen, its impression goes to the logging server with the
        // viewability and touch data, and the screen's listener hears of it, once.
        s = new sy.a() {
            @Override
            public void a() {
                // The flag is set before the report is built, so any later call returns at once,
                // including one from a callback made on a later build.
                if (logged) {
                    return;
                }
                logged = true;
                Map<String, String> data = new HashMap<>();
                // The map is filled by r, then gets the "touch" entry from j, then passes through
                // a(Map). Only after that does it go to a_4 together with m.
                access$7800(px.this).a(data);
                data.put("touch", ks.a(access$7300(px.this).e()));
                access$7400(px.this, data);
                access$7900(px.this).a(access$7700(px.this), data);
                if (access$7500(px.this) != null) {
                    access$7600(px.this).a(AdEvents.IMPRESSION_LOGGED.getValue());
                }
            }
        };
        // r must exist before pt and pv are built, since both receive it.
        r = new sy(this, 1, s);
        r.a(t);
        r.b(u);

        // A new mj on each build; it fills the root's width, and its height wraps the cards.
        q = new mj(getContext());
        q.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));

        // When a bundle is passed, it goes to the new pt. This is how a rotation carries over the
        // state saved from the old pt.
        o = new pt(
                q,
                orientation,
                n,
                r,
                savedInstanceState);
        // The adapter gets d.a() in portrait and d.b() in landscape, plus the size and margins
        // computed above. o is passed last, so the adapter and the list share one pt.
        q.setAdapter(new pv(
                n,
                a_4,
                k,
                r,
                j,
                getAudienceNetworkListener(),
                orientation == Configuration.ORIENTATION_PORTRAIT
                        ? d.a()
                        : d.b(),
                m,
                cardSize,
                sideMargin,
                topMargin,
                orientation,
                o));

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            pt carouselHelper = o;
            // PagerSnapHelper makes the list settle on a single card after each fling, the way a
            // pager does.
            new PagerSnapHelper().attachToRecyclerView(q);
            // px$2: the page indicator follows the page that the carousel shows.
            carouselHelper.a(new pt.a() {
                @Override
                public void a(int page) {
                    // p is read when the callback fires, so a callback that arrives after e() has
                    // nulled p does nothing.
                    if (access$8000(px.this) != null) {
                        access$8000(px.this).a(page);
                    }
                }
            });

            // The indicator count is n.size(), one per card. It is g tall with i above it; with
            // density 2 that is 16 px tall and 24 px below the list.
            p = new om(
                    getContext(),
                    d.a(),
                    n.size());
            LinearLayout.LayoutParams pageIndicatorParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, g);
            pageIndicatorParams.setMargins(0, px.i, 0, 0);
            p.setLayoutParams(pageIndicatorParams);
        }

        // q is always set at this point. p is non-null only after a portrait build, and it is
        // added second so it sits below the cards.
        if (q != null) {
            l.addView(q);
        }

        if (p != null) {
            l.addView(p);
        }
        // This a(View, boolean, int) is declared outside this class and receives the finished
        // root.
        a(l, false, orientation);
    }

    /**
     * Expects the Intent to carry an ax under "ad_data_bundle". Its fields are copied before the
     * first build because the build reads n, m, t and u.
     */
    public void safedk_px_a_8249364a805d30bcae4859311f716f9f(Intent intent, Bundle bundle, ec activityResolver) {
        ax adData = (ax) safedk_Intent_getSerializableExtra_381f48e6f4ec90c70d9faf261ec3cfec(intent, "ad_data_bundle");
        super.a(activityResolver);
        m = adData.c();
        t = adData.f();
        u = adData.g();
        List<ay> carouselAdInfos = adData.d();
        // Each pu gets its index and the total count; for example, three entries give (0,3), (1,3)
        // and (2,3).
        n = new ArrayList<>(carouselAdInfos.size());
        for (int index = 0; index < carouselAdInfos.size(); index++) {
            ay info = carouselAdInfos.get(index);
            n.add(new pu(index, carouselAdInfos.size(), info));
        }
        // The first build uses the Activity's current orientation and the incoming bundle, so any
        // saved pt state is restored.
        a(activityResolver.i().getResources().getConfiguration().orientation, bundle);
        // px$3: back does nothing while the intro card shows or before the ad may close; then it
        // fades the screen out when the ad asks for it, and else lets the Activity close.
        activityResolver.a(new ec.c() {
            @Override
            public boolean a() {
                // Returning true consumes the back press. The checks run in order: a true b() or a
                // false b.a() consumes it at once; otherwise c() decides whether
                // b(activityResolver) runs and consumes it; false leaves the press to the
                // Activity.
                if (access$8100(px.this) || !b.a()) {
                    return true;
                }
                if (c()) {
                    b(activityResolver);
                    return true;
                }
                return false;
            }
        });
        // Reads the first entry of c.d(), so that list needs at least one item, since get(0)
        // throws on an empty list. A value of 0 or less starts no timer.
        int startTimerInSeconds = ((ay) c.d().get(0)).c().d();
        if (startTimerInSeconds > 0) {
            a(startTimerInSeconds);
        }
    }

    /**
     * Every touch goes to j first. The result is super's own, so j never changes whether this view
     * intercepts.
     */
    public boolean safedk_px_onInterceptTouchEvent_a2dac062ca444b6383853b043d2d73e8(MotionEvent ev) {
        j.a(ev, this, this);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Writes pt's state into outState; before the first build there is nothing to save.
     */
    public void safedk_px_a_1559ce3aaa743159d062a381d0cf5935(Bundle outState) {
        if (o != null) {
            o.a(outState);
        }
    }

    /**
     * The superclass runs first, then o.a() if a tree has been built.
     */
    public void safedk_px_b__3502c4ad73395f629f9a94910a7cfb1e(boolean userInitiated) {
        super.b_(userInitiated);
        if (o != null) {
            o.a();
        }
    }

    /**
     * Unlike b_, this uses o without a null check, so it must run only after a layout build.
     */
    public void safedk_px_b_0488ccfd8c16c1446f986a49d02440ab(boolean userInitiated) {
        super.b(userInitiated);
        o.b();
    }

    /**
     * Order matters. State is saved from the old pt before e() clears the views, and the rebuild
     * receives that same bundle so the new pt can restore it. The superclass hears of the change
     * last.
     */
    public void safedk_px_onConfigurationChanged_a3067578f805e926f812d5aa711d296b(Configuration newConfig) {
        Bundle savedInstanceState = new Bundle();
        a(savedInstanceState);
        e();
        a(newConfig.orientation, savedInstanceState);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Superclass teardown runs first, then the close report, then the views and r are cleared. The
     * report is read from r before r is nulled. r.c() runs even when m is empty, and since r is
     * null afterwards, this must run only once per setup.
     */
    public void safedk_px_a_ec332a1d110b210dd210f0a4d3359d61() {
        super.a();

        if (!TextUtils.isEmpty(m)) {
            Map<String, String> params = new HashMap<>();
            r.a(params);
            params.put("touch", ks.a(j.e()));
            a_4.l(m, params);
        }
        e();
        r.c();
        r = null;
        s = null;
        n = null;
    }

    /**
     * Delegates to the private constructor, then stops the measurement that constructor may have
     * started. The logging and stopMeasure run even when the SDK is disabled.
     */
    public px(
            Context context,
            hh adEventManager,
            @Nullable AdMediaCache adPresenter,
            mg.a audienceNetworkListener,
            ax adData) {
        this(context, adEventManager, adPresenter, audienceNetworkListener, adData, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/px;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/ax;)V");
    }

    /**
     * Each access$ method logs the call, returns a default when the SDK is disabled, and otherwise
     * times the matching safedk_ body under the same label.
     */
    static le access$7300(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->a(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/le;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->a(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/le;");
        le result = safedk_px_a_fde46a888957e31935614ea4fe982ce5(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->a(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/le;");
        return result;
    }

    static void access$7400(px view, Map params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->a(Lcom/facebook/ads/internal/px;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->a(Lcom/facebook/ads/internal/px;Ljava/util/Map;)V");
        safedk_px_a_57e59b228aaedba196b3a5807ff90527(view, params);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->a(Lcom/facebook/ads/internal/px;Ljava/util/Map;)V");
    }

    static mg.a access$7500(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->b(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/mg$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->b(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/mg$a;");
        mg.a listener = safedk_px_b_e21eef249683717e877e4e16a7c66ad8(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->b(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/mg$a;");
        return listener;
    }

    static mg.a access$7600(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->c(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/mg$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->c(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/mg$a;");
        mg.a listener = safedk_px_c_5fea9f609f3b7d2069410f95eb6115e7(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->c(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/mg$a;");
        return listener;
    }

    static String access$7700(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->d(Lcom/facebook/ads/internal/px;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Unlike most of these accessors, a disabled SDK gets DexBridge.generateEmptyObject
            // here instead of null.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->d(Lcom/facebook/ads/internal/px;)Ljava/lang/String;");
        String result = safedk_px_d_f7eb777e976f1913e591496a6b955de1(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->d(Lcom/facebook/ads/internal/px;)Ljava/lang/String;");
        return result;
    }

    static sy access$7800(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->e(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/sy;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->e(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/sy;");
        sy result = safedk_px_e_dcae82137735c848f8443ef824dcf0f0(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->e(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/sy;");
        return result;
    }

    static hh access$7900(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->f(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/hh;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->f(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/hh;");
        hh result = safedk_px_f_7fbf5f57252b5ff95a9422a48fcc1b90(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->f(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/hh;");
        return result;
    }

    static om access$8000(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->g(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/om;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (om) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/om;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->g(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/om;");
        om result = safedk_px_g_32da47a4550d5ff5e21b745b394edde7(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->g(Lcom/facebook/ads/internal/px;)Lcom/facebook/ads/internal/om;");
        return result;
    }

    /**
     * Returns false when the SDK is disabled, so the back handler moves on to its b.a() and c()
     * checks.
     */
    static boolean access$8100(px view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->h(Lcom/facebook/ads/internal/px;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->h(Lcom/facebook/ads/internal/px;)Z");
        boolean result = safedk_px_h_e7acfcc3aaf02cacdc0dc6fb87e3b838(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->h(Lcom/facebook/ads/internal/px;)Z");
        return result;
    }

    /**
     * For a null Intent this returns DexBridge.generateEmptyObject without calling
     * getSerializableExtra; the caller casts the result to ax.
     */
    public static Serializable safedk_Intent_getSerializableExtra_381f48e6f4ec90c70d9faf261ec3cfec(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getSerializableExtra(Ljava/lang/String;)Ljava/io/Serializable;");
        if (intent == null) {
            return (Serializable) DexBridge.generateEmptyObject("Ljava/io/Serializable;");
        }
        return intent.getSerializableExtra(name);
    }

    /**
     * With the SDK disabled only the superclass teardown runs; the close report, the view clearing
     * and the release of r are skipped.
     */
    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->a()V");
        safedk_px_a_ec332a1d110b210dd210f0a4d3359d61();
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->a()V");
    }

    /**
     * With the SDK disabled no tree is built.
     */
    public void a(int orientation, @Nullable Bundle savedInstanceState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->a(ILandroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->a(ILandroid/os/Bundle;)V");
        safedk_px_a_e17ea2c141c7011449dedf093e31e1c9(orientation, savedInstanceState);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->a(ILandroid/os/Bundle;)V");
    }

    /**
     * With the SDK disabled the ad data is not read, no layout is built and no back handler is
     * registered.
     */
    @Override
    public void a(Intent intent, Bundle bundle, ec activityResolver) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
        safedk_px_a_8249364a805d30bcae4859311f716f9f(intent, bundle, activityResolver);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
    }

    /**
     * With the SDK disabled pt's state is not saved into outState.
     */
    @Override
    public void a(Bundle outState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->a(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->a(Landroid/os/Bundle;)V");
        safedk_px_a_1559ce3aaa743159d062a381d0cf5935(outState);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->a(Landroid/os/Bundle;)V");
    }

    /**
     * With the SDK disabled only the superclass runs and o is not touched.
     */
    @Override
    public void b(boolean userInitiated) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b(userInitiated);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->b(Z)V");
        safedk_px_b_0488ccfd8c16c1446f986a49d02440ab(userInitiated);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->b(Z)V");
    }

    @Override
    public void b_(boolean userInitiated) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->b_(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b_(userInitiated);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->b_(Z)V");
        safedk_px_b__3502c4ad73395f629f9a94910a7cfb1e(userInitiated);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->b_(Z)V");
    }

    /**
     * With the SDK disabled the containers keep their children and fields.
     */
    public void e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/px;->e()V");
        safedk_px_e_bf77fa8989bcecb817e90dc0bb988c4f();
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->e()V");
    }

    /**
     * With the SDK disabled only the superclass runs, so the tree is not rebuilt for the new
     * orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
        safedk_px_onConfigurationChanged_a3067578f805e926f812d5aa711d296b(newConfig);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
    }

    /**
     * With the SDK disabled j sees no touch, and false is returned whatever super returned.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/px;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onInterceptTouchEvent(ev);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/px;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean result = safedk_px_onInterceptTouchEvent_a2dac062ca444b6383853b043d2d73e8(ev);
        instance.stopMeasure("Lcom/facebook/ads/internal/px;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view collapses to nothing while the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
