/*
 * Runs an interstitial screen built around a qc view and reports what happens on it. The start
 * method registers callback e with the activity resolver, builds f with a nested listener of type
 * a, adds f, hides b and calls f.c(). Later b, b_ and a() forward to f, so start must run before
 * them. Listener a writes the host's flag g, which e reads, through instrumented static accessors.
 * Every override is wrapped the same way: it logs, checks through DexBridge that the SDK is
 * enabled, times the call with StartTimeStats, and then runs its safedk_ body.
 */
package com.facebook.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ms extends mu {
  /**
   * Set to true only by the listener's b() through access$7400; callback e returns its negation.
   */
  private boolean g;
  /**
   * Created in the start method; b, b_ and a() dereference it without a null check, so they depend
   * on start having run first.
   */
  private qc f;
  /**
   * Registered with the activity resolver during start; because it reads g through access$7300, it
   * returns true both while g is false and whenever the SDK is disabled.
   */
  private ec.c e = new ec.c() {
    @Override
    public boolean a() {
      return !ms.access$7300(ms.this);
    }
  };

  /**
   * Stores the flag and returns the stored value, mirroring an assignment expression.
   */
  static boolean safedk_ms_a_903875a3bead04896c66ba99144f0abc(ms host, boolean value) {
    host.g = value;
    return value;
  }

  static boolean safedk_ms_a_cd14ca1aebf9daea48b83ad40e07a570(ms host) {
    return host.g;
  }

  static qc safedk_ms_b_f7fba76ec45b42cd62e7d8e4d941c973(ms host) {
    return host.f;
  }

  /**
   * Opens timing only when the SDK is enabled; the public constructor closes it after this body
   * runs.
   */
  private ms(Context context, hh adConfig,
                            ax ad,
                            mg.a audienceNetworkListener,
                            StartTimeStats startTimeStats) {
    super(context, adConfig, audienceNetworkListener, ad);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/mg$a;)V");
    DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ms;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/mg$a;)V");
  }
  public ms(Context context, hh adConfig,
                            ax ad,
                            mg.a audienceNetworkListener) {
    this(
        context,
        adConfig,
        ad,
        audienceNetworkListener,
        StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/mg$a;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ms;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/mg$a;)V");
  }
  /**
   * The saved state is ignored; nothing is restored here.
   */
  public void safedk_ms_a_a1d202858349146127220f35eed23ca2(Bundle savedInstanceState) {

  }
/**
 * Order matters: f needs the resolver's activity and a listener that points back to this host, and
 * f must be added to the layout before f.c() is called.
 */
public void safedk_ms_a_2ff13406c38bff0c966f3092b06ae342(Intent intent, Bundle savedInstanceState, ec activityResolver) {
    super.a(activityResolver);
    activityResolver.a(e);
    final bb settings = bb.a(c);
    // The secondary-page flag is true for any positive count, for example 2, and false for 0.
    final boolean hasSecondaryPage = settings.f().d()> 0;
    f = new qc(activityResolver.i(), settings,
            getAdEventManager(), getAudienceNetworkListener(),
            new ms.a(activityResolver.i(), this,
                    c, getAdEventManager(),
                    getAudienceNetworkListener()), hasSecondaryPage, true);
    a(f, true, 1);
    // Hides the view b inherited from the superclass so that only f is visible.
    b.setVisibility(View.GONE);
    f.c();
}
/**
 * The fullscreen argument is ignored; the call goes straight to f.
 */
public void safedk_ms_b_e4e90a331dc2b341ec3760747e0a05eb(boolean isFullscreen) {
    f.d();
}
public void safedk_ms_b__e96b082587522baaebb0dbe7992c2813(boolean isFullscreen) {
    f.e();
}
public void safedk_ms_a_6e904c586231d330c87404d2621ab1cf() {
    // Superclass teardown runs first, then impression data is sent for an ad with a non-empty
    // c.c(), and f.f() runs last.
    super.a();
    if (!TextUtils.isEmpty(c.c())) {
        oa adWebView = f.getAdWebView();
        sy viewabilityChecker = null;
        le touchDataRecorder = null;
        if (adWebView != null) {
            viewabilityChecker = adWebView.getViewabilityChecker();
        }
        if (adWebView != null) {
            touchDataRecorder = adWebView.getTouchDataRecorder();
        }
        Map<String, String> extraData = new HashMap<String, String>();
        // Viewability and touch entries are added only when the web view supplied a checker;
        // otherwise a_4.l gets an empty map.
        if (viewabilityChecker != null) {
            viewabilityChecker.a(extraData);
            extraData.put("touch",
                    ks.a(touchDataRecorder.e()));
        }
        a_4.l(c.c(), extraData);
    }
    f.f();
}
    // Instrumented accessors used by the nested listener classes
    static boolean access$7300(ms host) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->a(Lcom/facebook/ads/internal/ms;)Z");
        // With the SDK disabled this reports false, which makes callback e answer true.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->a(Lcom/facebook/ads/internal/ms;)Z");
        boolean result = safedk_ms_a_cd14ca1aebf9daea48b83ad40e07a570(host);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->a(Lcom/facebook/ads/internal/ms;)Z");
        return result;
    }
    static boolean access$7400(ms host, boolean value) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->a(Lcom/facebook/ads/internal/ms;Z)Z");
        // With the SDK disabled the flag is not written and false is returned.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->a(Lcom/facebook/ads/internal/ms;Z)Z");
        boolean result = safedk_ms_a_903875a3bead04896c66ba99144f0abc(host, value);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->a(Lcom/facebook/ads/internal/ms;Z)Z");
        return result;
    }
    static qc access$7500(ms host) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->b(Lcom/facebook/ads/internal/ms;)Lcom/facebook/ads/internal/qc;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled the listener works on an empty qc object from DexBridge
            // instead of the host's f.
            return (qc) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qc;");
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->b(Lcom/facebook/ads/internal/ms;)Lcom/facebook/ads/internal/qc;");
        qc result = safedk_ms_b_f7fba76ec45b42cd62e7d8e4d941c973(host);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->b(Lcom/facebook/ads/internal/ms;)Lcom/facebook/ads/internal/qc;");
        return result;
    }
@Override
    public void a(Bundle savedInstanceState) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->a(Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->a(Landroid/os/Bundle;)V");

                safedk_ms_a_a1d202858349146127220f35eed23ca2(savedInstanceState);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->a(Landroid/os/Bundle;)V");
    }
    @Override
    public void a(Intent intent, Bundle savedInstanceState, ec activityResolver) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");

                safedk_ms_a_2ff13406c38bff0c966f3092b06ae342(intent, savedInstanceState, activityResolver);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
    }
    @Override
    public void b(boolean isFullscreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->b(Z)V");
        // With the SDK disabled, b and b_ fall back to the superclass rather than touching f.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b(isFullscreen);
        } else {

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->b(Z)V");
            safedk_ms_b_e4e90a331dc2b341ec3760747e0a05eb(isFullscreen);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->b(Z)V");
    }
    }
    @Override
    public void b_(boolean isFullscreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->b_(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b_(isFullscreen);
        } else {

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->b_(Z)V");
            safedk_ms_b__e96b082587522baaebb0dbe7992c2813(isFullscreen);
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->b_(Z)V");
    }
    }
    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ms;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
        } else {

StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ms;->a()V");
            safedk_ms_a_6e904c586231d330c87404d2621ab1cf();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ms;->a()V");
    }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero size when the SDK is disabled hides the whole screen.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    /**
     * Listener for f's events: it holds the activity, host and app listener through weak
     * references so that it does not keep them alive, and each callback checks get() before use;
     * the ad and event manager are held strongly.
     */
    static class a implements qc.c {
    private final WeakReference<Activity> a;
    private final ax c;
    private final WeakReference<ms> b;
    private final WeakReference<mg.a> e;
    private final hh d;
    a(
            Activity activity,
            ms host,
            ax ad,
            hh eventManager,
            mg.a listener) {
        this.a = new WeakReference<>(activity);
        this.b = new WeakReference<>(host);
        this.c = ad;
        this.d = eventManager;
        this.e = new WeakReference<>(listener);
    }

    /**
     * Sends an impression only for an ad with a non-empty c.c(): the checker fills the map, a
     * touch entry is added, the map goes to d, and the app listener is notified if it still
     * exists.
     */
    @Override
    public void a(sy viewabilityChecker,
                               le touchDataRecorder) {
        final Map<String, String> extraData = new HashMap<String, String>();
        if (!TextUtils.isEmpty(c.c())) {
            viewabilityChecker.a(extraData);
            extraData.put("touch",
                    ks.a(touchDataRecorder.e()));
            d.a(c.c(), extraData);
            if (e.get()!=null) {
                e.get().a("com.facebook.ads.interstitial.impression.logged");
            }
        }
    }

    @Override
    public void b_() {
    }

    @Override
    public void b() {
        if (b.get() != null) {
            ms.access$7400(b.get(), true);
        }
    }

    /**
     * Does nothing unless the host, f's web view and the app listener are all still reachable.
     */
    @Override
    public void a(boolean enabled) {
        if (b.get() != null && ms.access$7500(b.get()).getAdWebView() != null && e.get()!=null) {
            oa adWebView = ms.access$7500(b.get()).getAdWebView();
            Context context = b.get().getContext();
            mg.a listener = e.get();
            oh actionView = new oh(context , true, false,
                    "com.facebook.ads.interstitial.clicked",
                    c.b().a(), d,
                    listener, adWebView.getViewabilityChecker(),
                    adWebView.getTouchDataRecorder());
            // c.d() must hold at least one element; the first one is cast to ay and supplies the
            // click target.
            ay adAsset = (ay) c.d().get(0);
            actionView.a(adAsset.b(),
                    c.c(), new HashMap<String, String>());
            // The enabled argument is inverted before it reaches the action view, and performClick
            // then runs the click at once.
            actionView.setActionEnabled(!enabled);
            actionView.performClick();
        }
    }

    @Override
    public void c() {
        e();
    }
    @Override
    public void d() {
        if (e.get()!=null) {
            e.get().a("com.facebook.ads.interstitial.error");
        }
        e();
    }

    /**
     * Finishes the activity only if it has not been collected; otherwise it does nothing.
     */
    private void e() {
        if (a.get() != null) {
            a.get().finish();
        }
    }
}
}
