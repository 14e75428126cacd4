/*
 * Lays out a video player view with a close button in its top-right corner, plus a call-to-action
 * layout and a footer along the bottom. It then swaps the player and footer for an end-card view
 * when playback completes, when the listener installed on v fires, or when restored state says the
 * end card was already shown. Each overridden entry point checks DexBridge.isSDKEnabled first:
 * when it is off, it falls back to the superclass or a fixed return; otherwise all but onMeasure
 * time the work with StartTimeStats and pass it to a worker method. The AtomicBoolean t records
 * whether the end card was shown and is saved to a Bundle, so a restored instance goes straight
 * back to it. The main-looper Handler m runs the delayed steps, and cleanUp puts back the listener
 * that the constructor replaced.
 */
package com.facebook.ads.internal;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The close button is nested inside the player view p, while the call-to-action layout q and the
 * footer r are direct children of this layout, both aligned to its bottom.
 */
public class pa extends ox {

    /**
     * Holds the inverse of desiredAssertionStatus, so the null checks on the close button and
     * footer throw AssertionError only when assertions are enabled for this class.
     */
    private static boolean assertionsOff;
    /**
     * d goes to the call-to-action layout constructor, e is the margin around the end-card view in
     * case b, f is the corner radius of both button drawables, g is the close button's width and
     * height, h is its right margin, i is its padding, j is the footer padding and k is the footer
     * height.
     */
    private static int d;
    private static int e;
    private static int f;
    private static int g;
    private static int h;
    private static int i;
    private static int j;
    private static int k;
    private static int l;

    static {
        // The size fields are filled only when DexBridge reports the SDK enabled; otherwise every
        // size stays 0.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/facebook/ads/internal/pa;-><clinit>()V");
        }
    }

    /**
     * n supplies o (the first entry of n.d()) and the image URL passed to q.
     */
    private ax n;
    /**
     * o.f() selects the starting-animation delay, and o.h() decides whether the listener on v is
     * swapped and the end card is built at all.
     */
    private ay o;
    @Nullable
    private mn v;
    @Nullable
    private mn.b x;
    @Nullable
    private ss w;
    private qo p;
    /**
     * Delay in milliseconds before the starting animations run: 1300 when o.f() is true, else 0.
     */
    private int s;
    private ss B;
    private ol q;
    private sm r;
    @Nullable
    private sp u;
    private ry A;
    @Nullable
    private sd y;
    private qf z;
    /**
     * Bound to the main looper, so the delayed runnables touch views on the UI thread.
     */
    private Handler m = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once the end-card layout begins and is saved as HAVE_END_CARD_SHOWN.
     */
    private AtomicBoolean t = new AtomicBoolean(false);

    static void initStaticFields() {
        assertionsOff = !pa.class.desiredAssertionStatus();
        // Each size is a dp value scaled by ViewUtils.density and truncated to int. With ViewUtils.density = 2.0, 48 becomes
        // 96 px and 4 becomes 8 px.
        d = (int) (ViewUtils.density * 48.0F);
        e = (int) (ViewUtils.density * 16.0F);
        f = (int) (ViewUtils.density * 4.0F);
        g = (int) (ViewUtils.density * 44.0F);
        h = (int) (ViewUtils.density * 8.0F);
        i = (int) (ViewUtils.density * 12.0F);
        j = (int) (ViewUtils.density * 12.0F);
        k = (int) (ViewUtils.density * 26.0F);
        // -1 is opaque white in ARGB; setAlphaComponent keeps the RGB and sets the alpha to 77 of
        // 255, giving white at about 30 percent opacity for the footer and the unfocused button
        // drawable.
        l = ColorUtils.setAlphaComponent(-1, 77);
    }

    protected pa(oz components, au adConfig) {
        this(components, adConfig, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pa;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
    }

    // The measurement started here is stopped by the protected constructor.
    private pa(oz components, au adConfig, StartTimeStats stats) {
        super(components, adConfig, false);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V");
        // When this check fails, the constructor returns with every view field still null and no
        // children added; only m and t, set by their initializers, are non-null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pa;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;)V")) {
            return;
        }

        this.n = components.g();
        this.o = (ay) this.n.d().get(0);
        v = components.l();
        s = o.f() ? 1300 : 0;

        if (v != null) {
            // With o.h() true, v gets close style mn.a.b and its previous listener is kept in x.
            // The replacement listener opens the end card with hasPlayedOnce true.
            if (o.h()) {
                v.setCloseButtonStyle(mn.a.b);
                x = v.getToolbarListener();
                v.setToolbarListener(new mn.b() {
                    @Override
                    public void a() {
                        pa.a(pa.this, true);
                    }
                });
            }
            // v spans the full width at height mn.a_4. w gets v with 400, the negative of that
            // height and 0, and is run later by playStartingAnimations.
            v.setLayoutParams(new RelativeLayout.LayoutParams(
                 RelativeLayout.LayoutParams.MATCH_PARENT,
                mn.a_4));
            v.c();
            w = new ss(v, 400, -mn.a_4, 0);
        }

        qo videoPlayerView = (qo) components.d();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (videoPlayerView != null) {
            addView(videoPlayerView, layoutParams);
        }

        ImageView closeButton = (ImageView) components.i();
        if (!assertionsOff && closeButton == null) {
            throw new AssertionError();
        }
        // The button fills a g-by-g box with padding i on every side. Its top margin equals the
        // height given to v, and its right margin is h.
        closeButton.setPadding(i, i, i, i);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(g, g);
        closeParams.setMargins(0, mn.a_4, h, 0);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (closeButton != null) {
            videoPlayerView.addView(closeButton, closeParams);
        }

        p = videoPlayerView;
        // The boolean argument is true only when o.a().g() equals ar.a.b.
        ol ctaLayout = new ol(components.a(), d,
            o.a().g() == ar.a.b, adConfig, "com.facebook.ads.interstitial.clicked", components.b(),
            components.c(), components.e(), components.f());
        // A generated id is needed because case a of the end card places its view with the ABOVE
        // rule on q.getId().
        ViewUtils.generateViewId(ctaLayout);
        ctaLayout.a(components.k());
        RelativeLayout.LayoutParams ctaLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        ctaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // B wraps the call-to-action layout with 400, 100 and 0 and is run together with w by
        // playStartingAnimations.
        B = new ss(ctaLayout, 400, 100, 0);
        if (ctaLayout != null) {
            addView(ctaLayout, ctaLayoutParams);
        }
        this.q = ctaLayout;

        sm footerView = components.h();
        if (!assertionsOff && footerView == null) {
            throw new AssertionError();
        }
        // The footer is added after q with the same bottom alignment, so it is drawn on top of q
        // where the two overlap, until the end card removes it.
        footerView.setPadding(j, j, j, j);
        footerView.a(0xFFFFFFFF, l);
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            k);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (footerView != null) {
            addView(footerView, footerParams);
        }
        this.r = footerView;

        // A collects sr and so on the CTA button and sq on the expandable layout, receives 2300,
        // and is attached to p. The sp for the expandable layout joins later in layoutInternal,
        // because it needs the laid-out height.
        this.A = new ry(true);
        if (    this.u != null) {
            this.A.a(this.u);
        }

        this.A.a(new sr(this.q.getCTAButton(),
             300,
             -1,
             -14934495));

        // Two drawables share corner radius f: the translucent white l and opaque white -1. Both
        // go to so together with the CTA button.
        final GradientDrawable unfocusedDrawable = new GradientDrawable();
        unfocusedDrawable.setColor(l);
        unfocusedDrawable.setCornerRadius(f);
        final GradientDrawable focusedDrawable = new GradientDrawable();
        focusedDrawable.setColor(-1);
        focusedDrawable.setCornerRadius(f);

        this.A.a(new so(this.q.getCTAButton(),
             300,
            unfocusedDrawable,
            focusedDrawable));

        this.A.a(new sq(this.q.getExpandableLayout(),
             150,
            false));

        this.A.a(2300);
        this.A.a(this.p);
        // p receives an sb built from o.c().h() and the sd y. z is built from the same components
        // and n's first entry, and its b() later picks the end-card kind.
        this.p.b(new sb((o.c().h())));
        this.y = new sd(this.getContext(), sd.a.c);
        this.p.b(this.y);
        this.z = new qf(
                this.getContext(),
                components.b(),
                this.n,
                (ay) this.n.d().get(0),
                components.c(),
                components.e(),
                components.f());
    }

    private void setupContentLayoutForEndCard(boolean hasPlayedOnce) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->setupContentLayoutForEndCard(Z)V");
        // With the SDK disabled, nothing happens, so t stays false and no end card is built.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->setupContentLayoutForEndCard(Z)V");
        setupContentLayoutForEndCardInternal(hasPlayedOnce);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->setupContentLayoutForEndCard(Z)V");
    }

    private void setupContentLayoutForEndCardInternal(boolean hasPlayedOnce) {
        // Without o.h(), t stays false and saved state never asks for the end card.
        if (!this.o.h()) {
            return;
        }

        this.t.set(true);

        // The restore runs only if the constructor swapped the listener. It is posted on m after
        // 1000 ms when hasPlayedOnce is true (the listener path) and with 0 ms otherwise
        // (completion or restore). The runnable rereads v and x through the static accessors, so
        // if cleanUp has nulled them in the meantime, nothing is restored.
        if (this.v != null && this.x != null) {
            this.v.b();
            this.m.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pa.a(pa.this) != null && pa.b(pa.this) != null) {
                        pa.a(pa.this).setCloseButtonStyle(mn.a.a);
                        pa.a(pa.this).setToolbarListener(pa.b(pa.this));
                        pa.a(pa.this).a(true);
                    }
                }
            }, hasPlayedOnce ? 1000 : 0);
        }

        // The footer is removed before beginLayoutTransition is called on this layout, and the
        // player p after it.
        ViewUtils.removeFromParent(this.r);
        ViewUtils.beginLayoutTransition(this);
        ViewUtils.removeFromParent(this.p);
        // When y exists and gy.n(context) is true, y's gradient view is detached and re-added to
        // this layout, this layout takes p's background, and q is brought in front of the
        // gradient.
        if (this.y != null && gy.n(this.getContext())) {
            ViewUtils.removeAllFromParent(new View[]{this.y.getGradientBackgroundView()});
            ImageView gradientView = this.y.getGradientBackgroundView();
            if (gradientView != null) {
                this.addView(gradientView);
            }
            ViewUtils.setBackgroundDrawable(this, this.p.getBackground());
            this.q.bringToFront();
        }

        // z.b() returns the end-card kind paired with its view. A null view adds nothing in either
        // case.
        final Pair<qf.a, View> endCardInfo = this.z.b();
        switch(endCardInfo.first) {
            // q stays visible, and the view fills the space above q, below a top margin of mn.a_4.
            case a:
                this.q.setVisibility(VISIBLE);
                this.q.b(true);
                RelativeLayout.LayoutParams endCardLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                endCardLayoutParams.setMargins(0, mn.a_4, 0, 0);
                endCardLayoutParams.addRule(RelativeLayout.ABOVE, this.q.getId());
                if (endCardInfo.second != null) {
                    this.addView(endCardInfo.second, endCardLayoutParams);
                }
                break;
            // q is removed and the view is inset by e on all sides; with density 2.0, e is 32 px,
            // leaving a 32 px border.
            case b:
                ViewUtils.removeAllFromParent(new View[]{this.q});
                RelativeLayout.LayoutParams ctaDialogLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                ctaDialogLayoutParams.setMargins(e, e, e, e);
                if (endCardInfo.second != null) {
                    this.addView(endCardInfo.second, ctaDialogLayoutParams);
                }
                break;
            // Any other kind leaves the layout as the steps above made it.
            default:
                break;
        }
    }

    @Override
    public void a(Bundle bundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a(Landroid/os/Bundle;)V");
        // With the SDK disabled, only the superclass saves state, and neither flag is written.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(bundle);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->a(Landroid/os/Bundle;)V");
        writeState(bundle);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a(Landroid/os/Bundle;)V");
    }

    /**
     * Does not call super.a. HAVE_STARTING_ANIMATIONS_PLAYED is always written true, so a restored
     * instance never replays the starting animations; HAVE_END_CARD_SHOWN mirrors t.
     */
    public void writeState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("HAVE_STARTING_ANIMATIONS_PLAYED", true);
        savedInstanceState.putBoolean("HAVE_END_CARD_SHOWN", this.t.get());
    }

    @Override
    public void a(ay ad, String text, double value, @Nullable Bundle savedInstanceState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(ad, text, value, savedInstanceState);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        handleAdEvent(ad, text, value, savedInstanceState);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
    }

    public void handleAdEvent(ay ad, String text, double value, Bundle savedInstanceState) {
        super.a(ad, text, value, savedInstanceState);

        // q receives ad.a(), ad.b(), the text and the image URL from n.a().
        q.a(ad.a(), ad.b(), text, n.a().getImageUrl(), null);

        // A null bundle (a first show) becomes empty, so both flags read false: animations are
        // scheduled after s ms and no end card is built. A bundle from writeState skips the
        // animations and, if t was true, rebuilds the end card at once with hasPlayedOnce false,
        // so the listener restore has 0 ms delay.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        if (!savedInstanceState.getBoolean("HAVE_STARTING_ANIMATIONS_PLAYED", false)) {
            m.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pa.c(pa.this);
                }
            }, s);
        }

        if (savedInstanceState.getBoolean("HAVE_END_CARD_SHOWN", false)) {
            setupContentLayoutForEndCard(false);
        }
    }

    @Override
    public void a(qy event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/qy;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(event);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/qy;)V");
        handleCompletion(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/qy;)V");
    }

    /**
     * The superclass handles the event first; the end card then follows with hasPlayedOnce false,
     * so v's listener is restored without delay.
     */
    public void handleCompletion(qy event) {
        super.a(event);
        setupContentLayoutForEndCard(false);
    }

    @Override
    public void a(rk event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/rk;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(event);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/rk;)V");
        handleProgress(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/rk;)V");
    }

    /**
     * Checked on every progress event. With duration 15000 and event.a() 12500, the gap is 2500 <
     * 3000, so A.b() runs if A.d() is true; at 11000 the gap is 4000 and nothing happens.
     */
    public void handleProgress(rk event) {
        super.a(event);
        if (p.getDuration() - event.a() < 3000 && A.d()) {
            A.b();
        }
    }

    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Disabled reports false; enabled reports isVideoAd's true.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->a()Z");
        boolean result = isVideoAd();
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a()Z");
        return result;
    }

    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->b()V");
        cleanUp();
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->b()V");
    }

    /**
     * After the superclass cleanup, A.a() runs and A is passed to p.a. x is restored to v, then
     * both are nulled, so a pending end-card runnable skips its restore and a second call finds
     * nothing to restore.
     */
    public void cleanUp() {
        super.b();
        this.A.a();
        this.p.a(this.A);
        if (this.v != null && this.x != null) {
            this.v.setToolbarListener(this.x);
        }
        this.v = null;
        this.x = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->onLayout(ZIIII)V");
        layoutInternal(changed, l, t, r, b);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->onLayout(ZIIII)V");
    }

    /**
     * Builds u only on the first layout pass with changed true while u is null, from the
     * expandable layout's current height, which exists only after layout; A then receives u and
     * A.c() runs.
     */
    protected void layoutInternal(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && u == null) {
            u = new sp(this.q.getExpandableLayout(),
                    300,
                    this.q.getExpandableLayout().getHeight(),
                    0);
            this.A.a(this.u);
            this.A.c();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the view takes no space.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Read by the end-card runnable. With the SDK disabled, it returns
     * DexBridge.generateEmptyObject instead of v, while b(pa) returns null, so the runnable's
     * check still fails.
     */
    static mn a(pa view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/pa;)Lcom/facebook/ads/internal/mn;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (mn) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/mn;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/pa;)Lcom/facebook/ads/internal/mn;");
        mn toolbar = readToolbar(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/pa;)Lcom/facebook/ads/internal/mn;");
        return toolbar;
    }

    static mn readToolbar(pa view) {
        return view.v;
    }

    /**
     * Called from the listener installed in the constructor with hasPlayedOnce true; does nothing
     * when the SDK is disabled.
     */
    static void a(pa view, boolean hasPlayedOnce) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/pa;Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/pa;Z)V");
        callSetupContentLayoutForEndCard(view, hasPlayedOnce);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->a(Lcom/facebook/ads/internal/pa;Z)V");
    }

    static void callSetupContentLayoutForEndCard(pa view, boolean hasPlayedOnce) {
        view.setupContentLayoutForEndCard(hasPlayedOnce);
    }

    static mn.b b(pa view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->b(Lcom/facebook/ads/internal/pa;)Lcom/facebook/ads/internal/mn$b;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/pa;->b(Lcom/facebook/ads/internal/pa;)Lcom/facebook/ads/internal/mn$b;");
        mn.b listener = readToolbarListener(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->b(Lcom/facebook/ads/internal/pa;)Lcom/facebook/ads/internal/mn$b;");
        return listener;
    }

    static mn.b readToolbarListener(pa view) {
        return view.x;
    }

    /**
     * Run by the runnable that handleAdEvent posts after s ms.
     */
    static void c(pa view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pa;->c(Lcom/facebook/ads/internal/pa;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pa;->c(Lcom/facebook/ads/internal/pa;)V");
        playStartingAnimations(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/pa;->c(Lcom/facebook/ads/internal/pa;)V");
    }

    /**
     * w runs only when v existed at construction; B always runs. Both are called with true and
     * false.
     */
    static void playStartingAnimations(pa view) {
        if (view.w != null) {
            view.w.a(true, false);
        }
        view.B.a(true, false);
    }
}
