/*
 * Builds and runs a full-screen ad page that starts with an info panel and is then replaced by an
 * end card: a toolbar, a web view loading the ad markup, and a bottom bar holding ad details and a
 * call-to-action button. The owner drives it through c, d, e and f, which route to the start,
 * resume, pause and destroy handlers. Two km objects made in the constructor call back into the
 * view: the load one builds the end card, and the skip one drives progress through a(int) and a().
 * The web view reports readiness, failure and impressions to an oa.b listener, and b() reveals the
 * page with a slide-up animation. Many methods are thin wrappers that first check
 * DexBridge.isSDKEnabled, doing nothing or returning a placeholder when it is false, and wrap the
 * real work in StartTimeStats start and stop measures.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class qc extends RelativeLayout implements km.a, oa.d {
    /**
     * Static pixel sizes shared by all instances, set by initDimensions from the static
     * initializer only when the SDK is enabled; otherwise the ints stay 0 and fullScreenParams
     * stays null.
     */
    private static int toastYOffset;
    private static RelativeLayout.LayoutParams fullScreenParams;
    private static int horizontalMargin;
    private static int verticalMargin;
    private static int ctaPadding;
    private static float cornerRadius;
    private bb adContext;
    private ba adConfig;
    private AdCardView infoPanel;
    private mn toolbar;
    private oj ctaButton;
    private RelativeLayout bottomContainer;
    /**
     * Made with adConfig.c() when skipping is enabled, else 0. This view is its callback, so ticks
     * arrive at a(int) and the end at a().
     */
    private km skipTimer;
    private km loadTimer;
    /**
     * When false, the CTA button starts GONE and handleEndCardReady reveals it, and a CTA click
     * can report enabled and show the countdown toast.
     */
    private boolean showCtaImmediately;
    /**
     * Set to true by the web view failure callback; from then on showAdWebView no longer reveals
     * the page.
     */
    private boolean webViewBlocked;
    private hh impressionLogger;
    /**
     * Null until createEndCardLayout runs, and weak, so most readers check both the reference and
     * its target before use.
     */
    private WeakReference<oa> adWebViewRef;
    /**
     * Flipped by getAndSet in the impression callback, so the listener is told of the impression
     * at most once.
     */
    private AtomicBoolean finishedFlag;
    @Nullable
    private c listener;
    private Toast toast;
    private ao viewConfig;
    /**
     * Kept as a field because the web view is given only a WeakReference to it; without this
     * strong reference the listener could be garbage collected while the page is still loading.
     */
    private oa.b webViewListener;

    /**
     * Delegates to the private constructor with the StartTimeStats instance, then ends the measure
     * begun in that constructor's guard check.
     */
    public qc(Context context, bb adContext, hh impressionLogger, mg.a eventListener, c listener, boolean skipEnabled, boolean showCtaImmediately) {
        this(context, adContext, impressionLogger, eventListener, listener, skipEnabled, showCtaImmediately, StartTimeStats.getInstance());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/bb;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/qc$c;ZZ)V");
    }

    private qc(Context context, bb adContext, hh impressionLogger, mg.a eventListener, c listener, boolean skipEnabled, boolean showCtaImmediately, StartTimeStats timeStats) {
        super(context);
        // Set before the enabled check, so the flag exists even when the layout is never built.
        this.finishedFlag = new AtomicBoolean(false);
        this.webViewBlocked = false;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/bb;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/qc$c;ZZ)V");
        // The layout is only built while the SDK is enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qc;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/bb;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/qc$c;ZZ)V")) {
            this.adContext = adContext;
            // The config that supplies the skip count, load flag, markup URLs, timeout and toast
            // message for the rest of the class.
            this.adConfig = adContext.f().k();
            this.viewConfig = adContext.e();
            this.impressionLogger = impressionLogger;
            this.listener = listener;
            this.toolbar = new mn(context, eventListener, mn.a.a);
            this.showCtaImmediately = showCtaImmediately;
            // With skipping disabled the count is 0.
            this.skipTimer = new km(skipEnabled ? this.adConfig.c() : 0, this);
            // The load timer runs for 2 only when adConfig.h() is true; otherwise it is created
            // with 0, and handleStart builds the end card straight away instead of starting it.
            // qc$1: when the load timer ends, the end card is built behind the info panel, unless it
            // was built already (a timer of 0 ends as soon as a resume starts it).
            this.loadTimer = new km(this.adConfig.h() ? 2 : 0, new km.a() {
                @Override
                public void a(int secondsLeft) {
                }

                @Override
                public void a() {
                    if (bottomContainer == null) {
                        requestEndCardLayout(qc.this);
                    }
                }
            });
            au style = this.viewConfig.a();
            this.toolbar.a(style, true);
            this.toolbar.setShowPageDetails(false);
            this.toolbar.a(this.adContext.b(), this.adContext.g(), this.adConfig.c());
            this.toolbar.setToolbarListener(new mn.b() {
                @Override
                public void a() {
                    // The listener may already be cleared by handleDestroy, so the toolbar action
                    // only reaches c() while it is set.
                    if (qc.getListener(qc.this) != null) {
                        qc.getListener(qc.this).c();
                    }
                }
            });
            if (cm.a(getContext(), true)) {
                this.toolbar.a(this.adContext.b(), this.adContext.g());
            }
            // The toolbar needs an id so createEndCardLayout can place the web view BELOW it.
            ViewUtils.generateViewId(this.toolbar);
            RelativeLayout.LayoutParams toolbarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            toolbarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            this.toolbar.setLayoutParams(toolbarLayoutParams);
            // The info panel fills the view first and stays until showAdWebView removes it from
            // its parent.
            this.infoPanel = new AdCardView(getContext(), this.adContext);
            setLayoutParams(fullScreenParams);
            ViewUtils.setBackgroundColor(this, this.viewConfig.a().d(true));
            if (this.infoPanel != null) {
                addView(this.infoPanel, fullScreenParams);
            }
            // This fixed colour replaces the style colour set a few steps earlier.
            ViewUtils.setBackgroundColor(this, -14473425);
            setLayoutParams(fullScreenParams);
        }
    }

    /**
     * Static accessors like this one let the anonymous and nested classes reach private state.
     * When the SDK is disabled they return a placeholder object, null, false or nothing instead of
     * the field.
     */
    static WeakReference getAdWebViewRef(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->c(Lcom/facebook/ads/internal/qc;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->c(Lcom/facebook/ads/internal/qc;)Ljava/lang/ref/WeakReference;");
        WeakReference reference = view.adWebViewRef;
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->c(Lcom/facebook/ads/internal/qc;)Ljava/lang/ref/WeakReference;");
        return reference;
    }

    static void requestEndCardLayout(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->a(Lcom/facebook/ads/internal/qc;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->a(Lcom/facebook/ads/internal/qc;)V");
        view.buildEndCard();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->a(Lcom/facebook/ads/internal/qc;)V");
    }

    /**
     * Returns null when the SDK is disabled, and callers already null-check because the field
     * itself can be null.
     */
    static c getListener(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->b(Lcom/facebook/ads/internal/qc;)Lcom/facebook/ads/internal/qc$c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->b(Lcom/facebook/ads/internal/qc;)Lcom/facebook/ads/internal/qc$c;");
        c result = view.listener;
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->b(Lcom/facebook/ads/internal/qc;)Lcom/facebook/ads/internal/qc$c;");
        return result;
    }

    static AtomicBoolean getFinishedFlag(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->d(Lcom/facebook/ads/internal/qc;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->d(Lcom/facebook/ads/internal/qc;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        AtomicBoolean flag = view.finishedFlag;
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->d(Lcom/facebook/ads/internal/qc;)Ljava/util/concurrent/atomic/AtomicBoolean;");
        return flag;
    }

    static km getSkipTimer(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->e(Lcom/facebook/ads/internal/qc;)Lcom/facebook/ads/internal/km;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->e(Lcom/facebook/ads/internal/qc;)Lcom/facebook/ads/internal/km;");
        km timer = view.skipTimer;
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->e(Lcom/facebook/ads/internal/qc;)Lcom/facebook/ads/internal/km;");
        return timer;
    }

    /**
     * Returns the value passed in, not the previous value.
     */
    static boolean setWebViewBlocked(qc view, boolean blocked) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->a(Lcom/facebook/ads/internal/qc;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->a(Lcom/facebook/ads/internal/qc;Z)Z");
        view.webViewBlocked = blocked;
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->a(Lcom/facebook/ads/internal/qc;Z)Z");
        return blocked;
    }

    static void showCountdownToast(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->f(Lcom/facebook/ads/internal/qc;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->f(Lcom/facebook/ads/internal/qc;)V");
        view.showToast();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->f(Lcom/facebook/ads/internal/qc;)V");
    }

    /**
     * Shared by the CTA button's click listener and the page's JavaScript bridge, so both paths
     * behave the same.
     */
    static void handleCtaClick(qc view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->g(Lcom/facebook/ads/internal/qc;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->g(Lcom/facebook/ads/internal/qc;)V");
        view.notifyEndCardState();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->g(Lcom/facebook/ads/internal/qc;)V");
    }

    private String getMarkupUrl() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->getMarkupUrl()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->getMarkupUrl()Ljava/lang/String;");
        String url = resolveMarkupUrl();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->getMarkupUrl()Ljava/lang/String;");
        return url;
    }

    /**
     * Prefers adConfig.j() whenever it is non-empty, and falls back to adConfig.a() otherwise; for
     * example, an empty or null j() loads a().
     */
    private String resolveMarkupUrl() {
        return !TextUtils.isEmpty(this.adConfig.j()) ? this.adConfig.j() : this.adConfig.a();
    }

    /**
     * When adConfig.h() is true, only the load timer starts and the end card is built behind the
     * info panel when it ends. Otherwise every child, including the info panel, is removed and the
     * end card is built at once.
     */
    public void handleStart() {
        if (this.adConfig.h()) {
            this.loadTimer.a();
            return;
        }
        removeAllViews();
        buildEndCard();
    }

    /**
     * The load timer is restarted while loadTimer.d() is false. Only once it is true is the skip
     * timer restarted, and then only if skipTimer.c() is false.
     */
    public void handleResume() {
        if (!this.loadTimer.d()) {
            this.loadTimer.a();
        } else if (!this.skipTimer.c()) {
            this.skipTimer.a();
        }
    }

    /**
     * Calls b() on both timers so neither keeps ticking while paused.
     */
    public void handlePause() {
        this.loadTimer.b();
        this.skipTimer.b();
    }

    /**
     * Stops both timers, detaches the toolbar listener and removes the script interface by the
     * same name createEndCardLayout registered. Clearing listener and toast afterwards turns later
     * callbacks into no-ops through their null checks.
     */
    public void handleDestroy() {
        this.loadTimer.b();
        this.skipTimer.b();
        this.toolbar.setToolbarListener(null);
        oa webView = this.adWebViewRef != null ? this.adWebViewRef.get() : null;
        if (webView != null) {
            webView.removeJavascriptInterface("FbPlayableAd");
        }
        this.listener = null;
        this.toast = null;
    }

    private void buildEndCard() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->g()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->g()V");
        createEndCardLayout();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->g()V");
    }

    /**
     * Tells the listener the end card is being built, then creates the bottom bar, CTA button,
     * details block and web view. It adds the toolbar, web view and bar in that order, and leaves
     * them hidden and shifted down until showAdWebView reveals them.
     */
    private void createEndCardLayout() {
        if (this.listener != null) {
            this.listener.b_();
        }
        // Setting this field also marks the end card as built, which the load timer's end callback
        // checks to avoid building it twice.
        this.bottomContainer = new RelativeLayout(getContext());
        // The id is needed for the web view's ABOVE rule.
        ViewUtils.generateViewId(this.bottomContainer);
        RelativeLayout.LayoutParams endCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        endCardParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        endCardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.bottomContainer.setLayoutParams(endCardParams);
        au style = this.viewConfig.a();
        style.a(452984831);
        this.ctaButton = new oj(getContext(), true, false, style);
        this.ctaButton.setText(this.adContext.d().b());
        // The id is needed so the details block can sit LEFT_OF the button.
        ViewUtils.generateViewId(this.ctaButton);
        // The click listener holds only a weak reference, so it does not keep this view alive.
        this.ctaButton.setOnClickListener(new a(this));
        this.ctaButton.setTextSize(14.0f);
        this.ctaButton.setIncludeFontPadding(false);
        this.ctaButton.setPadding(ctaPadding, ctaPadding, ctaPadding, ctaPadding);
        RelativeLayout.LayoutParams ctaButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ctaButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.ctaButton.setLayoutParams(ctaButtonParams);
        if (!this.showCtaImmediately) {
            this.ctaButton.setVisibility(View.GONE);
        }
        oj actionButton = this.ctaButton;
        ot adDetails = new ot(getContext(), this.adContext.e().a(), true, 16, 14, 0);
        ViewUtils.generateViewId(adDetails);
        adDetails.a(this.adContext.c().a(), this.adContext.c().b(), null, false, true);
        TextView descriptionView = adDetails.getDescriptionTextView();
        descriptionView.setAlpha(0.8f);
        descriptionView.setMaxLines(1);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        TextView titleView = adDetails.getTitleTextView();
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams adDetailsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The details block takes the width left of the button, with horizontalMargin between
        // them.
        adDetailsParams.addRule(RelativeLayout.LEFT_OF, actionButton.getId());
        adDetailsParams.setMargins(0, 0, horizontalMargin, 0);
        adDetails.setLayoutParams(adDetailsParams);
        // The button is aligned to both the top and bottom of the details block, so its height
        // matches that block.
        RelativeLayout.LayoutParams abParams = (RelativeLayout.LayoutParams) this.ctaButton.getLayoutParams();
        abParams.addRule(RelativeLayout.ALIGN_TOP, adDetails.getId());
        abParams.addRule(RelativeLayout.ALIGN_BOTTOM, adDetails.getId());
        // qc$3: the page's web view starts the skip timer once ready, reports the impression once,
        // and on failure blocks the page and tells the listener.
        this.webViewListener = new oa.b() {
            @Override
            public void onWebViewReady() {
                getSkipTimer(qc.this).a();
            }

            @Override
            public void onWebViewFailed() {
                setWebViewBlocked(qc.this, true);
                if (getListener(qc.this) != null) {
                    getListener(qc.this).d();
                }
            }

            @Override
            public void onLoggingImpression(String placementId, String uniqueId) {
                oa webView = (oa) getAdWebViewRef(qc.this).get();
                if (!getFinishedFlag(qc.this).getAndSet(true) && webView != null
                        && getListener(qc.this) != null) {
                    getListener(qc.this).a(webView.getViewabilityChecker(), webView.getTouchDataRecorder());
                }
            }

            @Override
            public void onUrlInvalid(String url) {
            }

            @Override
            public void onClicked(String url) {
            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onReturnToApp(boolean isInEndCard) {
            }
        };
        oa webView = new oa(getContext(), new WeakReference<>(this.webViewListener), 10);
        webView.setLogMultipleImpressions(false);
        webView.setWaitForAssetsToLoad(true);
        webView.setCheckAssetsByJavascriptBridge(false);
        // The load timeout comes from adConfig.g().
        webView.setWebViewTimeoutInMillis(this.adConfig.g());
        webView.setRequestId(this.adContext.a());
        WebSettings ws = webView.getSettings();
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        // File URL access is switched off on API 16 and above, the level where these two settings
        // exist.
        if (Build.VERSION.SDK_INT >= 16) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
        // Stored before loading, so callbacks that read the reference, such as the impression one,
        // can find the web view.
        this.adWebViewRef = new WeakReference<>(webView);
        FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(webView, getMarkupUrl());
        webView.setOnTouchListener(new b(webView, this.impressionLogger, this.adContext));
        // Added only from API 17 on, where page script can reach only methods annotated
        // @JavascriptInterface, which here is onCTAClick.
        if (Build.VERSION.SDK_INT > 16) {
            webView.addJavascriptInterface(new d(), "FbPlayableAd");
        }
        webView.setCornerRadius(cornerRadius);
        ViewUtils.setBackgroundColor(this, -14473425);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        // The web view is laid out between the toolbar and the bottom bar, which is why both were
        // given ids.
        params.addRule(RelativeLayout.BELOW, this.toolbar.getId());
        params.addRule(RelativeLayout.ABOVE, this.bottomContainer.getId());
        webView.setLayoutParams(params);
        webView.setVisibility(View.INVISIBLE);
        // This view is the assets-loaded listener, so its callbacks can reveal the page once the
        // content is ready.
        webView.setOnAssetsLoadedListener(this);
        RelativeLayout relativeLayout = this.bottomContainer;
        if (adDetails != null) {
            relativeLayout.addView(adDetails);
        }
        RelativeLayout relativeLayout2 = this.bottomContainer;
        if (actionButton != null) {
            relativeLayout2.addView(actionButton);
        }
        if (this.toolbar != null) {
            addView(this.toolbar);
            if (webView != null) {
                addView(webView);
            }
        } else {
            addView(webView);
        }
        if (this.bottomContainer != null) {
            addView(this.bottomContainer);
        }
        // Everything starts hidden and shifted down, the web view by 50 px and the bar by 200 px,
        // so showAdWebView can slide them up by the same amounts back into place.
        this.toolbar.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.INVISIBLE);
        webView.setTranslationY(50.0f);
        this.bottomContainer.setVisibility(View.INVISIBLE);
        this.bottomContainer.setTranslationY(200.0f);
    }

    /**
     * Guarded wrapper around findAdWebView; when the SDK is disabled it returns a placeholder
     * instead.
     */
    @Nullable
    public oa getAdWebView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->getAdWebView()Lcom/facebook/ads/internal/oa;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (oa) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/oa;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->getAdWebView()Lcom/facebook/ads/internal/oa;");
        oa adWebView = findAdWebView();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->getAdWebView()Lcom/facebook/ads/internal/oa;");
        return adWebView;
    }

    @Nullable
    public oa findAdWebView() {
        return this.adWebViewRef != null ? this.adWebViewRef.get() : null;
    }

    /**
     * Does nothing once the page is blocked or the web view has been collected. Otherwise it
     * removes the info panel, shows the toolbar, web view and bar, and slides the web view up 50
     * px and the bar up 200 px over 300 ms, after a 100 ms delay.
     */
    public void showAdWebView() {
        if (!this.webViewBlocked && this.adWebViewRef.get() != null) {
            oa adWebView = getAdWebView();
            if (adWebView == null) {
                return;
            }
            ViewUtils.beginLayoutTransition(this);
            adWebView.setVisibility(View.VISIBLE);
            ViewUtils.removeFromParent(this.infoPanel);
            this.toolbar.setVisibility(View.VISIBLE);
            this.bottomContainer.setVisibility(View.VISIBLE);
            adWebView.animate().setStartDelay(100L).setDuration(300L).translationYBy(-50.0f);
            this.bottomContainer.animate().setStartDelay(100L).setDuration(300L).translationYBy(-200.0f);
        }
    }

    private void showToast() {
        // A new toast is made only when none exists or the current one is no longer visible, so
        // repeated calls do not stack toasts.
        // A text toast has no view from API 30, so whether it still shows is not known: a new one
        // is made.
        if (this.toast == null || this.toast.getView() == null
                || this.toast.getView().getWindowVisibility() != View.VISIBLE) {
            // Duration 1 is Toast.LENGTH_LONG. The raw message is set first, and
            // updateCountdownText then rewrites it with the skip timer's current count from
            // skipTimer.e().
            this.toast = Toast.makeText(getContext(), this.adConfig.e(), 1);
            updateCountdownText(this.skipTimer.e());
            this.toast.show();
        }
    }

    private void updateCountdownText(int countdown) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->b(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->b(I)V");
        updateCountdownTextBody(countdown);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->b(I)V");
    }

    private void updateCountdownTextBody(int countdown) {
        String str = String.valueOf(countdown);
        // "[secs]" in the message is replaced by the remaining count, and the toast is placed top
        // and horizontally centred, toastYOffset below the top.
        ViewUtils.setToastTextAndGravity(this.toast, this.adConfig.e().replace("[secs]", str), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
    }

    /**
     * The toolbar progress is the share of adConfig.c() already elapsed. For example, with c() = 5
     * and countdown 2 it is 1 - 2/5 = 0.6, giving 60. The cast makes this a float division, so a
     * c() of 0 gives infinity or NaN instead of throwing.
     */
    public void updateProgress(int countdown) {
        float percentage = 1.0f - (float) countdown / this.adConfig.c();
        this.toolbar.setProgress(percentage * 100.0f);
        updateCountdownText(countdown);
    }

    /**
     * Enabled is true only when the CTA was not shown immediately and skipTimer.d() is false. The
     * listener gets that flag, and only then is the toast shown.
     */
    private void notifyEndCardState() {
        boolean enabled = !this.showCtaImmediately && !this.skipTimer.d();
        if (this.listener != null) {
            this.listener.a(enabled);
        }
        if (enabled) {
            // qc$4: the toast says how long until the ad may be skipped.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCountdownToast(qc.this);
                }
            });
        }
    }

    /**
     * Reached through a() when the skip timer ends. It tells the listener, calls toolbar.a(true),
     * and fades in the hidden CTA button with a 500 ms layout transition.
     */
    public void handleEndCardReady() {
        if (this.listener != null) {
            this.listener.b();
        }
        this.toolbar.a(true);
        if (!this.showCtaImmediately) {
            ViewUtils.beginLayoutTransitionWithDuration(this, 500);
            this.ctaButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the SDK is disabled the view measures as 0 by 0, so it takes no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Skip timer tick: forwards the remaining count to updateProgress.
     */
    @Override
    public void a(int countdown) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->a(I)V");
        updateProgress(countdown);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->a(I)V");
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->a()V");
        handleEndCardReady();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->a()V");
    }

    @Override
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->b()V");
        showAdWebView();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->b()V");
    }

    /**
     * The owner's start call, routed to handleStart.
     */
    public void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->c()V");
        handleStart();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->c()V");
    }

    /**
     * The owner's resume call, routed to handleResume.
     */
    public void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->d()V");
        handleResume();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->d()V");
    }

    /**
     * The owner's pause call, routed to handlePause.
     */
    public void e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->e()V");
        handlePause();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->e()V");
    }

    /**
     * The owner's destroy call, routed to handleDestroy.
     */
    public void f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;->f()V");
        handleDestroy();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;->f()V");
    }

    /**
     * Sizes in dp are turned into pixels through the density factor ViewUtils.density. For example, at 2.0 the
     * margins are 32 and 24 px and the toast offset is 128 px. The corner radius is truncated to a
     * whole pixel before being stored as a float.
     */
    static void initDimensions() {
        toastYOffset = (int) (ViewUtils.density * 64.0f);
        fullScreenParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        horizontalMargin = (int) (ViewUtils.density * 16.0f);
        verticalMargin = (int) (ViewUtils.density * 12.0f);
        ctaPadding = (int) (ViewUtils.density * 10.0f);
        cornerRadius = (int) (ViewUtils.density * 4.0f);
    }

    /**
     * Holds the view weakly, so a click after the view is collected does nothing instead of
     * keeping the view alive.
     */
    static class a implements View.OnClickListener {
        final WeakReference<qc> viewRef;

        a(qc view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onClick(View v) {
            if (this.viewRef.get() != null) {
                qc.handleCtaClick(this.viewRef.get());
            }
        }
    }

    /**
     * Touch listener on the web view that holds the web view weakly and logs each finger lift
     * through the impression logger.
     */
    static class b implements View.OnTouchListener {
        final WeakReference<oa> webViewRef;
        final hh impressionLogger;
        final bb adContext;

        private b(oa webView, hh impressionLogger, bb adContext) {
            this.webViewRef = new WeakReference<>(webView);
            this.impressionLogger = impressionLogger;
            this.adContext = adContext;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Logs touch data when the finger is lifted
            if (this.webViewRef.get() != null && event.getAction() == MotionEvent.ACTION_UP) {
                Map<String, String> extraData = new HashMap<>();
                // The viewability checker fills the map first. The touch recorder's data,
                // converted by ks.a, is then added under "touch" before the map is logged for
                // adContext.g().
                this.webViewRef.get().getViewabilityChecker().a(extraData);
                extraData.put("touch", ks.a(this.webViewRef.get().getTouchDataRecorder().e()));
                this.impressionLogger.d(this.adContext.g(), extraData);
                // False on both paths, so the web view still receives and handles every touch.
                return false;
            }
            return false;
        }
    }

    /**
     * Callbacks to the owner. a(sy, le) reports the single impression, a(boolean) a CTA click with
     * the enabled flag, b() that the end card is ready, b_() that the end card is being built, c()
     * the toolbar action, and d() a web view failure.
     */
    public interface c {
        void a(sy adEnvironment, le adRec);

        void a(boolean enabled);

        void b();

        void b_();

        void c();

        void d();
    }

    /**
     * Registered with the web view as "FbPlayableAd". Being an inner class, it reaches this view
     * directly rather than through a weak reference.
     */
    class d {
        private d() {
        }

        @JavascriptInterface
        public void onCTAClick() {
            // Sends a click from inside the page down the same path as the native CTA button.
            qc.handleCtaClick(qc.this);
        }
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qc;-><clinit>()V");
        // The static dimensions are computed only when the SDK is enabled at class load.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qc;-><clinit>()V");
            initDimensions();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qc;-><clinit>()V");
        }
    }
}
