/*
 * Runs a full-screen interstitial video ad. The constructor builds the player view l with its
 * overlay plugins and subscribes six event handlers to l's event bus. It also builds p around
 * callback q, which logs the impression once. The host ec then drives the screen: a(Intent,
 * Bundle, ec) picks the video source and starts or defers playback, b_ and b pause and resume,
 * a(Bundle) saves layout state, onConfigurationChanged rebuilds the layout, and a() tears
 * everything down. Shared flags A, B, t and u carry state between the event handlers and these
 * calls. Most entry points check DexBridge.isSDKEnabled, time the real body with StartTimeStats
 * and return early or fall back to the superclass when the SDK is off.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class mt extends mu {
   /**
    * Host set in a(Intent, Bundle, ec) and cleared to null in a(), so the handlers test it for
    * null before use.
    */
   @Nullable
   private ec w;
   /**
    * Start reason saved by the last pause, which resume hands back to l; it stays null until a
    * pause has run, so resume does nothing before then.
    */
   @Nullable
   private qt x;
   /**
    * Rebuilt on each layout pass unless y.d() is true; may stay null, so every use is
    * null-checked.
    */
   @Nullable
   private ph y;
   /**
    * Replaced on every layout pass, and the old one gets z.b() first; it receives playback events
    * and saves and restores state through Bundles.
    */
   @Nullable
   private ox z;
   /**
    * Handler registered with the host. It returns true when the base b() claims the call, or when
    * y exists and y.c() is true, or when b.a() is false. Otherwise it returns true only if c()
    * holds and the host is still attached, after passing the host to b(ec).
    */
   private ec.c e = new ec.c() {
      @Override
      public boolean a() {
         if (mt.this.b()) {
            return true;
         }
         // With y null the first operand is true, so only b.a() decides whether to go on.
         if ((mt.access$7300(mt.this) != null ? !mt.access$7300(mt.this).c() : true) && mt.this.b.a()) {
            // Returns false when c() is false or the host was already cleared by a().
            if (mt.this.c() && mt.access$7500(mt.this) != null) {
               mt view = mt.this;
               view.b(mt.access$7500(view));
               return true;
            }
            return false;
         }
         return true;
      }
   };
   /**
    * Handler for ra events. It forwards the event to the listener and to z, stops l once, and then
    * calls d() on the host.
    */
   private rb f = new rb() {
      @Override
      public void a(ra event) {
         if (mt.this.getAudienceNetworkListener() != null) {
            mt.this.getAudienceNetworkListener().a("videoInterstitalEvent", event);
         }

         // z can be null before the first layout pass, so the forward is guarded.
         if (mt.access$7700(mt.this) != null) {
            mt.access$7700(mt.this).a(event);
         }

         // Setting A here makes a later a() skip its own stop, logging and unsubscribe block; the
         // player is stopped only once.
         if (!mt.access$7800(mt.this)) {
            mt.access$7900(mt.this).g();
            mt.access$7900(mt.this).l();
            mt.access$7400(mt.this, true);
         }

         // The host is null after a(), so the d() call is skipped once the screen is closed.
         if (mt.access$7500(mt.this) != null) {
            mt.access$7500(mt.this).d();
         }
      }
   };
   /**
    * Forwards rg events to both the listener and z, with no state change.
    */
   private rh g = new rh() {
      @Override
      public void a(rg event) {
         if (mt.this.getAudienceNetworkListener() != null) {
            mt.this.getAudienceNetworkListener().a("videoInterstitalEvent", event);
         }

         if (mt.access$7700(mt.this) != null) {
            mt.access$7700(mt.this).a(event);
         }
      }
   };
   /**
    * Forwards rk events to z only; the listener does not hear them.
    */
   private rl h = new rl() {
      @Override
      public void a(rk event) {
         if (mt.access$7700(mt.this) != null) {
            mt.access$7700(mt.this).a(event);
         }
      }
   };
   /**
    * Forwards re events to both the listener and z, with no state change.
    */
   private rf i = new rf() {
      @Override
      public void a(re event) {
         if (mt.this.getAudienceNetworkListener() != null) {
            mt.this.getAudienceNetworkListener().a("videoInterstitalEvent", event);
         }

         if (mt.access$7700(mt.this) != null) {
            mt.access$7700(mt.this).a(event);
         }
      }
   };
   /**
    * Handler for qy events. It records in t that the event came, then forwards the event.
    */
   private qz j = new qz() {
      @Override
      public void a(qy event) {
         // Once t is true, a() skips its l.f() call.
         mt.access$8000(mt.this).set(true);
         if (mt.this.getAudienceNetworkListener() != null) {
            mt.this.getAudienceNetworkListener().a("videoInterstitalEvent", event);
         }

         if (mt.access$7700(mt.this) != null) {
            mt.access$7700(mt.this).a(event);
         }
      }
   };
   /**
    * Handler for ri events. It sets D, refreshes the visibility of n, forwards the event, and ends
    * by calling p.a().
    */
   private rj k = new rj() {
      @Override
      public void a(ri event) {
         // D is set even after the player has stopped, unlike u below.
         mt.access$7600(mt.this, true);
         // u takes l.k() only while l is still running, and f() then shows n when u is true and
         // hides it otherwise.
         if (!mt.access$7800(mt.this)) {
            mt.access$8100(mt.this).set(mt.access$7900(mt.this).k());
            mt.access$8200(mt.this);
         }

         if (mt.this.getAudienceNetworkListener() != null) {
            mt.this.getAudienceNetworkListener().a("videoInterstitalEvent", event);
         }

         if (mt.access$7700(mt.this) != null) {
            mt.access$7700(mt.this).a(event);
         }

         // Runs after the forwards, so z and the listener see the event before p is called.
         mt.access$8300(mt.this).a();
      }
   };
   /**
    * Collects touches from onInterceptTouchEvent; its e() result is encoded by ks.a into the
    * "touch" entry of both logged maps.
    */
   private le r = new le();
   /**
    * True once a qy event has arrived; read only in a().
    */
   private AtomicBoolean t;
   /**
    * Holds the last l.k() value seen by the ri handler and decides whether n is VISIBLE or GONE.
    */
   private AtomicBoolean u;
   /**
    * True once l has been stopped and unsubscribed, whether by the ra handler or by a(); pause and
    * resume do nothing after that.
    */
   private boolean A;
   /**
    * Whether the last pause came from the user; if so, only a user resume restarts playback.
    */
   private boolean B;
   /**
    * Keeps y.d() across a configuration change and is passed to pc.a when y is rebuilt.
    */
   private boolean C;
   /**
    * Set by the ri handler and read through access$8600.
    */
   private boolean D;
   /**
    * The view that plays the video URI; it also carries the event bus and the plugin views.
    */
   private qo l;
   /**
    * First entry of the placement list, used for the video URL and the plugin setup.
    */
   private ay o;
   /**
    * Optional cache that may map the video URL to a local path; when null, the network URL is
    * played.
    */
   @Nullable
   private AdMediaCache s;
   /**
    * m and n are plugins added to l and also handed to the layout builder; n's visibility follows
    * u.
    */
   private sm m;
   private sf n;
   /**
    * Callback passed to p; it builds and sends the impression map.
    */
   private sy.a q;
   /**
    * Created with this view, the value 1 and q, then configured from placement values f() and g().
    */
   private sy p;
   private qq v;

   /**
    * Static helpers that let the anonymous handlers and lambdas read and write private fields;
    * each setter returns the value it stored.
    */
   static boolean safedk_mt_a_2d1f3c73e1f17ef848e21a5ba85a65f1(mt view, boolean value) {
      view.A = value;
      return value;
   }

   static ph safedk_mt_a_fce472e4846076dbfeb9da0d5f9a6b9c(mt view) {
      return view.y;
   }

   static ec safedk_mt_b_995d2f83938f0b4c21d4181700bcd1e6(mt view) {
      return view.w;
   }

   static boolean safedk_mt_b_d688e011d151ce4d5ca226a23dd0264a(mt view, boolean value) {
      view.D = value;
      return value;
   }

   static ox safedk_mt_c_ac99525a1cc009ad7688a1f894bd9f6b(mt view) {
      return view.z;
   }

   static boolean safedk_mt_d_6d0d8f844c39405b75f4fff39652e41c(mt view) {
      return view.A;
   }

   static qo safedk_mt_e_9a95494ca77b9c0a7b4ed4dbbda09461(mt view) {
      return view.l;
   }

   static AtomicBoolean safedk_mt_f_42c465e18be8522be26993690552b1b7(mt view) {
      return view.t;
   }

   static AtomicBoolean safedk_mt_g_802aadb7974648b9179ac07669d6f89d(mt view) {
      return view.u;
   }

   static void safedk_mt_h_95769a723ddbd6eb6a121465aa52ef95(mt view) {
      view.f();
   }

   static sy safedk_mt_i_97f005a769c2524673871b7586f748ba(mt view) {
      return view.p;
   }

   static le safedk_mt_j_8e359edfe714e0e17f8049bb60f39a8f(mt view) {
      return view.r;
   }

   static void safedk_mt_k_a989f1fb12863f93ed7695e300144625(mt view) {
      view.e();
   }

   static boolean safedk_mt_l_9c7be3775536ea60a53df4258727e243(mt view) {
      return view.D;
   }

   /**
    * Field initializers, including the six handlers and r, run right after super() and before the
    * SDK check. With the SDK off, those exist but l, p, t, u and the others stay null.
    */
   private mt(Context context, hh dataModel, ax placementData, AdMediaCache urlResolver, mg.a adListener, StartTimeStats metricsLogger) {
      super(context, dataModel, adListener, placementData);
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;)V");
      // With the SDK disabled only the base view is built
      if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/mt;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;)V")) {
         return;
      }
      // The flags are reset here because field initializers give no values for them.
      this.t = new AtomicBoolean(false);
      this.u = new AtomicBoolean(false);
      this.A = false;
      this.B = false;
      this.C = false;
      this.D = false;
      this.l = new qo(this.getContext());
      // Placement value h() becomes the interval, in milliseconds, at which l reports progress.
      this.l.setVideoProgressReportIntervalMs(placementData.h());
      ViewUtils.generateViewId(this.l);
      ViewUtils.setBackgroundColor(this.l, 0);
      // Throws if the placement list is empty; its first entry must be an ay.
      this.o = (ay) placementData.d().get(0);
      this.s = urlResolver;
      this.m = new sm(this.getContext());
      this.n = new sf(context);
      // Subscribes the same six handlers, in the same order, that a() later unsubscribes.
      this.l.getEventBus().a(new gr[]{this.g, this.h, this.i, this.j, this.f, this.k});
      // Runs before p exists, so plugin setup must not depend on p.
      this.setupPlugins(this.o);
      // Once the video view is seen, the impression is logged with the viewability and touch data
      // and the screen's listener hears it; the checker then stops, so it is logged once.
      this.q = () -> {
         // q reads p when it runs rather than when it is created, so assigning p after this lambda
         // is fine.
         Map<String, String> data = new HashMap<>();
         this.p.a(data);
         data.put("touch", ks.a(access$8400(this).e()));
         this.a(data);
         this.a_4.a(this.c.c(), data);
         this.p.c();
         if (this.getAudienceNetworkListener() != null) {
            this.getAudienceNetworkListener().a(AdEvents.IMPRESSION_LOGGED.getValue());
         }
      };
      // The object p receives this view and the impression callback q.
      this.p = new sy(this, 1, this.q);
      this.p.a(placementData.f());
      this.p.b(placementData.g());
      this.v = new qp(this.getContext(), this.a_4, this.l, this.c.c());
   }

   /**
    * Entry point from the host; super.a(ec) runs first so the base has the host before the layout
    * is built.
    */
   public void safedk_mt_a_948b47148f963d1cd8ff839bcb5d6fd3(Intent intent, Bundle savedStateBundle, ec adActivity) {
      super.a(adActivity);
      this.w = adActivity;
      // Builds the layout for the host's current orientation and lets z restore itself from the
      // saved Bundle.
      this.a(adActivity.i().getResources().getConfiguration().orientation, savedStateBundle);
      String videoUrl = this.o.c().a();
      String cachedUrl;
      // The cache is asked only when both the cache and the URL exist. An empty result, as from a
      // missing cache, falls back to the network URL: a cache answer of "" gives isEmpty true, so
      // videoUrl is set.
      if (this.s != null && videoUrl != null) {
         cachedUrl = this.s.getVideoPath(videoUrl);
      } else {
         cachedUrl = "";
      }
      this.l.setVideoURI(!TextUtils.isEmpty(cachedUrl) ? cachedUrl : videoUrl);

      // Registers handler e with the host; it uses w, so w must be assigned first.
      this.w.a(this.e);
      // Reads the ad data from base field c rather than o; both are taken from entry 0 of a
      // placement list.
      ay adInfo = (ay) this.c.d().get(0);
      // When the ad's g() flag is set the video starts muted at volume 0, otherwise at full volume
      // 1.
      this.l.setVolume(adInfo.c().g() ? 0.0F : 1.0F);
      // If base b() is false, playback starts now; otherwise it waits for the base's ad-shown
      // callback, which reaches e() through access$8500.
      if (!this.b()) {
         this.e();
      } else {
         this.setOnAdShownListener(() -> access$8500(this));
      }
   }

   /**
    * Does nothing unless l is attached to a parent, since a pending layout has not placed it yet.
    */
   private void safedk_mt_e_9dbf248558fada1474308c44afed078e() {
      if (this.l.getParent() != null) {
         ay adInfo = (ay) this.c.d().get(0);
         // The same f() flag that selects button style c in setupPlugins also starts l here with
         // start reason qt.c.
         if (adInfo.c().f()) {
            this.l.a(qt.c);
         }

         // With d() equal to 0 or less, no countdown is scheduled. The delay comes from gy.Y for
         // this context.
         if (adInfo.c().d() > 0) {
            // The toolbar's countdown then runs the seconds before the ad may close.
            this.postDelayed(() -> this.a(adInfo.c().d()), gy.Y(this.getContext()));
         }
      }
   }

   /**
    * Saved state comes only from z, so nothing is written before the first layout pass.
    */
   public void safedk_mt_a_9e2c5e61c8ad8e8faa6bc415a56ab613(Bundle outState) {
      if (this.z != null) {
         this.z.a(outState);
      }
   }

   /**
    * Pause. It always calls y.e(). It pauses l only if l is not stopped, not already m(), and
    * attached, and it records the start reason and who paused so resume can undo it.
    */
   public void safedk_mt_b__ad863254e6cacb35572aefbba9329283(boolean userInitiated) {
      if (this.y != null) {
         this.y.e();
      }

      if (!this.A && !this.l.m() && this.l.getParent() != null) {
         this.x = this.l.getVideoStartReason();
         this.B = userInitiated;
         this.l.a(false);
      }
   }

   /**
    * Resume. It always calls y.f(). For l it needs a saved reason x, and if the pause was by the
    * user (B true) the resume must be too. Example: user pause sets B true, a system resume with
    * false fails the check, and l stays paused.
    */
   public void safedk_mt_b_c9721235e46fa182711a6840a060cd42(boolean userInitiated) {
      if (this.y != null) {
         this.y.f();
      }

      // It also skips when l is completed, when n() is true, or when l is paused with start reason
      // qt.a.
      if (!this.A && this.l.getParent() != null && !this.l.n() && (this.l.getState() != PlaybackState.PAUSED || this.l.getVideoStartReason() != qt.a) && this.l.getState() != PlaybackState.COMPLETED && this.x != null && (!this.B || userInitiated)) {
         this.l.a(this.x);
      }
   }

   /**
    * Close. The first call that finds A false stops and unsubscribes everything; later calls, or a
    * call after the ra handler has already set A, run only the tail from y.g() on.
    */
   public void safedk_mt_a_66d73b002452c40e8d12da15f4b1144c() {
      if (!this.A) {
         // l.f() is called only if no qy event has arrived.
         if (!this.t.get()) {
            this.l.f();
         }

         // The close log goes out only with a non-empty id from c.c(); it carries p's data plus
         // the encoded touches, like the impression map.
         if (this.c != null && !TextUtils.isEmpty(this.c.c())) {
            Map<String, String> km = new HashMap<>();
            this.p.a(km);
            km.put("touch", ks.a(this.r.e()));
            this.a_4.l(this.c.c(), km);
         }

         if (this.z != null) {
            this.z.b();
         }

         // Stops l before unsubscribing, so handlers may still see events produced by the stop.
         this.l.g();
         this.l.l();
         this.l.getEventBus().b(new gr[]{this.g, this.h, this.i, this.j, this.f, this.k});
         this.A = true;
      }

      if (this.y != null) {
         this.y.g();
      }

      // Runs on every call, followed by dropping the host and the base teardown.
      this.p.c();
      this.w = null;
      super.a();
   }

   /**
    * Saves z's state, detaches the reused views, and rebuilds the layout for the new orientation
    * from that state.
    */
   public void safedk_mt_onConfigurationChanged_3e22252f8768ba473e2544ab1a82584c(Configuration config) {
      // The state goes through this class's a(Bundle), so it is saved only while the SDK is on and
      // z exists.
      Bundle bm = new Bundle();
      this.a(bm);
      // Views are detached from their old parents because the layout pass adds them again; a view
      // that still has a parent cannot be added.
      this.removeAllViews();
      ViewUtils.removeFromParent(this.l);
      ViewUtils.removeFromParent(this.m);
      ViewUtils.removeFromParent(this.n);
      if (this.y != null) {
         ViewUtils.removeFromParent(this.y);
         // Reads y.d() before the rebuild; when it is true, the layout pass keeps this y.
         this.C = this.y.d();
      }

      this.a(config.orientation, bm);
      super.onConfigurationChanged(config);
   }

   /**
    * Records every intercepted touch in r without consuming it; the return value is the
    * superclass's decision.
    */
   public boolean safedk_mt_onInterceptTouchEvent_c95aeee8f28dabbddff319b0395b1c25(MotionEvent ev) {
      this.r.a(ev, this, this);
      return super.onInterceptTouchEvent(ev);
   }

   /**
    * Adds plugins to l in a fixed order: m, n, an optional image overlay, a button view and its
    * styler, sj, then base field b.
    */
   private void safedk_mt_setupPlugins_068e2502c551e89cb4e60b8f3819441c(ay placementInfo) {
      this.l.d();
      this.l.b(this.m);
      this.l.b(this.n);
      // The image overlay is added only when the ad gives a non-empty h() value, which is used as
      // its image.
      if (!TextUtils.isEmpty(placementInfo.c().h())) {
         ImageOverlayView imageView = new ImageOverlayView(this.getContext());
         this.l.b(imageView);
         imageView.setImage(placementInfo.c().h());
      }

      sk ctaView = new sk(this.getContext(), true);
      this.l.b(ctaView);
      // The button style is c when the ad's f() flag is set, else a.
      sc.a buttonStyle = placementInfo.c().f() ? sc.a.c : sc.a.a;
      this.l.b(new sc(ctaView, buttonStyle, true));
      this.l.b(new sj(this.getContext()));
      this.l.b(this.b);
   }

   /**
    * Builds the layout config, replaces z, rebuilds y when needed, and hands both to the base
    * layout with sizes taken from the screen.
    */
   private void safedk_mt_a_e53d512a40f4da3044cb88b0c105d124(int orientationStyle, Bundle bundle) {
      oz config = (new oz.a(this.getContext(), this.a_4, this.getAudienceNetworkListener(), this.c, this.l, this.p, this.r)).a(mn.a_4).b(orientationStyle).a(this.m).a(this.n).a(this.b).a();
      // The old z gets b() before it is replaced, the same call a() makes on close.
      if (this.z != null) {
         this.z.b();
      }

      // The factory reads the saved Bundle, which may be null on a first start.
      this.z = oy.a(config, bundle);
      this.f();
      // y is rebuilt when it is null or y.d() is false. Its sizes are the screen size minus the
      // media size; for example, height 1920 minus media height 1080 gives 840.
      if (this.y == null || !this.y.d()) {
         this.y = pc.a(config, ViewUtils.displayMetrics.heightPixels - this.z.getExactMediaHeightIfAvailable(), ViewUtils.displayMetrics.widthPixels - this.z.getExactMediaWidthIfAvailable(), this.C);
      }

      // The panel dragged open shows its landing page; dragged back, it hides it again.
      this.a(this.z, this.y, this.y != null ? new na.a() {
         @Override
         public void a() {
            mt.access$7300(mt.this).b();
         }

         @Override
         public void b() {
            mt.access$7300(mt.this).a();
         }
      } : null, this.z.getExactMediaHeightIfAvailable(), ViewUtils.displayMetrics.widthPixels - this.z.getExactMediaWidthIfAvailable(), this.z.a(), orientationStyle);
   }

   /**
    * Applies u to n: View.VISIBLE (0) when u is true, View.GONE (8) otherwise.
    */
   private void safedk_mt_f_a1f684846d5106ad138bf24989ae0620() {
      this.n.setVisibility(this.u.get() ? 0 : 8);
   }

   /**
    * Public constructor; it delegates to the private one, then logs and stops the measurement that
    * the private one started when the SDK is on.
    */
   public mt(Context context, hh dataModel, ax placementData, @Nullable AdMediaCache urlResolver, mg.a adListener) {
      this(context, dataModel, placementData, urlResolver, adListener, StartTimeStats.getInstance());
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;)V");
      StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/mt;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/hh;Lcom/facebook/ads/internal/ax;Lcom/facebook/ads/internal/fb;Lcom/facebook/ads/internal/mg$a;)V");
   }

   /**
    * Timed read of y for the handlers; with the SDK off it returns DexBridge's empty ph object.
    */
   static ph access$7300(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->a(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ph;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return (ph) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ph;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->a(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ph;");
      ph result = safedk_mt_a_fce472e4846076dbfeb9da0d5f9a6b9c(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->a(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ph;");
      return result;
   }

   /**
    * Timed wrapper for the layout pass; with the SDK off the layout is not built.
    */
   private void a(int orientationStyle, @Nullable Bundle bundle) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->a(ILandroid/os/Bundle;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->a(ILandroid/os/Bundle;)V");
      safedk_mt_a_e53d512a40f4da3044cb88b0c105d124(orientationStyle, bundle);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->a(ILandroid/os/Bundle;)V");
   }

   /**
    * Timed write of A from the ra handler; with the SDK off nothing is written and it returns
    * false.
    */
   static boolean access$7400(mt view, boolean value) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->a(Lcom/facebook/ads/internal/mt;Z)Z");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->a(Lcom/facebook/ads/internal/mt;Z)Z");
      boolean result = safedk_mt_a_2d1f3c73e1f17ef848e21a5ba85a65f1(view, value);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->a(Lcom/facebook/ads/internal/mt;Z)Z");
      return result;
   }

   /**
    * Timed read of the host; with the SDK off it returns null, so handler e takes its return-false
    * path.
    */
   static ec access$7500(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->b(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ec;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return null;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->b(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ec;");
      ec result = safedk_mt_b_995d2f83938f0b4c21d4181700bcd1e6(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->b(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ec;");
      return result;
   }

   /**
    * Timed write of D; with the SDK off nothing is written and it returns false.
    */
   static boolean access$7600(mt view, boolean value) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->b(Lcom/facebook/ads/internal/mt;Z)Z");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->b(Lcom/facebook/ads/internal/mt;Z)Z");
      boolean result = safedk_mt_b_d688e011d151ce4d5ca226a23dd0264a(view, value);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->b(Lcom/facebook/ads/internal/mt;Z)Z");
      return result;
   }

   /**
    * Timed read of z; with the SDK off it returns DexBridge's empty ox object.
    */
   static ox access$7700(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->c(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ox;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return (ox) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ox;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->c(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ox;");
      ox result = safedk_mt_c_ac99525a1cc009ad7688a1f894bd9f6b(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->c(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/ox;");
      return result;
   }

   /**
    * Timed read of A; with the SDK off it returns false, so the ra and ri handlers act as if l
    * were still running.
    */
   static boolean access$7800(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->d(Lcom/facebook/ads/internal/mt;)Z");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->d(Lcom/facebook/ads/internal/mt;)Z");
      boolean result = safedk_mt_d_6d0d8f844c39405b75f4fff39652e41c(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->d(Lcom/facebook/ads/internal/mt;)Z");
      return result;
   }

   /**
    * Timed read of l; with the SDK off it returns DexBridge's empty qo object.
    */
   static qo access$7900(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->e(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/qo;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return (qo) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qo;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->e(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/qo;");
      qo result = safedk_mt_e_9a95494ca77b9c0a7b4ed4dbbda09461(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->e(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/qo;");
      return result;
   }

   /**
    * Timed wrapper for starting playback; with the SDK off it does nothing.
    */
   private void e() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->e()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->e()V");
      safedk_mt_e_9dbf248558fada1474308c44afed078e();
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->e()V");
   }

   /**
    * Timed read of t; with the SDK off it returns DexBridge's empty AtomicBoolean.
    */
   static AtomicBoolean access$8000(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->f(Lcom/facebook/ads/internal/mt;)Ljava/util/concurrent/atomic/AtomicBoolean;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->f(Lcom/facebook/ads/internal/mt;)Ljava/util/concurrent/atomic/AtomicBoolean;");
      AtomicBoolean result = safedk_mt_f_42c465e18be8522be26993690552b1b7(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->f(Lcom/facebook/ads/internal/mt;)Ljava/util/concurrent/atomic/AtomicBoolean;");
      return result;
   }

   /**
    * Timed wrapper that applies u to n; with the SDK off it does nothing.
    */
   private void f() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->f()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->f()V");
      safedk_mt_f_a1f684846d5106ad138bf24989ae0620();
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->f()V");
   }

   /**
    * Timed read of u; with the SDK off it returns DexBridge's empty AtomicBoolean.
    */
   static AtomicBoolean access$8100(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->g(Lcom/facebook/ads/internal/mt;)Ljava/util/concurrent/atomic/AtomicBoolean;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return (AtomicBoolean) DexBridge.generateEmptyObject("Ljava/util/concurrent/atomic/AtomicBoolean;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->g(Lcom/facebook/ads/internal/mt;)Ljava/util/concurrent/atomic/AtomicBoolean;");
      AtomicBoolean result = safedk_mt_g_802aadb7974648b9179ac07669d6f89d(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->g(Lcom/facebook/ads/internal/mt;)Ljava/util/concurrent/atomic/AtomicBoolean;");
      return result;
   }

   /**
    * Timed route from the ri handler to f().
    */
   static void access$8200(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->h(Lcom/facebook/ads/internal/mt;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->h(Lcom/facebook/ads/internal/mt;)V");
      safedk_mt_h_95769a723ddbd6eb6a121465aa52ef95(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->h(Lcom/facebook/ads/internal/mt;)V");
   }

   /**
    * Timed read of p for the ri handler; with the SDK off it returns null.
    */
   static sy access$8300(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->i(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/sy;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return null;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->i(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/sy;");
      sy result = safedk_mt_i_97f005a769c2524673871b7586f748ba(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->i(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/sy;");
      return result;
   }

   /**
    * Timed read of r for q; with the SDK off it returns null.
    */
   static le access$8400(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->j(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/le;");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return null;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->j(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/le;");
      le result = safedk_mt_j_8e359edfe714e0e17f8049bb60f39a8f(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->j(Lcom/facebook/ads/internal/mt;)Lcom/facebook/ads/internal/le;");
      return result;
   }

   /**
    * Timed route from the ad-shown callback to e(); with the SDK off playback does not start.
    */
   static void access$8500(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->k(Lcom/facebook/ads/internal/mt;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->k(Lcom/facebook/ads/internal/mt;)V");
      safedk_mt_k_a989f1fb12863f93ed7695e300144625(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->k(Lcom/facebook/ads/internal/mt;)V");
   }

   /**
    * Timed read of D; with the SDK off it returns false.
    */
   static boolean access$8600(mt view) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->l(Lcom/facebook/ads/internal/mt;)Z");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->l(Lcom/facebook/ads/internal/mt;)Z");
      boolean result = safedk_mt_l_9c7be3775536ea60a53df4258727e243(view);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->l(Lcom/facebook/ads/internal/mt;)Z");
      return result;
   }

   /**
    * Timed wrapper for plugin setup; with the SDK off no plugins are added to l.
    */
   private void setupPlugins(ay placementInfo) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->setupPlugins(Lcom/facebook/ads/internal/ay;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->setupPlugins(Lcom/facebook/ads/internal/ay;)V");
      safedk_mt_setupPlugins_068e2502c551e89cb4e60b8f3819441c(placementInfo);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->setupPlugins(Lcom/facebook/ads/internal/ay;)V");
   }

   /**
    * With the SDK off only the base teardown runs.
    */
   @Override
   public void a() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->a()V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         super.a();
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->a()V");
      safedk_mt_a_66d73b002452c40e8d12da15f4b1144c();
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->a()V");
   }

   /**
    * With the SDK off the host is not stored and no video source is set.
    */
   @Override
   public void a(Intent intent, @Nullable Bundle savedStateBundle, ec adActivity) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
      safedk_mt_a_948b47148f963d1cd8ff839bcb5d6fd3(intent, savedStateBundle, adActivity);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->a(Landroid/content/Intent;Landroid/os/Bundle;Lcom/facebook/ads/internal/ec;)V");
   }

   /**
    * With the SDK off nothing is written to outState.
    */
   @Override
   public void a(Bundle outState) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->a(Landroid/os/Bundle;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->a(Landroid/os/Bundle;)V");
      safedk_mt_a_9e2c5e61c8ad8e8faa6bc415a56ab613(outState);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->a(Landroid/os/Bundle;)V");
   }

   /**
    * With the SDK off the superclass resume runs instead.
    */
   @Override
   public void b(boolean userInitiated) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->b(Z)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         super.b(userInitiated);
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->b(Z)V");
      safedk_mt_b_c9721235e46fa182711a6840a060cd42(userInitiated);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->b(Z)V");
   }

   /**
    * With the SDK off the superclass pause runs instead.
    */
   @Override
   public void b_(boolean userInitiated) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->b_(Z)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         super.b_(userInitiated);
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->b_(Z)V");
      safedk_mt_b__ad863254e6cacb35572aefbba9329283(userInitiated);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->b_(Z)V");
   }

   /**
    * With the SDK off only the superclass handles the change, and the layout is not rebuilt.
    */
   @Override
   public void onConfigurationChanged(Configuration config) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         super.onConfigurationChanged(config);
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
      safedk_mt_onConfigurationChanged_3e22252f8768ba473e2544ab1a82584c(config);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->onConfigurationChanged(Landroid/content/res/Configuration;)V");
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/mt;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
      // With the SDK off the superclass still sees the event, but false is returned whatever it
      // decides.
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         super.onInterceptTouchEvent(ev);
         return false;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/mt;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
      boolean result = safedk_mt_onInterceptTouchEvent_c95aeee8f28dabbddff319b0395b1c25(ev);
      instance.stopMeasure("Lcom/facebook/ads/internal/mt;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
      return result;
   }

   /**
    * Sizes the view normally while the SDK is on.
    */
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // With the SDK disabled the view takes no space
      if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
         setMeasuredDimension(0, 0);
         return;
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
