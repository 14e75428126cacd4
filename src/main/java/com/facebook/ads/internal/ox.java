/*
 * Lays out an ad as a RelativeLayout that holds a call-to-action button and a title/description
 * container, both built in the constructor from the ad object oz and a config. The short-named
 * entry points (a, b, c, d, e, f) and the get* methods each log their method descriptor and return
 * early with a default when DexBridge reports the SDK disabled. Otherwise they call an overridable
 * on* hook between StartTimeStats startMeasure and stopMeasure. The capability hooks feed the
 * constructor, and onHandleAdEvent pushes asset data into the two child views.
 */
package com.facebook.ads.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

/**
 * Base view for an ad layout. Every public or protected entry point checks DexBridge.isSDKEnabled
 * and skips the work when it is off. The entry points carry the short names that the subclasses
 * and callers use (a, b, c, ...); a subclass overrides one and calls super to reach the matching
 * on* hook.
 */
public abstract class ox extends RelativeLayout {
    /**
     * Sixteen density units converted to pixels, set once by initPadding when the class loads. It
     * stays 0 if the SDK is disabled at that moment.
     */
    static int a_4 = 0;
    /**
     * Twenty-eight unit counterpart of a_4, set under the same conditions.
     */
    static int b = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;-><clinit>()V");
        // Runs once per class load. Nothing in this class recomputes a_4 or b later, so if the SDK
        // is off here they keep their zero values.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;-><clinit>()V");
            // Wrapped in start and stop measure calls so the padding setup is counted under the
            // class initialiser's descriptor.
            initPadding();
            instance.stopMeasure("Lcom/facebook/ads/internal/ox;-><clinit>()V");
        }
    }

    static void initPadding() {
        // The cast truncates toward zero. For example, with ViewUtils.density = 2.0 this gives 32 and 56; with
        // ViewUtils.density = 1.5 it gives 24 and 42.
        a_4 = (int) (ViewUtils.density * 16f);
        b = (int) (ViewUtils.density * 28f);
    }

    /**
     * Taken from ad.b() in the private constructor. It is never assigned when the SDK was disabled
     * at construction.
     */
    private hh adEventManager;
    /**
     * Built in the private constructor with e() and f() read at that moment. It is left unassigned
     * if the SDK check fails.
     */
    private oh ctaButton;
    /**
     * Built after the button, with c() and d() read at that moment. It is left unassigned if the
     * SDK check fails.
     */
    private ot titleDescContainer;

    /**
     * Subclasses enter here. It delegates to the private constructor, which starts a measurement
     * via startMeasureIfSDKEnabled, and then stops that measurement under the same descriptor.
     */
    protected ox(oz ad, au baseAdConfig, boolean childContainerHasLimitedSpace) {
        this(ad, baseAdConfig, childContainerHasLimitedSpace, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Z)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ox;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Z)V");
    }

    /**
     * Forwards an ad event to onHandleAdEvent unchanged and does nothing while the SDK is
     * disabled.
     */
    public void a(final ay adAsset, final String eventType, final double value, @Nullable final Bundle data) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
        onHandleAdEvent(adAsset, eventType, value, data);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ay;Ljava/lang/String;DLandroid/os/Bundle;)V");
    }

    /**
     * Returns null while the SDK is disabled. Unlike getCtaButton and getTitleDescContainer, it
     * gets no generated empty object, so callers must null-check this one.
     */
    public hh getAdEventManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->getAdEventManager()Lcom/facebook/ads/internal/hh;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->getAdEventManager()Lcom/facebook/ads/internal/hh;");
        hh __result = onGetAdEventManager();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->getAdEventManager()Lcom/facebook/ads/internal/hh;");
        return __result;
    }

    protected oh getCtaButton() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->getCtaButton()Lcom/facebook/ads/internal/oh;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Disabled path: returns an object made by DexBridge.generateEmptyObject for the oh
            // type instead of the ctaButton field.
            return (oh) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/oh;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->getCtaButton()Lcom/facebook/ads/internal/oh;");
        oh __result = onGetCtaButton();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->getCtaButton()Lcom/facebook/ads/internal/oh;");
        return __result;
    }

    protected ot getTitleDescContainer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->getTitleDescContainer()Lcom/facebook/ads/internal/ot;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Same disabled path as getCtaButton, but for the ot type.
            return (ot) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ot;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->getTitleDescContainer()Lcom/facebook/ads/internal/ot;");
        ot __result = onGetTitleDescContainer();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->getTitleDescContainer()Lcom/facebook/ads/internal/ot;");
        return __result;
    }

    /**
     * Base hook behind getTitleDescContainer. It returns the container created in the constructor.
     */
    protected ot onGetTitleDescContainer() {
        return titleDescContainer;
    }

    /**
     * The onBind* hooks, onRestoreState and onRefresh are empty here. Subclasses override them to
     * act on what the matching a(...) overloads or b() pass in.
     */
    public void onBindStateListener(ra adStateListener) {

    }

    public void onBindClickListener(rg adClickListener) {

    }

    public void onBindImpressionListener(ri adImpressionListener) {

    }

    public void onBindLoadListener(rk adLoadListener) {

    }

    public void onBindVisibilityListener(re visibilityListener) {

    }

    public void onRestoreState(Bundle savedInstanceState) {

    }

    public void onBindRequestListener(qy requestListener) {

    }

    public void onRefresh() {

    }

    /**
     * Read by onHandleAdEvent. When it returns true, the last flag passed to the title container
     * is always false.
     */
    public abstract boolean a();

    /**
     * Base event handling updates the title container first and then the button. It requires
     * adAsset and adAsset.a() to be non-null.
     */
    public void onHandleAdEvent(final ay adAsset, final String eventType, final double value, Bundle data) {
        // The last flag is true only when a() is false and value is strictly between 0 and 1. For
        // example, 0.5 gives true, while 0.0 or 1.0 gives false. Title and description come from
        // the asset's a() object, and the third argument is always null.
        titleDescContainer.a(adAsset.a().b(), adAsset.a().c(), null,
                false, !a() && value > 0.0 && value < 1.0);
        // Passes the asset's b() value and the event type to the button, with a fresh empty
        // HashMap on every call.
        ctaButton.a(adAsset.b(), eventType, new HashMap<>());
    }

    /**
     * Base hook behind getAdEventManager.
     */
    public hh onGetAdEventManager() {
        return adEventManager;
    }

    /**
     * Base hook behind getCtaButton.
     */
    protected oh onGetCtaButton() {
        return ctaButton;
    }

    /**
     * These default capabilities are read during construction (through e(), f(), c() and d(),
     * which subclasses override).
     * An override must not depend on its own subclass fields, because those are not yet
     * initialised when it runs.
     */
    public boolean onIsTitleBelowMedia() {
        return true;
    }

    protected boolean onIsCtaEnabled() {
        return true;
    }

    public boolean onHasVideo() {
        return true;
    }

    public boolean onIsPlayable() {
        return true;
    }

    /**
     * The base value of 0 equals what getExactMediaHeightIfAvailable returns while the SDK is
     * disabled.
     */
    public int onGetExactMediaHeightIfAvailable() {
        return 0;
    }

    /**
     * The base value of 0 equals what getExactMediaWidthIfAvailable returns while the SDK is
     * disabled.
     */
    public int onGetExactMediaWidthIfAvailable() {
        return 0;
    }

    private ox(oz ad, au baseAdConfig, boolean childContainerHasLimitedSpace, StartTimeStats startTimeStats) {
        // The view's Context is ad.a(). The button receives the same value, and the container gets
        // it back through getContext().
        super(ad.a());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Z)V");
        // Child views are only created while the SDK is enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ox;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;Z)V")) {
            return;
        }
        // Fields are assigned in this order: event manager, then button, then container. So c() or
        // d(), which run while the container is being built, can already read adEventManager and
        // ctaButton, but not titleDescContainer.
        this.adEventManager = ad.b();
        // e() (has video) and f() (playable) are virtual calls made from the superclass constructor.
        // Their values are fixed into the button at this point, so later changes to the overrides
        // do not affect it.
        this.ctaButton = new oh(ad.a(),
                e(),
                f(),
                "com.facebook.ads.interstitial.clicked",
                baseAdConfig,
                ad.b(),
                ad.c(),
                ad.e(),
                ad.f()
        );
        ViewUtils.generateViewId(this.ctaButton);
        // c() and d() are virtual calls made during construction, like e() and f(), and their
        // values are fixed into the container here.
        this.titleDescContainer = new ot(getContext(), baseAdConfig, childContainerHasLimitedSpace, c(), d());
        ViewUtils.generateViewId(this.titleDescContainer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapses to zero size while the SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        // While enabled, measuring is the normal RelativeLayout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The a(...) overloads route by argument type to a single hook each: Bundle to onRestoreState,
     * qy to onBindRequestListener, ra to onBindStateListener, re to onBindVisibilityListener, rg
     * to onBindClickListener, ri to onBindImpressionListener and rk to onBindLoadListener.
     */
    public void a(Bundle savedInstanceState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Landroid/os/Bundle;)V");
        onRestoreState(savedInstanceState);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Landroid/os/Bundle;)V");
    }

    public void a(qy adCompleteEvent) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/qy;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/qy;)V");
        onBindRequestListener(adCompleteEvent);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/qy;)V");
    }

    public void a(ra adStateListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ra;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ra;)V");
        onBindStateListener(adStateListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ra;)V");
    }

    public void a(re adViewListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/re;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/re;)V");
        onBindVisibilityListener(adViewListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/re;)V");
    }

    public void a(rg adClickListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/rg;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/rg;)V");
        onBindClickListener(adClickListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/rg;)V");
    }

    public void a(ri adImpressionListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ri;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ri;)V");
        onBindImpressionListener(adImpressionListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/ri;)V");
    }

    public void a(rk adEventListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/rk;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/rk;)V");
        onBindLoadListener(adEventListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->a(Lcom/facebook/ads/internal/rk;)V");
    }

    /**
     * Triggers onRefresh, which does nothing in this class.
     */
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->b()V");
        onRefresh();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->b()V");
    }

    /**
     * c(), d(), e() and f() return false while the SDK is disabled, whereas all four base hooks
     * return true. So a disabled SDK turns every one of these capabilities off.
     */
    protected boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->c()Z");
        boolean __result = onIsTitleBelowMedia();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->c()Z");
        return __result;
    }

    protected boolean d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->d()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->d()Z");
        boolean __result = onIsCtaEnabled();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->d()Z");
        return __result;
    }

    /**
     * Read by the constructor as the button's second argument.
     */
    protected boolean e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->e()Z");
        boolean __result = onHasVideo();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->e()Z");
        return __result;
    }

    /**
     * Read by the constructor as the button's third argument.
     */
    protected boolean f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->f()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->f()Z");
        boolean __result = onIsPlayable();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->f()Z");
        return __result;
    }

    /**
     * Returns 0 while the SDK is disabled. Because the base hook also returns 0, a caller cannot
     * tell these cases apart by value.
     */
    public int getExactMediaHeightIfAvailable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->getExactMediaHeightIfAvailable()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->getExactMediaHeightIfAvailable()I");
        int __result = onGetExactMediaHeightIfAvailable();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->getExactMediaHeightIfAvailable()I");
        return __result;
    }

    /**
     * Width counterpart of getExactMediaHeightIfAvailable, with the same 0 default on both paths.
     */
    public int getExactMediaWidthIfAvailable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ox;->getExactMediaWidthIfAvailable()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ox;->getExactMediaWidthIfAvailable()I");
        int __result = onGetExactMediaWidthIfAvailable();
        instance.stopMeasure("Lcom/facebook/ads/internal/ox;->getExactMediaWidthIfAvailable()I");
        return __result;
    }
}
