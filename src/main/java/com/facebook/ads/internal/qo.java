/*
 * Ad video player view: a RelativeLayout that holds a playback surface a_4 inside a container j,
 * plus a list of plugins that are attached as child views or overlays. Playback callbacks from a_4
 * reach onVideoStateChanged and onSeekCompleted, which post matching events on the bus n through
 * the state handler m. A runnable on handler l posts a progress event every r ms and schedules
 * itself again while the video plays and the completed flag o is false. Most methods are a SafeDK
 * wrapper that logs, checks DexBridge.isSDKEnabled, times the call and delegates to a safedk_
 * body, returning a default when the SDK is disabled. The usual order is construct, add plugins
 * with b(qu), call setVideoURI to attach them and set up the source, a(qt) to play, and l() to
 * destroy.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the listener of its own surface through VideoStateListener, and offers the bus, state,
 * position and plugin management to the views around it.
 */
public class qo extends RelativeLayout implements qq.a, VideoStateListener {
   /**
    * Shared by all instances and created once in the static initializer; posted on the bus when
    * the state becomes PAUSED.
    */
   private static ri b;
   /**
    * Shared instance posted on the bus when the state becomes ERROR.
    */
   private static ra c;
   /**
    * Shared instance posted on the bus when the state becomes IDLE.
    */
   private static ro d;
   /**
    * Shared instance posted on the bus by f(), ahead of a_4.complete().
    */
   private static rp e;
   /**
    * Shared instance posted on the bus when the state becomes PLAYING, just before a new progress
    * series starts.
    */
   private static rg f;
   /**
    * Shared instance posted on the bus by setVolume after the requested volume is passed to a_4.
    */
   private static rs g;
   /**
    * Shared instance posted on the bus in onDetachedFromWindow, before the superclass runs.
    */
   private static rv h;
   /**
    * Shared instance posted on the bus in onAttachedToWindow, before the superclass runs.
    */
   private static ru i;
   /**
    * The playback surface. The constructor picks ExoVideoTextureView when gy.a(context) is true
    * and su otherwise. Nearly every playback call is forwarded to it.
    */
   protected sv a_4;
   /**
    * Container built around a_4 in a(). It fills this view, holds ImageOverlayView plugins, and is
    * what getVideoView returns.
    */
   private qr j;
   /**
    * Last value given to setIsFullScreen, read back by i(). a_4 gets the same value.
    */
   private boolean p;
   /**
    * Registered plugins, in the order they were added. Duplicates are kept because b(qu) adds
    * without checking, and a(qu) removes only the first match.
    */
   private List<qu> k;
   /**
    * Carries the delayed progress runnable. Seeking and the PLAYING state clear everything on it,
    * so at most one progress series stays pending. The no-argument Handler binds to the Looper of
    * the constructing thread.
    */
   private Handler l;
   /**
    * State handler. Bus events for state changes, seek completion and f() are posted here, so they
    * reach plugins on this handler's thread in posting order.
    */
   private Handler m;
   /**
    * Completed flag. It is set when COMPLETED is handled and stops the progress loop, then cleared
    * by setVideoURI or by a(qt) before a replay from COMPLETED.
    */
   private boolean o;
   /**
    * Event bus that every state, progress, touch, volume and attach event in this class is posted
    * on.
    */
   private gq<gr, gp> n;
   /**
    * Last value accepted by a(boolean). A call made while STALLED leaves it unchanged; n() reads
    * it.
    */
   private boolean q;
   /**
    * Progress report interval in milliseconds. Defaults to 200, and b() reads it each time it
    * schedules.
    */
   private int r;
   /**
    * Forwards every touch on this view to the bus as an rq event.
    */
   private android.view.View.OnTouchListener s;

   static {
      // The shared instances are created only when the SDK is enabled at class load; otherwise
      // fields b through i stay null.
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><clinit>()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;-><clinit>()V");
         safedk_qo_clinit_cc1c070499feca73889a8da3a6183a7e();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;-><clinit>()V");
      }

   }

   /**
    * Setter for o that returns the value it stored, so the caller can use the assignment as an
    * expression.
    */
   static boolean safedk_qo_a_0030dede9ddbaac9252266f0460afb3b(qo target, boolean value) {
      target.o = value;
      return value;
   }

   static boolean safedk_qo_a_34f4f0275cb3bc4332f260191da726cd(qo target) {
      return target.o;
   }

   static gq safedk_qo_b_18d901cb497c51dd975826f1c93fa95d(qo target) {
      return target.n;
   }

   static int safedk_qo_c_556115510c9af3c4a3fbef988942617b(qo target) {
      return target.r;
   }

   static Handler safedk_qo_d_75b05f53cc6a3a457eff43042ee0876b(qo target) {
      return target.l;
   }

   /**
    * Lets the nested runnables call the private b() to schedule the next progress report.
    */
   static void safedk_qo_e_3f6d548410c3aea3a50d6c3d97c12b33(qo target) {
      target.b();
   }

   static ri safedk_qo_o_49609d8f269161b91fc6bfa6f0c054b6() {
      return b;
   }

   static ra safedk_qo_p_484b0cc693721a781681eb3a717c79de() {
      return c;
   }

   static rg safedk_qo_q_fcbc7a9eb342895d33b792c7afc0039c() {
      return f;
   }

   static rp safedk_qo_r_f4ffd7c641851f39a73aa343cf372268() {
      return e;
   }

   static ro safedk_qo_s_dcbf67f2c228f035cbc853bcf2b117d8() {
      return d;
   }

   /**
    * Creates one instance of each shared event, reused by every qo in the process.
    */
   static void safedk_qo_clinit_cc1c070499feca73889a8da3a6183a7e() {
      b = new ri();
      c = new ra();
      d = new ro();
      e = new rp();
      f = new rg();
      g = new rs();
      h = new rv();
      i = new ru();
   }

   // Instrumented accessors for the nested classes; each call is measured by SafeDK.
   static boolean access$7300(qo target) {
      // Read by the progress runnable to stop the loop once the video has completed. Returns
      // false, as if not completed, when the SDK is disabled.
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qo;)Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qo;)Z");
         boolean result = safedk_qo_a_34f4f0275cb3bc4332f260191da726cd(target);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qo;)Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * Used by the COMPLETED branch to set o to true. It returns false and leaves o alone when the
    * SDK is disabled.
    */
   static boolean access$7400(qo target, boolean value) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qo;Z)Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qo;Z)Z");
         boolean result = safedk_qo_a_0030dede9ddbaac9252266f0460afb3b(target, value);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qo;Z)Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * Used by the anonymous runnables and the touch listener to reach bus n. Returns null when the
    * SDK is disabled.
    */
   static gq access$7500(qo target) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->b(Lcom/facebook/ads/internal/qo;)Lcom/facebook/ads/internal/gq;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->b(Lcom/facebook/ads/internal/qo;)Lcom/facebook/ads/internal/gq;");
         gq result = safedk_qo_b_18d901cb497c51dd975826f1c93fa95d(target);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->b(Lcom/facebook/ads/internal/qo;)Lcom/facebook/ads/internal/gq;");
         return result;
      } else {
         return null;
      }
   }

   static int access$7600(qo target) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->c(Lcom/facebook/ads/internal/qo;)I");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->c(Lcom/facebook/ads/internal/qo;)I");
         int result = safedk_qo_c_556115510c9af3c4a3fbef988942617b(target);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->c(Lcom/facebook/ads/internal/qo;)I");
         return result;
      } else {
         return 0;
      }
   }

   /**
    * Returns progress handler l so the PLAYING branch can clear pending reports. With the SDK
    * disabled it falls back to DexBridge.generateEmptyObject instead of l.
    */
   static Handler access$7700(qo target) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->d(Lcom/facebook/ads/internal/qo;)Landroid/os/Handler;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->d(Lcom/facebook/ads/internal/qo;)Landroid/os/Handler;");
         Handler result = safedk_qo_d_75b05f53cc6a3a457eff43042ee0876b(target);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->d(Lcom/facebook/ads/internal/qo;)Landroid/os/Handler;");
         return result;
      } else {
         return (Handler)DexBridge.generateEmptyObject("Landroid/os/Handler;");
      }
   }

   /**
    * Starts the next progress report through b(). Does nothing when the SDK is disabled.
    */
   static void access$7800(qo target) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->e(Lcom/facebook/ads/internal/qo;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->e(Lcom/facebook/ads/internal/qo;)V");
         safedk_qo_e_3f6d548410c3aea3a50d6c3d97c12b33(target);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->e(Lcom/facebook/ads/internal/qo;)V");
      }

   }

   /**
    * This accessor and the four after it return the shared static events to the state runnable,
    * each falling back to DexBridge.generateEmptyObject when the SDK is disabled.
    */
   static ri access$7900() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->o()Lcom/facebook/ads/internal/ri;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->o()Lcom/facebook/ads/internal/ri;");
         ri result = safedk_qo_o_49609d8f269161b91fc6bfa6f0c054b6();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->o()Lcom/facebook/ads/internal/ri;");
         return result;
      } else {
         return (ri)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ri;");
      }
   }

   static ra access$8000() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->p()Lcom/facebook/ads/internal/ra;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->p()Lcom/facebook/ads/internal/ra;");
         ra result = safedk_qo_p_484b0cc693721a781681eb3a717c79de();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->p()Lcom/facebook/ads/internal/ra;");
         return result;
      } else {
         return (ra)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ra;");
      }
   }

   static rg access$8100() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->q()Lcom/facebook/ads/internal/rg;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->q()Lcom/facebook/ads/internal/rg;");
         rg result = safedk_qo_q_fcbc7a9eb342895d33b792c7afc0039c();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->q()Lcom/facebook/ads/internal/rg;");
         return result;
      } else {
         return (rg)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/rg;");
      }
   }

   static rp access$8200() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->r()Lcom/facebook/ads/internal/rp;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->r()Lcom/facebook/ads/internal/rp;");
         rp result = safedk_qo_r_f4ffd7c641851f39a73aa343cf372268();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->r()Lcom/facebook/ads/internal/rp;");
         return result;
      } else {
         return (rp)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/rp;");
      }
   }

   static ro access$8300() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->s()Lcom/facebook/ads/internal/ro;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->s()Lcom/facebook/ads/internal/ro;");
         ro result = safedk_qo_s_dcbf67f2c228f035cbc853bcf2b117d8();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->s()Lcom/facebook/ads/internal/ro;");
         return result;
      } else {
         return (ro)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/ro;");
      }
   }

   // The StartTimeStats parameter only tells these constructors apart from the public ones.
   private qo(Context context, StartTimeStats stats) {
      super(context);
      // The collections, handlers, bus, interval and touch listener are set before the SDK check,
      // so they exist even when the constructor returns early.
      this.k = new ArrayList();
      this.l = new Handler();
      this.m = new Handler();
      this.n = new gq();
      this.q = false;
      // Default progress interval: at 200 ms a video that plays for one second posts about five
      // progress events.
      this.r = 200;
      // Returning false leaves the touch unconsumed, so normal view touch handling goes on after
      // the bus has seen it.
      this.s = new OnTouchListener() {
         public boolean onTouch(View view, MotionEvent event) {
            gq bus = qo.access$7500(qo.this);
            rq touchEvent = new rq(view, event);
            bus.a(touchEvent);
            return false;
         }
      };
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;)V");
      // If measurement cannot start because the SDK is disabled, the constructor returns here; a_4
      // is never created and a() never runs.
      if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;)V")) {
         return;
      }

      // Uses the same test as h(), so the surface type and the test-mode step in a() agree.
      if(gy.a(context)) {
         this.a_4 = new ExoVideoTextureView(context);
      } else {
         this.a_4 = new su(context);
      }

      // a() must run after a_4 is assigned, because it configures the surface and wraps it in j.
      this.a();
   }

   /**
    * Same as the one-argument constructor, with the AttributeSet passed to both the superclass and
    * the surface.
    */
   private qo(Context context, AttributeSet attrs, StartTimeStats stats) {
      super(context, attrs);
      this.k = new ArrayList();
      this.l = new Handler();
      this.m = new Handler();
      this.n = new gq();
      this.q = false;
      this.r = 200;
      this.s = new OnTouchListener() {
         public boolean onTouch(View view, MotionEvent event) {
            gq bus = qo.access$7500(qo.this);
            rq touchEvent = new rq(view, event);
            bus.a(touchEvent);
            return false;
         }
      };
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
      if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
         return;
      }

      // Chooses the surface as in the first constructor, with attrs passed through.
      if(gy.a(context)) {
         this.a_4 = new ExoVideoTextureView(context, attrs);
      } else {
         this.a_4 = new su(context, attrs);
      }

      this.a();
   }

   /**
    * Same as the other constructors, with attrs and defStyleAttr passed to the superclass and the
    * surface.
    */
   private qo(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
      super(context, attrs, defStyleAttr);
      this.k = new ArrayList();
      this.l = new Handler();
      this.m = new Handler();
      this.n = new gq();
      this.q = false;
      this.r = 200;
      this.s = new OnTouchListener() {
         public boolean onTouch(View view, MotionEvent event) {
            gq bus = qo.access$7500(qo.this);
            rq touchEvent = new rq(view, event);
            bus.a(touchEvent);
            return false;
         }
      };
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
      if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
         return;
      }

      // Chooses the surface as in the first constructor, with attrs and defStyleAttr passed
      // through.
      if(gy.a(context)) {
         this.a_4 = new ExoVideoTextureView(context, attrs, defStyleAttr);
      } else {
         this.a_4 = new su(context, attrs, defStyleAttr);
      }

      this.a();
   }

   /**
    * Instrumented entry to the one-time setup run from the constructors.
    */
   private void a() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a()V");
         this.safedk_qo_a_3a584a740ec422b0ed9af3b3deb6ff60();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a()V");
      }

   }

   /**
    * Setup runs in this order: test mode, full volume, state listener on a_4, container j around
    * a_4, then the touch listener, so j exists before any plugin is attached by c().
    */
   private void safedk_qo_a_3a584a740ec422b0ed9af3b3deb6ff60() {
      // Test mode is applied only when h() is true and the surface is an ExoVideoTextureView (st). A
      // su never receives it.
      if(this.h()) {
         sv content = this.a_4;
         if(content instanceof ExoVideoTextureView) {
            ((ExoVideoTextureView)content).setTestMode(AdInternalSettings.isTestMode(this.getContext()));
         }
      }

      // Every new player starts at full volume 1.0 until setVolume changes it.
      this.a_4.setRequestedVolume(1.0F);
      // Registers this view so a_4's state changes reach onVideoStateChanged and become bus
      // events.
      this.a_4.setVideoStateChangeListener(this);
      // j wraps a_4 and is added as a child below, so the surface is shown through j.
      this.j = new qr(this.getContext(), this.a_4);
      // The container fills this view and stays centred.
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      if(this.j != null) {
         this.addView(this.j, params);
      }

      // The touch listener goes on this view, so touches on the whole player area reach the bus.
      this.setOnTouchListener(this.s);
   }

   /**
    * Seeks a_4 to the given position. Progress reports are paused until the seek completes.
    */
   public void a(int value) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(I)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(I)V");
         this.safedk_qo_a_b04b56cf8f021ff9c1605edd6fe717c4(value);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(I)V");
      }

   }

   public void safedk_qo_a_b04b56cf8f021ff9c1605edd6fe717c4(int value) {
      // Drops any pending progress report first, so no report with a pre-seek position is posted
      // while the seek runs.
      this.l.removeCallbacksAndMessages(null);
      this.a_4.seekTo2(value);
   }

   @Override
   public void onSeekCompleted(int first, int second) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(II)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(II)V");
         this.safedk_qo_a_08fa41001d5a65f8b3704cac8d71b621(first, second);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(II)V");
      }

   }

   /**
    * Posts a progress event for the reached position on m, then restarts the progress loop through
    * b(), which had been cleared by a(int).
    */
   public void safedk_qo_a_08fa41001d5a65f8b3704cac8d71b621(int first, final int second) {
      // qo$3: a seek ends with a progress report at the position it reached.
      this.m.post(new Runnable() {
         public void run() {
            qo.access$7500(qo.this).a(new rk(second));
         }
      });
      // The first report of the new series comes r ms after the seek, and only if the video is
      // playing and not completed.
      this.b();
   }

   public void a(final qt startReason) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qt;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qt;)V");
         this.safedk_qo_a_48194640f95d8eeb00d535651a4c0d30(startReason);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qt;)V");
      }

   }

   /**
    * Starts or resumes playback with the given reason, which a_4 keeps and getVideoStartReason
    * returns.
    */
   public void safedk_qo_a_48194640f95d8eeb00d535651a4c0d30(final qt startReason) {
      // Clears o only when o is set and the state is COMPLETED, just before playback starts again.
      if(this.o && this.a_4.getState() == PlaybackState.COMPLETED) {
         this.o = false;
      }

      this.a_4.play(startReason);
   }

   public void a(qu plugin) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qu;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qu;)V");
         this.safedk_qo_a_742987c20e0a8b9945ec1f6c873f474f(plugin);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/qu;)V");
      }

   }

   /**
    * Detaches and unregisters one plugin. c(qu) runs even when the plugin was not in k, so its
    * view is still removed and plugin.b(this) still called.
    */
   public void safedk_qo_a_742987c20e0a8b9945ec1f6c873f474f(qu plugin) {
      this.k.remove(plugin);
      this.c(plugin);
   }

   @Override
   public void onVideoStateChanged(PlaybackState state) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/sw;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/sw;)V");
         this.safedk_qo_a_34dc2c607ddb8dc01eb5b0dbec71f061(state);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(Lcom/facebook/ads/internal/sw;)V");
      }

   }

   /**
    * Translates each surface state into a bus event, posted on m so plugins hear about it on that
    * handler's thread.
    */
   public void safedk_qo_a_34dc2c607ddb8dc01eb5b0dbec71f061(final PlaybackState state) {
      // Position and duration are read when the callback arrives, not when the runnable runs.
      // STALLED and COMPLETED events therefore carry the values from callback time.
      final int position = this.getCurrentPositionInMillis();
      final int duration = this.getDuration();
      // qo$2: what the new state means for the plugins goes out on the bus. PAUSED is the state of
      // a video ready and not yet played, STALLED of one stopped after playing. PREPARING tells
      // nothing yet.
      this.m.post(new Runnable() {
         public void run() {
            gq bus = qo.access$7500(qo.this);
            // PREPARING and any other state fall through to default and post nothing.
            switch(state) {
               case PAUSED:
                  bus.a(qo.access$7900());
                  break;
               case ERROR:
                  bus.a(qo.access$8000());
                  break;
               case PLAYING:
                  bus.a(qo.access$8100());
                  // Progress reports start anew, so only one series of them runs.
                  qo.access$7700(qo.this).removeCallbacksAndMessages(null);
                  qo.access$7800(qo.this);
                  break;
               case STALLED:
                  bus.a(new re(position, duration));
                  break;
               case COMPLETED:
                  // o is set before qy is posted, so the next check in the progress runnable sees
                  // it and ends the loop.
                  qo.access$7400(qo.this, true);
                  bus.a(new qy(position, duration));
                  break;
               case IDLE:
                  bus.a(qo.access$8300());
                  break;
               default:
                  break;
            }
         }
      });
   }

   public void a(boolean value) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->a(Z)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->a(Z)V");
         this.safedk_qo_a_e1cecfbdf75857b4562653a70aeebe9e(value);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->a(Z)V");
      }

   }

   /**
    * Forwards the flag to a_4.pauseAndIdle and remembers it in q, which n() reads.
    */
   public void safedk_qo_a_e1cecfbdf75857b4562653a70aeebe9e(boolean value) {
      // Ignored while m() is true, meaning the state is STALLED. In that case q also keeps its old
      // value.
      if(!this.m()) {
         this.a_4.pauseAndIdle(value);
         this.q = value;
      }
   }

   public void b(qu plugin) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->b(Lcom/facebook/ads/internal/qu;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->b(Lcom/facebook/ads/internal/qu;)V");
         this.safedk_qo_b_78c82edffb6d12c11154c35b81d44aa5(plugin);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->b(Lcom/facebook/ads/internal/qu;)V");
      }

   }

   /**
    * Only registers the plugin. Its view is attached and plugin.a(this) called when c() runs,
    * which setVideoURI does for a non-null uri.
    */
   public void safedk_qo_b_78c82edffb6d12c11154c35b81d44aa5(qu plugin) {
      this.k.add(plugin);
   }

   public void c() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->c()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->c()V");
         this.safedk_qo_c_cd5242f0d1a18864862c2dd9ebc555c6();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->c()V");
      }

   }

   /**
    * Attaches every registered plugin. Views without a parent are added, and then plugin.a(this)
    * is called for every plugin, views or not.
    */
   public void safedk_qo_c_cd5242f0d1a18864862c2dd9ebc555c6() {
      Iterator iterator = this.k.iterator();

      while(iterator.hasNext()) {
         qu plugin = (qu)iterator.next();
         if(plugin instanceof qv) {
            qv pluginView = (qv)plugin;
            // Views that already have a parent are skipped, so a second c() does not add them
            // twice. plugin.a(this) is still called again for each one.
            if(pluginView.getParent() == null) {
               if(pluginView instanceof ImageOverlayView) {
                  // Image overlays go into container j with the video; other plugin views are
                  // added to this view directly.
                  this.j.a(pluginView);
               } else {
                  this.addView(pluginView);
               }
            }
         }

         plugin.a(this);
      }

   }

   /**
    * Instrumented detach of a single plugin, shared by a(qu) and d().
    */
   private void c(qu plugin) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->c(Lcom/facebook/ads/internal/qu;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->c(Lcom/facebook/ads/internal/qu;)V");
         this.safedk_qo_c_eed50a72b2a3949d9993c86d714282a2(plugin);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->c(Lcom/facebook/ads/internal/qu;)V");
      }

   }

   /**
    * Mirrors the attach rule in c(): an ImageOverlayView (sg) is removed from j, and other views go through ViewUtils.removeFromParent.
    */
   private void safedk_qo_c_eed50a72b2a3949d9993c86d714282a2(qu plugin) {
      // After the view is removed, plugin.b(this) is called for every plugin, view or not, as the
      // reverse of plugin.a(this) in c().
      if(plugin instanceof qv) {
         qv pluginView = (qv)plugin;
         if(pluginView instanceof ImageOverlayView) {
            this.j.b(pluginView);
         } else {
            ViewUtils.removeFromParent(pluginView);
         }
      }

      plugin.b(this);
   }

   public void d() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->d()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->d()V");
         this.safedk_qo_d_dfd1fa815b4be69a868f5c44489e0ff1();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->d()V");
      }

   }

   /**
    * Detaches every plugin, then clears k, so a later c() attaches nothing until plugins are added
    * again with b(qu).
    */
   public void safedk_qo_d_dfd1fa815b4be69a868f5c44489e0ff1() {
      Iterator iterator = this.k.iterator();

      while(iterator.hasNext()) {
         qu plugin = (qu)iterator.next();
         // c(qu) does not modify k, so iterating k while detaching does not disturb the iterator.
         this.c(plugin);
      }

      this.k.clear();
   }

   public void e() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->e()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->e()V");
         this.safedk_qo_e_b049e435e5db99899bf40a8ff0e641ed();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->e()V");
      }

   }

   /**
    * Pauses a_4 unless the state is STALLED, in which case the call does nothing.
    */
   public void safedk_qo_e_b049e435e5db99899bf40a8ff0e641ed() {
      if(!this.m()) {
         this.a_4.pause();
      }
   }

   public void f() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->f()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->f()V");
         this.safedk_qo_f_19200055a5de7094fc9a0d718d8c1e5c();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->f()V");
      }

   }

   /**
    * qo$5 is posted on the state handler before a_4.complete() runs. Since posting is asynchronous,
    * qo$5 runs after this method returns.
    */
   public void safedk_qo_f_19200055a5de7094fc9a0d718d8c1e5c() {
      // qo$5: the bus hears that the video was finished before its end.
      this.m.post(new Runnable() {
         public void run() {
            qo.access$7500(qo.this).a(qo.access$8200());
         }
      });
      this.a_4.complete();
   }

   public void g() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->g()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->g()V");
         this.safedk_qo_g_f83ea40416f4b47ad2946c607e3d0030();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->g()V");
      }

   }

   /**
    * Passes straight to a_4.release2() and touches none of this view's own state.
    */
   public void safedk_qo_g_f83ea40416f4b47ad2946c607e3d0030() {
      this.a_4.release2();
   }

   @Override
   public int getCurrentPositionInMillis() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getCurrentPositionInMillis()I");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getCurrentPositionInMillis()I");
         int result = this.safedk_qo_getCurrentPositionInMillis_36cf73da50d74a1a27a0176385f3200d();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getCurrentPositionInMillis()I");
         return result;
      } else {
         return 0;
      }
   }

   /**
    * Position comes from a_4 in milliseconds. The state runnable and the progress loop both use
    * it.
    */
   public int safedk_qo_getCurrentPositionInMillis_36cf73da50d74a1a27a0176385f3200d() {
      return this.a_4.getCurrentPosition();
   }

   public int getDuration() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getDuration()I");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getDuration()I");
         int result = this.safedk_qo_getDuration_9cdc75cd2b5f71789d340e50c8077da8();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getDuration()I");
         return result;
      } else {
         return 0;
      }
   }

   /**
    * Duration comes from a_4, read together with the position when a state change arrives.
    */
   public int safedk_qo_getDuration_9cdc75cd2b5f71789d340e50c8077da8() {
      return this.a_4.getDuration();
   }

   @NonNull
   public gq<gr, gp> getEventBus() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getEventBus()Lcom/facebook/ads/internal/gq;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getEventBus()Lcom/facebook/ads/internal/gq;");
         gq result = this.safedk_qo_getEventBus_af0e9d25bc2e23f72c60923717f9cca8();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getEventBus()Lcom/facebook/ads/internal/gq;");
         return result;
      } else {
         return null;
      }
   }

   @NonNull
   public gq<gr, gp> safedk_qo_getEventBus_af0e9d25bc2e23f72c60923717f9cca8() {
      return this.n;
   }

   @Override
   public long getInitialBufferTime() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getInitialBufferTime()J");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getInitialBufferTime()J");
         long result = this.safedk_qo_getInitialBufferTime_3b25cb39e9d132497b828ae6df5f6db4();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getInitialBufferTime()J");
         return result;
      } else {
         return 0L;
      }
   }

   /**
    * Passes through the surface's initial buffer time unchanged.
    */
   public long safedk_qo_getInitialBufferTime_3b25cb39e9d132497b828ae6df5f6db4() {
      return this.a_4.getInitialBufferTime();
   }

   public PlaybackState getState() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getState()Lcom/facebook/ads/internal/sw;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getState()Lcom/facebook/ads/internal/sw;");
         PlaybackState result = this.safedk_qo_getState_6ae106fe7c7a1fb60b3e94c2390fc4e0();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getState()Lcom/facebook/ads/internal/sw;");
         return result;
      } else {
         return (PlaybackState)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/sw;");
      }
   }

   /**
    * The current surface state. j(), m() and n() compare against it.
    */
   public PlaybackState safedk_qo_getState_6ae106fe7c7a1fb60b3e94c2390fc4e0() {
      return this.a_4.getState();
   }

   protected Handler getStateHandler() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getStateHandler()Landroid/os/Handler;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getStateHandler()Landroid/os/Handler;");
         Handler result = this.safedk_qo_getStateHandler_e8bb94d32cbed24ec82d81fd4bfbdbaf();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getStateHandler()Landroid/os/Handler;");
         return result;
      } else {
         return (Handler)DexBridge.generateEmptyObject("Landroid/os/Handler;");
      }
   }

   /**
    * Exposes m to subclasses, so they can post work that is ordered with the state events.
    */
   protected Handler safedk_qo_getStateHandler_e8bb94d32cbed24ec82d81fd4bfbdbaf() {
      return this.m;
   }

   public TextureView getTextureView() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getTextureView()Landroid/view/TextureView;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getTextureView()Landroid/view/TextureView;");
         TextureView result = this.safedk_qo_getTextureView_386ce7796ceb03b83bc336414d82f87e();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getTextureView()Landroid/view/TextureView;");
         return result;
      } else {
         return new TextureView(SafeDK.getInstance().getApplicationContext());
      }
   }

   /**
    * Returns the playback surface itself, as a TextureView.
    */
   public TextureView safedk_qo_getTextureView_386ce7796ceb03b83bc336414d82f87e() {
      return (TextureView)this.a_4;
   }

   public void setVolume(float volume) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setVolume(F)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setVolume(F)V");
         this.safedk_qo_setVolume_46999b53e950dc68125bbe7bccac460d(volume);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setVolume(F)V");
      }

   }

   /**
    * Passes the volume to a_4 first, then posts g on the bus directly on the calling thread, not
    * through m.
    */
   public void safedk_qo_setVolume_46999b53e950dc68125bbe7bccac460d(float volume) {
      this.a_4.setRequestedVolume(volume);
      this.getEventBus().a(g);
   }

   @Override
   public float getVolume() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getVolume()F");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getVolume()F");
         float result = this.safedk_qo_getVolume_0eca34aafc3d438749ffb49947a454c6();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getVolume()F");
         return result;
      } else {
         return 0.0F;
      }
   }

   public float safedk_qo_getVolume_0eca34aafc3d438749ffb49947a454c6() {
      return this.a_4.getVolume();
   }

   public void setIsFullScreen(boolean fullScreen) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setIsFullScreen(Z)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setIsFullScreen(Z)V");
         this.safedk_qo_setIsFullScreen_8b8a72b798b857516502683a6affc437(fullScreen);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setIsFullScreen(Z)V");
      }

   }

   /**
    * Stores the flag for i() and forwards it to the surface.
    */
   public void safedk_qo_setIsFullScreen_8b8a72b798b857516502683a6affc437(boolean fullScreen) {
      this.p = fullScreen;
      this.a_4.setFullScreen(fullScreen);
   }

   @Override
   public boolean h() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->h()Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->h()Z");
         boolean result = this.safedk_qo_h_8f488e96efb26094cb87c1a4a08b2b97();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->h()Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * Same test the constructors use to choose the surface; a() also checks it before setting test
    * mode.
    */
   public boolean safedk_qo_h_8f488e96efb26094cb87c1a4a08b2b97() {
      return gy.a(this.getContext());
   }

   @Override
   public boolean i() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->i()Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->i()Z");
         boolean result = this.safedk_qo_i_1b0bb01763e4cec1a54f89d2f3881245();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->i()Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * Returns the stored flag, not a value read from a_4.
    */
   public boolean safedk_qo_i_1b0bb01763e4cec1a54f89d2f3881245() {
      return this.p;
   }

   public boolean j() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->j()Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->j()Z");
         boolean result = this.safedk_qo_j_39f583b355f8d5601b250a48f5eb0c74();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->j()Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * True only in PLAYING. The progress runnable checks this before every report.
    */
   public boolean safedk_qo_j_39f583b355f8d5601b250a48f5eb0c74() {
      return this.getState() == PlaybackState.PLAYING;
   }

   public boolean k() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->k()Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->k()Z");
         boolean result = this.safedk_qo_k_e950a9ef20acf96a61c80b41ac336ee4();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->k()Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * Delegates to a_4.hasAudio().
    */
   public boolean safedk_qo_k_e950a9ef20acf96a61c80b41ac336ee4() {
      return this.a_4.hasAudio();
   }

   public void l() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->l()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->l()V");
         this.safedk_qo_l_f752fa73b5eeed593c03c7a9255d4a45();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->l()V");
      }

   }

   /**
    * The listener is cleared before a_4.destroy(), so no state callback from the release reaches this
    * view.
    */
   public void safedk_qo_l_f752fa73b5eeed593c03c7a9255d4a45() {
      this.a_4.setVideoStateChangeListener(null);
      this.a_4.destroy();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if(!DexBridge.isSDKEnabled("com.facebook.ads")) {
         this.setMeasuredDimension(0, 0);
      } else {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
   }

   public boolean m() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->m()Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->m()Z");
         boolean result = this.safedk_qo_m_26519b9fe54e766cdbbaff1f1d3117a6();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->m()Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * True only in STALLED. a(boolean) and e() do nothing while it holds.
    */
   public boolean safedk_qo_m_26519b9fe54e766cdbbaff1f1d3117a6() {
      return this.getState() == PlaybackState.STALLED;
   }

   public boolean n() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->n()Z");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->n()Z");
         boolean result = this.safedk_qo_n_0bd102d1b284922deca966ce80d1861c();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->n()Z");
         return result;
      } else {
         return false;
      }
   }

   /**
    * True only when the state is STALLED and q was last set to true through a(boolean).
    */
   public boolean safedk_qo_n_0bd102d1b284922deca966ce80d1861c() {
      return this.m() && this.q;
   }

   public void setVideoURI(@Nullable String uri) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setVideoURI(Ljava/lang/String;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setVideoURI(Ljava/lang/String;)V");
         this.safedk_qo_setVideoURI_d0eb3adb16991e39d64f884f832bb421(uri);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setVideoURI(Ljava/lang/String;)V");
      }

   }

   public void setVideoURI(@Nullable Uri uri) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setVideoURI(Landroid/net/Uri;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setVideoURI(Landroid/net/Uri;)V");
         this.safedk_qo_setVideoURI_81fe3b9ea7c254262da6582bd43b3e6e(uri);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setVideoURI(Landroid/net/Uri;)V");
      }

   }

   /**
    * Parses a non-null string into a Uri and keeps null as null, then uses the Uri overload, so
    * both overloads behave the same.
    */
   public void safedk_qo_setVideoURI_d0eb3adb16991e39d64f884f832bb421(String uri) {
      Uri parsed;
      if(uri != null) {
         parsed = Uri.parse(uri);
      } else {
         parsed = null;
      }

      this.setVideoURI(parsed);
   }

   /**
    * A null uri detaches all plugins; a non-null one attaches them and sets up a_4. In both cases
    * o is cleared so the progress loop can run for the next video.
    */
   public void safedk_qo_setVideoURI_81fe3b9ea7c254262da6582bd43b3e6e(Uri uri) {
      if(uri == null) {
         this.d();
      } else {
         // c() runs before setup, so plugin views are in place and plugin.a(this) has run before
         // a_4 gets the new source.
         this.c();
         this.a_4.setup(uri);
      }

      this.o = false;
   }

   public void setVideoMPD(@Nullable String mpd) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setVideoMPD(Ljava/lang/String;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setVideoMPD(Ljava/lang/String;)V");
         this.safedk_qo_setVideoMPD_1edfd153a075f467d9df487572620416(mpd);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setVideoMPD(Ljava/lang/String;)V");
      }

   }

   public void safedk_qo_setVideoMPD_1edfd153a075f467d9df487572620416(String mpd) {
      // Passes the manifest to a_4 without attaching plugins or clearing o, unlike setVideoURI.
      this.a_4.setVideoMPD(mpd);
   }

   public void setVideoProgressReportIntervalMs(int intervalMs) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setVideoProgressReportIntervalMs(I)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setVideoProgressReportIntervalMs(I)V");
         this.safedk_qo_setVideoProgressReportIntervalMs_a8f912f7ec3da0f892f164314d77278b(intervalMs);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setVideoProgressReportIntervalMs(I)V");
      }

   }

   public void safedk_qo_setVideoProgressReportIntervalMs_a8f912f7ec3da0f892f164314d77278b(int intervalMs) {
      // Takes effect from the next report that b() schedules. Handler clamps negative delays to 0,
      // so a value of 0 or below posts reports as fast as the looper runs them.
      this.r = intervalMs;
   }

   public int getVideoProgressReportIntervalMs() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getVideoProgressReportIntervalMs()I");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getVideoProgressReportIntervalMs()I");
         int result = this.safedk_qo_getVideoProgressReportIntervalMs_6bf54080662cdfae5dde124347bf58e0();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getVideoProgressReportIntervalMs()I");
         return result;
      } else {
         return 0;
      }
   }

   public int safedk_qo_getVideoProgressReportIntervalMs_6bf54080662cdfae5dde124347bf58e0() {
      // Returns the stored interval in milliseconds, 200 unless changed.
      return this.r;
   }

   @Override
   public qt getVideoStartReason() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getVideoStartReason()Lcom/facebook/ads/internal/qt;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getVideoStartReason()Lcom/facebook/ads/internal/qt;");
         qt result = this.safedk_qo_getVideoStartReason_03fbc15c3a53c246961a89b141565cfa();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getVideoStartReason()Lcom/facebook/ads/internal/qt;");
         return result;
      } else {
         return (qt)DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qt;");
      }
   }

   public qt safedk_qo_getVideoStartReason_03fbc15c3a53c246961a89b141565cfa() {
      // Reads back the reason last given to a_4 through a(qt).
      return this.a_4.getStartReason();
   }

   public View getVideoView() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getVideoView()Landroid/view/View;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getVideoView()Landroid/view/View;");
         View result = this.safedk_qo_getVideoView_59182a28aa3daf79bff30dcac509c974();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getVideoView()Landroid/view/View;");
         return result;
      } else {
         return new View(SafeDK.getInstance().getApplicationContext());
      }
   }

   public View safedk_qo_getVideoView_59182a28aa3daf79bff30dcac509c974() {
      // Returns container j, not a_4 and not this view; getView() returns this view.
      return this.j;
   }

   @Override
   public void onAttachedToWindow() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->onAttachedToWindow()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->onAttachedToWindow()V");
         this.safedk_qo_onAttachedToWindow_098ae7ded66e02d7fd45527cfddaaec6();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->onAttachedToWindow()V");
      } else {
         super.onAttachedToWindow();
      }
   }

   public void safedk_qo_onAttachedToWindow_098ae7ded66e02d7fd45527cfddaaec6() {
      // Posts i on the bus before the superclass attach runs.
      this.n.a(i);
      super.onAttachedToWindow();
   }

   @Override
   public void onDetachedFromWindow() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->onDetachedFromWindow()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->onDetachedFromWindow()V");
         this.safedk_qo_onDetachedFromWindow_66b512fddaab45d44b91185a88225b52();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->onDetachedFromWindow()V");
      } else {
         super.onDetachedFromWindow();
      }
   }

   public void safedk_qo_onDetachedFromWindow_66b512fddaab45d44b91185a88225b52() {
      // Posts h on the bus before the superclass detach runs.
      this.n.a(h);
      super.onDetachedFromWindow();
   }

   @Override
   public void setLayoutParams(ViewGroup.LayoutParams params) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
         this.safedk_qo_setLayoutParams_da919427470b9a8eb04b617c848a3ed9(params);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setLayoutParams(Landroid/view/ViewGroup$LayoutParams;)V");
      } else {
         super.setLayoutParams(params);
      }
   }

   /**
    * Passes the params to RelativeLayout unchanged.
    */
   public void safedk_qo_setLayoutParams_da919427470b9a8eb04b617c848a3ed9(ViewGroup.LayoutParams params) {
      super.setLayoutParams(params);
   }

   public int getVideoWidth() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getVideoWidth()I");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getVideoWidth()I");
         int result = this.safedk_qo_getVideoWidth_cd95eb1d1099ef55f2fc7f242530575a();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getVideoWidth()I");
         return result;
      } else {
         return 0;
      }
   }

   public int safedk_qo_getVideoWidth_cd95eb1d1099ef55f2fc7f242530575a() {
      // Width of the video as reported by a_4, not the width of this view.
      return this.a_4.getVideoWidth();
   }

   public int getVideoHeight() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getVideoHeight()I");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getVideoHeight()I");
         int result = this.safedk_qo_getVideoHeight_b3f7cf2c06e222773d53342af97e0294();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getVideoHeight()I");
         return result;
      } else {
         return 0;
      }
   }

   public int safedk_qo_getVideoHeight_b3f7cf2c06e222773d53342af97e0294() {
      // Height of the video as reported by a_4, not the height of this view.
      return this.a_4.getVideoHeight();
   }

   @Override
   public View getView() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->getView()Landroid/view/View;");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->getView()Landroid/view/View;");
         View result = this.safedk_qo_getView_d84d35f781dacd7191a373f3e44a5e23();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->getView()Landroid/view/View;");
         return result;
      } else {
         return new View(SafeDK.getInstance().getApplicationContext());
      }
   }

   /**
    * Returns this view, the whole player with its container and plugin views.
    */
   public View safedk_qo_getView_d84d35f781dacd7191a373f3e44a5e23() {
      return this;
   }

   public void setControlsAnchorView(View anchorView) {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->setControlsAnchorView(Landroid/view/View;)V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->setControlsAnchorView(Landroid/view/View;)V");
         this.safedk_qo_setControlsAnchorView_97cd35141a63f2f5992318dbf0137024(anchorView);
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->setControlsAnchorView(Landroid/view/View;)V");
      }

   }

   public void safedk_qo_setControlsAnchorView_97cd35141a63f2f5992318dbf0137024(View anchorView) {
      // Skips the call when a_4 is null, as it is after an early constructor return.
      if(this.a_4 != null) {
         this.a_4.setControlsAnchorView(anchorView);
      }
   }

   private void b() {
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;->b()V");
      if(DexBridge.isSDKEnabled("com.facebook.ads")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qo;->b()V");
         this.safedk_qo_b_87e4e191eadf9c53563abe0cd5d15a2d();
         stats.stopMeasure("Lcom/facebook/ads/internal/qo;->b()V");
      }

   }

   /**
    * Schedules one report r ms ahead. The runnable posts rk with the current position and calls
    * b() again only if not completed and still playing, so the chain ends at the first check that
    * fails. With r = 200 and playback from 0, reports carry about 200, 400, 600 ms.
    */
   private void safedk_qo_b_87e4e191eadf9c53563abe0cd5d15a2d() {
      this.l.postDelayed(new Runnable() {
         // qo$1: while the video plays and has not completed, a progress report every r ms.
         public void run() {
            if(!qo.access$7300(qo.this) && qo.this.j()) {
               qo.access$7500(qo.this).a(new rk(qo.this.getCurrentPositionInMillis()));
               qo.access$7800(qo.this);
            }
         }
      }, (long)this.r);
   }

   /**
    * Hands StartTimeStats to the private constructor, which starts the measurement; the
    * measurement is stopped here once construction is done.
    */
   public qo(Context context) {
      this(context, StartTimeStats.getInstance());
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;)V");
      StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;)V");
   }

   /**
    * Same as the one-argument constructor, for views inflated with attributes.
    */
   public qo(Context context, AttributeSet attrs) {
      this(context, attrs, StartTimeStats.getInstance());
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
      StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
   }

   /**
    * Same as the other public constructors, with a default style attribute as well.
    */
   public qo(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
      Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
      StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qo;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
   }
}
