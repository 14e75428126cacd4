/*
 * Turns an action into a clickable labelled view. Callers pass an av whose b() becomes the label
 * and whose a() becomes the target uri; setup installs an inner listener a, and on click that
 * listener checks le and gy, may route through ko.a with two dialog listeners, then builds an
 * ActionRequest through d.a and executes it. b(...) skips the listener and builds and opens a
 * request at once. The listener holds its owner only through a WeakReference and reads the owner's
 * fields through the static access$ methods. The wrapper methods check DexBridge.isSDKEnabled for
 * this package and, when it is off, return early, return false or null, or measure at zero size;
 * otherwise most of them run a safedk_-prefixed body between StartTimeStats start and stop calls.
 */
package com.facebook.ads.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Action button implementation
 */
public class oh extends oj {

    /**
     * Listener from the last setup that passed its checks. It stays null until then, so the
     * setters and a() guard against null; a later setup that hides the view leaves the previous
     * listener in place.
     */
    @Nullable
    private a e;

    /**
     * Passed to d.a for every request and handed to the listener for its event calls. When it is
     * null, setup hides the view instead of installing a listener.
     */
    @Nullable
    private hh f;

    /**
     * Optional. After a click runs without an exception, the listener passes the constructor
     * placement id b to its a(...) method.
     */
    @Nullable
    private mg.a g;

    /**
     * Placement id from the constructor, read by the listener through access$7800. The string
     * passed to the setup methods is separate and becomes the listener's own b.
     */
    private String b;

    /**
     * Its a(Map) is applied to the extras before each request is built, both in b(...) and in the
     * click path.
     */
    private sy c;

    /**
     * Supplies the touch value through e(), and the checks a(Context) and b() that the listener
     * uses to gate clicks.
     */
    private le d_4;

    /**
     * Delegates with the shared StartTimeStats instance, then stops the constructor measure that
     * the private constructor started through startMeasureIfSDKEnabled.
     */
    public oh(Context context, boolean useCache, boolean disableNativeBrowser, String placementId, au adSize, @Nullable hh adDataSource, @Nullable mg.a adEventLister, sy paramsBuilder, le touchDataProvider) {
        this(context, useCache, disableNativeBrowser, placementId, adSize, adDataSource, adEventLister, paramsBuilder, touchDataProvider, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/oh;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
    }

    private oh(Context context, boolean useCache, boolean disableNativeBrowser, String placementId, au adSize, @Nullable hh adDataSource, @Nullable mg.a adEventLister, sy paramsBuilder, le touchDataProvider, final StartTimeStats startTimeStats) {
        // The super call must come first in a Java constructor, so the view is built even when the
        // check below fails.
        super(context, useCache, disableNativeBrowser, adSize);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
        // When this returns false, every field keeps its default of null, so f is null and any
        // later setup hides the view.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/oh;-><init>(Landroid/content/Context;ZZLjava/lang/String;Lcom/facebook/ads/internal/au;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V")) {
            return;
        }
        this.f = adDataSource;
        this.g = adEventLister;
        this.b = placementId;
        this.c = paramsBuilder;
        this.d_4 = touchDataProvider;
    }

    /**
     * Sets up the view with no completion callback. contextualData becomes the listener's b, the
     * string later passed as layout to d.a.
     */
    public void a(av actionInfo, String contextualData, Map<String, String> extra) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;)V");
        // When the SDK is disabled the call is dropped silently and no measure is started.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;)V");
        safedk_oh_a_a1656813721075c7ae45829a69e2d564(actionInfo, contextualData, extra);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;)V");
    }

    public void safedk_oh_a_a1656813721075c7ae45829a69e2d564(av actionInfo, String contextualData, Map<String, String> extra) {
        // actionInfo.b() is the label and actionInfo.a() is the uri, matching the parameter order
        // of the private a.
        a(actionInfo.b(), actionInfo.a(), contextualData, extra, null);
    }

    /**
     * Shows the action's label and sets up its click listener.
     *
     * @param callback notified after a click has run the action
     */
    public void a(av actionInfo, String contextualData, Map<String, String> extra, @Nullable b callback) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/oh$b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/oh$b;)V");
        safedk_oh_a_5f65a3e8e612552fad0862205bffbf99(actionInfo, contextualData, extra, callback);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/oh$b;)V");
    }

    public void safedk_oh_a_5f65a3e8e612552fad0862205bffbf99(av actionInfo, String contextualData, Map<String, String> extra, b callback) {
        // Same setup as the three-argument form, but the callback is stored on the new listener
        // and runs after each click that completes.
        a(actionInfo.b(), actionInfo.a(), contextualData, extra, callback);
    }

    /**
     * Creates the request for the action right away, with the current touch data.
     */
    public void b(av actionInfo, String contextualData, Map<String, String> extra) {
        // Nothing is shown or installed here; the request is made and opened in this one call.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->b(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->b(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;)V");
        safedk_oh_b_5262e48e91536df04a1daaab3e8bb3ff(actionInfo, contextualData, extra);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->b(Lcom/facebook/ads/internal/av;Ljava/lang/String;Ljava/util/Map;)V");
    }

    public void safedk_oh_b_5262e48e91536df04a1daaab3e8bb3ff(av actionInfo, String contextualData, Map<String, String> extra) {
        // Unlike the click path, this skips the le and gy checks and passes false for both the
        // enabled and the in-app-browser flags.
        Uri uri = Uri.parse(actionInfo.a());
        // c.a runs before the put, so the touch entry is written last and replaces any touch key
        // already in extra. extra must therefore be a mutable map.
        c.a(extra);
        extra.put("touch", ks.a(d_4.e()));
        ActionRequest action = a(uri, contextualData, extra, false, false);
        // a returns null when the SDK is disabled or d.a yields nothing; in that case nothing
        // opens. openLinkUrl is used here, not execute as in the listener.
        if (action != null) {
            action.openLinkUrl();
        }
    }

    /**
     * Sets the enabled flag that the click listener passes on when it creates the request.
     */
    public void setActionEnabled(boolean enabled) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->setActionEnabled(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oh;->setActionEnabled(Z)V");
        safedk_oh_setActionEnabled_d02f9e1ab1c9e10d845410863c20760a(enabled);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->setActionEnabled(Z)V");
    }

    public void safedk_oh_setActionEnabled_d02f9e1ab1c9e10d845410863c20760a(boolean enabled) {
        // Before any setup has installed a listener, the flag is dropped rather than kept for
        // later. A new listener always starts enabled.
        if (e != null) {
            e.a(enabled);
        }
    }

    public void setIsInAppBrowser(boolean isInAppBrowser) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->setIsInAppBrowser(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oh;->setIsInAppBrowser(Z)V");
        safedk_oh_setIsInAppBrowser_f2852fb6b299f0fe06e88b42fc60595b(isInAppBrowser);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->setIsInAppBrowser(Z)V");
    }

    public void safedk_oh_setIsInAppBrowser_f2852fb6b299f0fe06e88b42fc60595b(boolean isInAppBrowser) {
        // Same as the enabled flag: it is lost if no listener exists yet, and a new listener
        // starts with false.
        if (e != null) {
            e.b(isInAppBrowser);
        }
    }

    /**
     * True if the click listener exists and its enabled flag is set
     */
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/oh;->a()Z");
        boolean enabled = safedk_oh_a_4a3a8eb291fe8ce34e6c33860ed893b7();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a()Z");
        return enabled;
    }

    public boolean safedk_oh_a_4a3a8eb291fe8ce34e6c33860ed893b7() {
        // With no listener this reports false, even though a newly built listener starts enabled.
        if (e != null) {
            return e.a();
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure must record a size through setMeasuredDimension before returning, or the view
        // system throws IllegalStateException. Recording 0x0 makes the view take no space while
        // super is skipped.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0,0);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Creates a request for the given uri; null if none is created or the SDK is disabled.
     */
    @Nullable
    private ActionRequest a(Uri uri, String layout, Map<String, String> extra, boolean actionEnabled, boolean isInAppBrowser) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a(Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;ZZ)Lcom/facebook/ads/internal/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->a(Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;ZZ)Lcom/facebook/ads/internal/c;");
        ActionRequest action = safedk_oh_a_6e1ff5f383d377dc30a84beae8e585ab(uri, layout, extra, actionEnabled, isInAppBrowser);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a(Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;ZZ)Lcom/facebook/ads/internal/c;");
        return action;
    }

    @Nullable
    private ActionRequest safedk_oh_a_6e1ff5f383d377dc30a84beae8e585ab(Uri uri, String layout, Map<String, String> extra, boolean actionEnabled, boolean isInAppBrowser) {
        // The owner's context and f go with every request. layout is the setup string, not the
        // constructor placement id.
        return d.a(getContext(), f, layout, uri, extra, actionEnabled, isInAppBrowser);
    }

    /**
     * Shows the label and sets up the click listener, or hides the view when the label,
     * the uri or f is missing.
     */
    private void a(String label, String uri, String placementId, Map<String, String> extra, @Nullable b callback) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/oh$b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/oh$b;)V");
        safedk_oh_a_4b23e97f1f4debc389ffffb02e826b59(label, uri, placementId, extra, callback);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/facebook/ads/internal/oh$b;)V");
    }

    private void safedk_oh_a_4b23e97f1f4debc389ffffb02e826b59(String label, String uri, String placementId, Map<String, String> extra, b callback) {
        // Example: the label "Install" with an empty uri sets the view to GONE. The text and any
        // earlier click listener are left as they were.
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(uri) || f == null) {
            setVisibility(GONE);
            return;
        }

        // A new listener is built for each setup. Flags set earlier through setActionEnabled or
        // setIsInAppBrowser are reset to enabled=true and isInAppBrowser=false.
        e = new a(uri, placementId, extra, this);
        e.a(callback);
        setText(label);
        // Replaces the listener from any earlier setup. The view keeps this one until the next
        // setup that passes the checks.
        setOnClickListener(e);
    }

    /**
     * Plain field getters with no SDK check. The access$ wrappers below call them, and the
     * listener reads the owner's state only through those wrappers.
     */
    static le safedk_oh_a_40154b4799d757ab17a8fab3f2ee55ba(oh owner) {
        return owner.d_4;
    }

    static ActionRequest safedk_oh_a_73ec73bc4e0d6e7becfb587ea42812e2(oh owner, Uri uri, String layout, Map extra, boolean actionEnabled, boolean isInAppBrowser) {
        return owner.a(uri, layout, extra, actionEnabled, isInAppBrowser);
    }

    static hh safedk_oh_b_27d72a7fda979e8e755d3cdc9af62cc9(oh owner) {
        return owner.f;
    }

    static sy safedk_oh_c_db071b24c66d7a6803c82ba2581e3f56(oh owner) {
        return owner.c;
    }

    static mg.a safedk_oh_d_bfd3492ba3fbd2496d953e41332830e3(oh owner) {
        return owner.g;
    }

    static String safedk_oh_e_d058b3e3534b6b7f5afc5429d8803c39(oh owner) {
        return owner.b;
    }

    // Accessors used by the click listener; each returns null (or an empty value) while the SDK is disabled.
    static ActionRequest access$7300(oh owner, Uri uri, String layout, Map extra, boolean actionEnabled, boolean isInAppBrowser) {
        // Goes through the private a, so the SDK state is checked a second time there. The
        // listener executes the result only when it is non-null.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/oh;Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;ZZ)Lcom/facebook/ads/internal/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/oh;Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;ZZ)Lcom/facebook/ads/internal/c;");
        ActionRequest action = safedk_oh_a_73ec73bc4e0d6e7becfb587ea42812e2(owner, uri, layout, extra, actionEnabled, isInAppBrowser);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/oh;Landroid/net/Uri;Ljava/lang/String;Ljava/util/Map;ZZ)Lcom/facebook/ads/internal/c;");
        return action;
    }

    static le access$7400(oh owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/le;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/le;");
        le touchDataProvider = safedk_oh_a_40154b4799d757ab17a8fab3f2ee55ba(owner);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->a(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/le;");
        return touchDataProvider;
    }

    static hh access$7500(oh owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->b(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/hh;");
        // The listener calls this twice per event report and checks the first result for null,
        // which covers the disabled case.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->b(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/hh;");
        hh adDataSource = safedk_oh_b_27d72a7fda979e8e755d3cdc9af62cc9(owner);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->b(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/hh;");
        return adDataSource;
    }

    static sy access$7600(oh owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->c(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/sy;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->c(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/sy;");
        sy paramsBuilder = safedk_oh_c_db071b24c66d7a6803c82ba2581e3f56(owner);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->c(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/sy;");
        return paramsBuilder;
    }

    static mg.a access$7700(oh owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->d(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/mg$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A null return here makes the listener skip its event report.
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->d(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/mg$a;");
        mg.a eventListener = safedk_oh_d_bfd3492ba3fbd2496d953e41332830e3(owner);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->d(Lcom/facebook/ads/internal/oh;)Lcom/facebook/ads/internal/mg$a;");
        return eventListener;
    }

    static String access$7800(oh owner) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/oh;->e(Lcom/facebook/ads/internal/oh;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/oh;->e(Lcom/facebook/ads/internal/oh;)Ljava/lang/String;");
        String placementId = safedk_oh_e_d058b3e3534b6b7f5afc5429d8803c39(owner);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/oh;->e(Lcom/facebook/ads/internal/oh;)Ljava/lang/String;");
        return placementId;
    }

    /**
     * Handles click interactions for the action view
     */
    static class a implements View.OnClickListener {

        /**
         * Target uri string, parsed into a Uri at click time rather than at setup. Setup has
         * already rejected an empty value.
         */
        final String d;

        /**
         * The string passed as the third argument of setup. It is sent with c to the hh event
         * calls and used as layout for d.a.
         */
        final String b;

        /**
         * Completion callback. b() runs after the request step, whether or not a request was
         * built, unless an exception was thrown before it.
         */
        @Nullable
        b g;

        /**
         * The caller's own map object, not a copy. Each click writes touch, and possibly
         * is_two_step, into it, and those entries persist across clicks.
         */
        final Map<String, String> c;

        /**
         * Weak, so the listener does not keep the view alive. onClick returns early once the
         * reference has been cleared.
         */
        final WeakReference<oh> a_4;

        /**
         * In-app browser flag, false until it is set. It is passed to the request as
         * isInAppBrowser.
         */
        boolean f;

        /**
         * Enabled flag, starting true. It does not block clicks; it is only passed to d.a as
         * actionEnabled.
         */
        boolean e = true;

        a(String url, String placementId, Map<String, String> params, oh owner) {
            this.d = url;
            this.b = placementId;
            this.c = params;
            this.a_4 = new WeakReference<>(owner);
        }

        void a(@Nullable b callback) {
            this.g = callback;
        }

        void a(boolean enabled) {
            this.e = enabled;
        }

        void b(boolean isInAppBrowser) {
            this.f = isInAppBrowser;
        }

        boolean a() {
            return e;
        }

        @Override
        public void onClick(final View view) {
            final oh adView = a_4.get();
            if (adView == null) {
                return;
            }

            // When le.a(context) is true the action does not run; only hh.i(b, c) is reported, if
            // f is present.
            if (!oh.access$7400(adView).a(adView.getContext())) {
                // When gy.e is true the click goes through ko.a with two DialogInterface listeners
                // instead of running directly.
                boolean isDeviceLocked = gy.e(adView.getContext());
                if (isDeviceLocked) {
                    if (oh.access$7500(adView) != null) {
                        // Reported before ko.a is called, so it happens whichever listener ko.a
                        // later triggers.
                        oh.access$7500(adView).j(b, c);
                    }
                    // The first listener marks the extras and runs the action. The second only
                    // reports hh.k(b, c) and runs nothing.
                    ko.a(
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag stays in the shared map, so later clicks also carry
                                    // is_two_step=true, even those that skip ko.a.
                                    c.put("is_two_step", "true");
                                    a(adView);
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (oh.access$7500(adView) != null) {
                                        oh.access$7500(adView).k(b, c);
                                    }
                                }
                            },
                            kh.a());
                } else {
                    // In this branch neither le.a nor gy.e returned true, so the action runs
                    // without the ko.a step.
                    a(adView);
                }
            } else {
                if (oh.access$7500(adView) != null) {
                    oh.access$7500(adView).i(b, c);
                }
            }
        }

        private void a(oh adView) {
            // Example: if gy.k returns true and le.b() returns false, the method returns here
            // before any extras change, so no request, callback or event report happens.
            boolean isDeviceUnlocked = gy.k(adView.getContext());
            if (isDeviceUnlocked && !oh.access$7400(adView).b()) {
                return;
            }

            try {
                Uri uri = Uri.parse(d);
                // Order matters: sy.a runs first, then touch is overwritten with the current
                // le.e() value, so each click carries the latest touch data.
                oh.access$7600(adView).a(c);
                c.put("touch", ks.a(oh.access$7400(adView).e()));
                // this.e and f go in as the actionEnabled and isInAppBrowser flags, and b is used
                // as layout.
                ActionRequest action = oh.access$7300(adView, uri, b, c, this.e, f);
                if (action != null) {
                    // A null request means the SDK is disabled or d.a built nothing; the callback
                    // and event report below still run in that case.
                    action.execute();
                }
                if (g != null) {
                    g.b();
                }

                if (oh.access$7700(adView) != null) {
                    // Reports the owner's constructor placement id, not the listener's b.
                    oh.access$7700(adView).a(oh.access$7800(adView));
                }
            } catch (ActivityNotFoundException e) {
                Log.e(String.valueOf(oh.class), "Error while opening " + d, e);
            } catch (Exception e) {
                Log.e(String.valueOf(oh.class), "Error executing action", e);
            }
        }
    }

    /**
     * Mechanism for receiving callback when an action finishes executing
     */
    public interface b {

        /**
         * Called after an action executes
         */
        void b();
    }
}
