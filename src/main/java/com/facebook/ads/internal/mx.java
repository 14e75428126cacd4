/*
 * A RelativeLayout that hosts an ad content view inside an activity reached through an ec host,
 * and reports lifecycle and content events to the listener in h as AdEvents strings. Most entry
 * points are thin wrappers: they log, return early when DexBridge reports the SDK disabled, and
 * otherwise time a matching safedk_ body with StartTimeStats. The Intent/Bundle/ec entry point
 * sets things up: it records the host, saves and overrides the activity orientation, then creates
 * and starts the qc child in l, which later callbacks use. The no-argument a() reverses that
 * setup, sends a viewability report and clears h, g and f, while b() marks completion and fires an
 * end URL on executor i.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@TargetApi(16)
public class mx extends RelativeLayout implements mg, qc.c {

  /**
   * Context from the constructor; teardown nulls it, after which the setup method does nothing.
   */
  @Nullable private Context f;
  /**
   * Receives every AdEvents string this view emits; the overlay and the end-URL callback capture
   * whatever it holds when they are created.
   */
  @Nullable private mg.a h;
  /**
   * Host saved during setup so teardown can unregister j and restore the activity orientation.
   */
  @Nullable private ec g;
  /**
   * Executor that runs the end-URL task started in b().
   */
  private Executor i = kx.b;
  /**
   * Registered with the host during setup and removed in teardown; it answers the negation of m
   * through access$7300, so it returns true until b() sets m, and also while the SDK gate reports
   * disabled, because access$7300 then returns false.
   */
  private ec.c j = new ec.c() {

    @Override
    public boolean a() {
      return !mx.access$7300(mx.this);
    }
  };
  /**
   * Set only by b(); read through access$7300 by j.
   */
  private boolean m;
  /**
   * Activity orientation saved before setup overrides it, restored in teardown.
   */
  private int e;
  /**
   * Set by a(boolean); b() sends the overlay's end report only when it is true.
   */
  private boolean k;
  /**
   * Taken from adDataModel.j().k(); its f() picks the orientation forced during setup.
   */
  private ba c;
  private qc l;
  private ao d;
  /**
   * Built lazily on the first a(sy, le) call and reused afterwards.
   */
  private af n;
  private bd b;
  /**
   * Event logger; teardown sends the viewability report through its l method.
   */
  private hh a;

  /**
   * Passes the StartTimeStats instance only to reach the private overload; the measurement is
   * stopped here after that constructor returns.
   */
  public mx(Context context, hh eventLogger, mg.a listener, bd adDataModel) {
    this(context, eventLogger, listener, adDataModel, StartTimeStats.getInstance());
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/bd;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/mx;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/bd;)V");
  }

  private mx(Context context, hh eventLogger, mg.a listener, bd adDataModel, StartTimeStats startTimeStats) {
    super(context);
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/bd;)V");
    // Without the SDK enabled the view stays uninitialized.
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/mx;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/mg$a;Lcom/facebook/ads/internal/bd;)V")) {
      return;
    }
    this.f = context;
    this.h = listener;

    this.a = eventLogger;
    this.b = adDataModel;
    this.c = adDataModel.j().k();
    this.d = adDataModel.i();

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes no space while the SDK is disabled.
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void a(boolean enabled) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a(Z)V");
    safedk_mx_a_63bf78e84085564f500b41707ee0b320(enabled);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a(Z)V");
  }

  /**
   * Builds a fresh overlay for the current web view, sends it the data model's h() and a() values
   * with an empty map, enables its action only when enabled is false, then clicks it.
   */
  public void safedk_mx_a_63bf78e84085564f500b41707ee0b320(boolean enabled) {
    // Set before the web-view check, so even when this returns early a later b() still sends the
    // overlay end report if a web view exists by then.
    k = true;
    oa adWebView = l.getAdWebView();

    if (adWebView == null) {
      return;
    }

    oh overlayView = a(adWebView);

    overlayView.a(b.h(), b.a(), new HashMap<String, String>());
    overlayView.setActionEnabled(!enabled);
    overlayView.performClick();
  }

  public void setListener(mg.a listener) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
    safedk_mx_setListener_133a5873ff1e8706ab736ca78a8a7849(listener);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->setListener(Lcom/facebook/ads/internal/mg$a;)V");
  }

  /**
   * Only future captures see the new listener; an overlay or end-URL callback made earlier keeps
   * the old one.
   */
  public void safedk_mx_setListener_133a5873ff1e8706ab736ca78a8a7849(mg.a listener) {
    this.h = listener;
  }

  @Override
  public void a(Intent intent, Bundle savedInstanceState, ec activityHost) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
    safedk_mx_a_70be9f09a16fa5c072aff57980e2bd70(intent, savedInstanceState, activityHost);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
  }

  public void safedk_mx_a_70be9f09a16fa5c072aff57980e2bd70(Intent intent, Bundle savedInstanceState, final ec activityHost) {
    // After teardown both are null, so calling setup again returns here without registering j or
    // adding a child.
    if (h == null || f == null) {
      return;
    }

    g = activityHost;
    activityHost.a(j);

    Activity activity = activityHost.i();
    // Saved before the switch changes it so teardown can restore it.
    e = activity.getRequestedOrientation();

    // Only these three values change the orientation; any other value leaves the activity as it
    // was.
    switch (c.f()) {
      case UNSPECIFIED:
        mf.a(activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        break;
      case PORTRAIT:
        mf.a(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;
      case LANDSCAPE:
        mf.a(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        break;
    }

    // This view is passed as the qc.c callback, so the child's events come back to the overridden
    // methods below.
    qc adContentView = new qc(f, bb.a(b), a, h, this, true, false);

    l = adContentView;
    if (adContentView != null) {
      addView(adContentView);
    }

    // The listener gets this view before the child's c() is called.
    h.a(this);
    adContentView.c();
  }

  @Override
  public void a(Bundle savedInstanceState) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a(Landroid/os/Bundle;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a(Landroid/os/Bundle;)V");
    safedk_mx_a_653916afd11fb88cbae5d8b9f174f03f(savedInstanceState);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a(Landroid/os/Bundle;)V");
  }

  public void safedk_mx_a_653916afd11fb88cbae5d8b9f174f03f(Bundle savedInstanceState) {
  }

  @Override
  public void b_() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->b_()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->b_()V");
    safedk_mx_b__8b311a0df7e2d5d439f23103f33a712b();
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->b_()V");
  }

  public void safedk_mx_b__8b311a0df7e2d5d439f23103f33a712b() {

  }

  @Override
  public void b() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->b()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->b()V");
    safedk_mx_b_ff3fb8ea5000368d10a5816215bebaa1();
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->b()V");
  }

  public void safedk_mx_b_ff3fb8ea5000368d10a5816215bebaa1() {
    // Makes j return false from now on.
    m = true;

    String url = b.k().a();
    // No request is made without a context or when the end URL is null or empty.
    if (f != null && !TextUtils.isEmpty(url)) {
      HashMap<String, String> extraParams = new HashMap<>();
      lu urlTask = new lu(f, extraParams);
      // The callback holds the listener weakly, so a pending request doesn't keep it reachable;
      // results arrive as END_PING_SENT or END_PING_FAILED.
      urlTask.a(new mx.a(new WeakReference<>(h)));
      FacebookAudienceNetworkThreadBridge.asyncTaskExecuteOnExecutor(urlTask, i, new String[] { url });
    }

    if (h != null) {
      // Sent whether or not an end URL exists.
      h.a(AdEvents.AD_COMPLETE.getValue(), new qy(0, 0));
    }


    oa adWebView = l.getAdWebView();
    // k is only true after a(boolean), so a completion with no prior overlay click sends no
    // overlay end report.
    if (k && adWebView != null) {
      oh overlayView = a(adWebView);
      overlayView.b(b.h(), b.a(), new HashMap<String, String>());
    }
  }

  @Override
  public void b_(boolean focusLost) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->b_(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->b_(Z)V");
    safedk_mx_b__372e3531bcb39fc07986105e13d2613e(focusLost);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->b_(Z)V");
  }

  public void safedk_mx_b__372e3531bcb39fc07986105e13d2613e(boolean focusLost) {
    l.e();
  }

  @Override
  public void b(boolean visible) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->b(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->b(Z)V");
    safedk_mx_b_3de4d275b0c8d514e52bf06e6cfc8868(visible);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->b(Z)V");
  }

  public void safedk_mx_b_3de4d275b0c8d514e52bf06e6cfc8868(boolean visible) {
    l.d();
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->onWindowFocusChanged(Z)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      super.onWindowFocusChanged(hasWindowFocus);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->onWindowFocusChanged(Z)V");
    safedk_mx_onWindowFocusChanged_5a3ffbddb7d5bed278d62065a4e249e7(hasWindowFocus);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->onWindowFocusChanged(Z)V");
  }

  /**
   * super runs first so the framework sees the focus change even when the web view is missing.
   */
  public void safedk_mx_onWindowFocusChanged_5a3ffbddb7d5bed278d62065a4e249e7(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);

    if (l.getAdWebView() == null) {
      return;
    }

    // Goes through the gated wrappers rather than the bodies: gaining focus ends in l.d(), losing
    // it in l.e(), each with its own timing.
    if (hasWindowFocus) {
      b(false);
    } else {
      b_(false);
    }
  }

  @Override
  public void c() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->c()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->c()V");
    safedk_mx_c_f46d070ca6b127fece64ae77196265eb();
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->c()V");
  }

  public void safedk_mx_c_f46d070ca6b127fece64ae77196265eb() {
    if (h != null) {
      h.a(AdEvents.DISMISSED.getValue());
    }
  }

  @Override
  public void d() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->d()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->d()V");
    safedk_mx_d_e135e22e81c20b5049341c0073e3a018();
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->d()V");
  }

  public void safedk_mx_d_e135e22e81c20b5049341c0073e3a018() {
    if (h != null) {
      h.a(AdEvents.INTERSTITIAL_ERROR.getValue());
    }
  }

  @Override
  public void a() {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a()V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a()V");
    safedk_mx_a_990b759a7cf0de827590bda419e26d31();
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a()V");
  }

  /**
   * Reverses setup: unregisters j and restores the orientation saved in e; skipped when setup
   * never stored a host.
   */
  public void safedk_mx_a_990b759a7cf0de827590bda419e26d31() {

    if (g != null) {
      g.b(j);
      mf.a(g.i(), e);
    }

    if (l != null) {
      oa adWebView = l.getAdWebView();

      if (adWebView != null) {
        String viewUrl = b.a();
        // The report is skipped for a null or empty view URL; otherwise the map gets the
        // viewability checker's entries plus a "touch" entry from the web view's touch data.
        if (!TextUtils.isEmpty(viewUrl)) {
          Map<String, String> params = new HashMap<>();
          adWebView
              .getViewabilityChecker()
              .a(params);
          params.put(
              "touch",
              ks.a(adWebView.getTouchDataRecorder().e()));

          a.l(viewUrl, params);
        }

      }
      // Called on the child even when it has no web view.
      l.f();
    }

    // Clearing these makes later listener events silent and turns a repeated setup call into a
    // no-op.
    h = null;
    g = null;
    f = null;
  }

  /**
   * When the SDK gate reports disabled this returns the object DexBridge.generateEmptyObject
   * yields for oh, not a configured overlay.
   */
  @NonNull
  private oh a(oa adWebViewCompat) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/oa;)Lcom/facebook/ads/internal/oh;");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return (oh) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/oh;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/oa;)Lcom/facebook/ads/internal/oh;");
    oh overlayView = safedk_mx_a_72d750054c641b59301812e43871e8c3(adWebViewCompat);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/oa;)Lcom/facebook/ads/internal/oh;");
    return overlayView;
  }

  /**
   * Each call makes a new oh, so a(boolean) and b() act on different instances; they share the
   * context, logger, listener, d.a() and the web view's viewability checker and touch recorder.
   */
  @NonNull
  private oh safedk_mx_a_72d750054c641b59301812e43871e8c3(oa adWebViewCompat) {
    return new oh(
        f,
        true,
        false,
        AdEvents.DEFAULT.getValue(),
        d.a(),
        a,
        h,
        adWebViewCompat.getViewabilityChecker(),
        adWebViewCompat.getTouchDataRecorder());
  }

  @Override
  public void a(sy settings, le touchDataRecorder) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
    safedk_mx_a_229f71c658dca083ff39fea978605a96(settings, touchDataRecorder);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/sy;Lcom/facebook/ads/internal/le;)V");
  }

  /**
   * Settings and recorder passed after the first call are not used, since n is reused; n.a(b) runs
   * once, n.a() on every call.
   */
  public void safedk_mx_a_229f71c658dca083ff39fea978605a96(sy settings, le touchDataRecorder) {
    if (n == null) {
      af.a listener = new af.a() {

        @Override
        public void a() {
          // Goes through access$7400, which emits IMPRESSION_LOGGED to the listener held at that
          // moment.
          mx.access$7400(mx.this);
        }

      };
      this.n = new af(getContext(), a, settings, touchDataRecorder, listener);
      n.a(b);
    }

    n.a();
  }

  static boolean safedk_mx_a_0a045125a35433a6dffdffb3238bd35a(mx view) {
    return view.m;
  }

  /**
   * Returns false when the SDK gate reports disabled, regardless of m.
   */
  static boolean access$7300(mx view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/mx;)Z");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/mx;)Z");
    boolean started = safedk_mx_a_0a045125a35433a6dffdffb3238bd35a(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->a(Lcom/facebook/ads/internal/mx;)Z");
    return started;
  }

  /**
   * Reads h when called, so after teardown clears it no impression event is sent.
   */
  static void safedk_mx_b_3a2606328e239ead5a08990417ef5a61(mx view) {
    mg.a listener = view.h;
    if (listener != null) {
      listener.a(AdEvents.IMPRESSION_LOGGED.getValue());
    }
  }

  static void access$7400(mx view) {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mx;->b(Lcom/facebook/ads/internal/mx;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mx;->b(Lcom/facebook/ads/internal/mx;)V");
    safedk_mx_b_3a2606328e239ead5a08990417ef5a61(view);
    instance.stopMeasure("Lcom/facebook/ads/internal/mx;->b(Lcom/facebook/ads/internal/mx;)V");
  }

  /**
   * Result callback for the end-URL task; it drops results once the weakly held listener has been
   * collected.
   */
  static class a implements lu.a {

    final WeakReference<mg.a> a;

    private a(WeakReference<mg.a> listenerRef) {
      this.a = listenerRef;
    }

    @Override
    public void a(lv result) {
      if (a.get() == null) {
        return;
      }

      // A null result counts as a failure, the same as one whose a() is false.
      if (result != null && result.a()) {
        a.get().a(AdEvents.END_PING_SENT.getValue());
      } else {
        a.get().a(AdEvents.END_PING_FAILED.getValue());
      }
    }

    /**
     * Failure reported without a result object; it maps to the same END_PING_FAILED event.
     */
    @Override
    public void a() {
      if (a.get() != null)
        a.get().a(AdEvents.END_PING_FAILED.getValue());
    }
  }

}
