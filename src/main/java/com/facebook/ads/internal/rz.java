/*
 * Manages audio focus for the video view attached to this qv: an rg event requests focus for
 * STREAM_MUSIC with AUDIOFOCUS_GAIN, and qy or re events, like detaching from the window, abandon
 * it. The focus listener is reached only through the WeakReference field a. It is created on first
 * request and reused while still reachable, so the same listener is passed when focus is
 * abandoned. A focus change of 0 or less is posted to the main looper and calls a(false) on the
 * video view. The static a, b and c methods reach the field and the video view with Logger and
 * StartTimeStats around them, and return DexBridge.generateEmptyObject results when the SDK check
 * fails.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class rz extends qv {
    /**
     * Null until the first rg event creates a listener.
     */
    private WeakReference<AudioManager.OnAudioFocusChangeListener> a = null;
    /**
     * "audio" is the value of Context.AUDIO_SERVICE; the application context is used to look up
     * the AudioManager.
     */
    private qz b = new qz() {
        @Override
        public void a(qy event) {
            ((AudioManager) rz.this.getContext().getApplicationContext().getSystemService("audio"))
                    .abandonAudioFocus(rz.a(rz.this) == null ? null
                    : (AudioManager.OnAudioFocusChangeListener) rz.a(rz.this).get());
        }
    };
    /**
     * Same abandonment as the qz handler, for re events.
     */
    private rf c = new rf() {
        @Override
        public void a(re event) {
            ((AudioManager) rz.this.getContext().getApplicationContext().getSystemService("audio"))
                    .abandonAudioFocus(rz.a(rz.this) == null ? null
                    : (AudioManager.OnAudioFocusChangeListener) rz.a(rz.this).get());
        }
    };
    private rh d = new rh() {
        @Override
        public void a(rg event) {
            // Held here while focus is requested, so a collection can't clear it in between.
            AudioManager.OnAudioFocusChangeListener listener = rz.a(rz.this) == null ? null
                    : (AudioManager.OnAudioFocusChangeListener) rz.a(rz.this).get();
            // A new listener is built only when none was stored or the old one has been collected.
            if (listener == null) {
                listener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(final int focusChange) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // AUDIOFOCUS_GAIN is positive and every loss value is negative, so
                                // any loss calls a(false), but only while a video view is
                                // attached.
                                if (rz.b(rz.this) != null && focusChange <= 0) {
                                    rz.c(rz.this).a(false);
                                }
                            }
                        });
                    }
                };
                // Stored so later rg events reuse the same listener. abandonAudioFocus matches
                // listeners by identity, so a new object on each request would not release the
                // earlier one.
                rz.a(rz.this, new WeakReference<AudioManager.OnAudioFocusChangeListener>(listener));
            }
            ((AudioManager) rz.this.getContext().getApplicationContext().getSystemService("audio"))
                    .requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    };

    static WeakReference safedk_rz_a_b4eeb0ebb1d65d8aa53868664a271530(rz view, WeakReference listener) {
        view.a = listener;
        return listener;
    }

    static WeakReference safedk_rz_a_c613f038bcf5af7ba4cf14dca96c6a0c(rz view) {
        return view.a;
    }

    static qo safedk_rz_b_22f0102c44829a7d64e02f09a51c7469(rz view) {
        return view.getVideoView();
    }

    static qo safedk_rz_c_0aab3db9f49d738a4188e2472f42620e(rz view) {
        return view.getVideoView();
    }

    /**
     * Unlike qr, the result of startMeasureIfSDKEnabled is ignored, so construction carries on
     * either way; sdkStartTimeStats is unused.
     */
    private rz(Context context, StartTimeStats sdkStartTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/rz;-><init>(Landroid/content/Context;)V");
    }

    /**
     * super.a() runs before the handlers are registered, and registration is skipped when no video
     * view is attached.
     */
    protected void safedk_rz_a_5066dbd7f44c159314afc0180f1d7484() {
        super.a();
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(d, b, c);
        }
    }

    /**
     * Handlers come off the bus before super.b() runs, and only when getVideoView() still returns
     * a view.
     */
    protected void safedk_rz_b_60b965ed5f31694cfc9f39ae0f4e5737() {
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(c, b, d);
        }
        super.b();
    }

    /**
     * Focus is abandoned before the superclass detach logic; if no listener was ever made, null is
     * passed.
     */
    protected void safedk_rz_onDetachedFromWindow_a9b5a6a2325d431664b35b4b02244e9c() {
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService("audio");
        WeakReference<AudioManager.OnAudioFocusChangeListener> weakReference = this.a;
        audioManager.abandonAudioFocus(weakReference == null ? null : weakReference.get());
        super.onDetachedFromWindow();
    }

    public rz(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/rz;-><init>(Landroid/content/Context;)V");
    }

    /**
     * When the SDK check fails, the handlers get the generateEmptyObject result instead of the
     * stored field.
     */
    static WeakReference a(rz view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->a(Lcom/facebook/ads/internal/rz;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/rz;->a(Lcom/facebook/ads/internal/rz;)Ljava/lang/ref/WeakReference;");
        WeakReference weakReference = safedk_rz_a_c613f038bcf5af7ba4cf14dca96c6a0c(view);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->a(Lcom/facebook/ads/internal/rz;)Ljava/lang/ref/WeakReference;");
        return weakReference;
    }

    /**
     * When the SDK check fails, the field is not updated, so each rg event builds a new listener.
     */
    static WeakReference a(rz view, WeakReference listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->a(Lcom/facebook/ads/internal/rz;Ljava/lang/ref/WeakReference;)Ljava/lang/ref/WeakReference;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (WeakReference) DexBridge.generateEmptyObject("Ljava/lang/ref/WeakReference;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/rz;->a(Lcom/facebook/ads/internal/rz;Ljava/lang/ref/WeakReference;)Ljava/lang/ref/WeakReference;");
        WeakReference weakReference = safedk_rz_a_b4eeb0ebb1d65d8aa53868664a271530(view, listener);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->a(Lcom/facebook/ads/internal/rz;Ljava/lang/ref/WeakReference;)Ljava/lang/ref/WeakReference;");
        return weakReference;
    }

    /**
     * Same lookup as c(rz); the focus callback uses this one for its null check.
     */
    static qo b(rz view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->b(Lcom/facebook/ads/internal/rz;)Lcom/facebook/ads/internal/qo;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (qo) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qo;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/rz;->b(Lcom/facebook/ads/internal/rz;)Lcom/facebook/ads/internal/qo;");
        qo videoView = safedk_rz_b_22f0102c44829a7d64e02f09a51c7469(view);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->b(Lcom/facebook/ads/internal/rz;)Lcom/facebook/ads/internal/qo;");
        return videoView;
    }

    /**
     * Used by the focus callback to call a(false) once b(rz) has returned non-null.
     */
    static qo c(rz view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->c(Lcom/facebook/ads/internal/rz;)Lcom/facebook/ads/internal/qo;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (qo) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/qo;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/rz;->c(Lcom/facebook/ads/internal/rz;)Lcom/facebook/ads/internal/qo;");
        qo videoView = safedk_rz_c_0aab3db9f49d738a4188e2472f42620e(view);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->c(Lcom/facebook/ads/internal/rz;)Lcom/facebook/ads/internal/qo;");
        return videoView;
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/rz;->a()V");
        safedk_rz_a_5066dbd7f44c159314afc0180f1d7484();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/rz;->b()V");
        safedk_rz_b_60b965ed5f31694cfc9f39ae0f4e5737();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->b()V");
    }

    /**
     * The disabled path skips abandoning audio focus and only runs the superclass detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/rz;->onDetachedFromWindow()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDetachedFromWindow();
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/rz;->onDetachedFromWindow()V");
        safedk_rz_onDetachedFromWindow_a9b5a6a2325d431664b35b4b02244e9c();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/rz;->onDetachedFromWindow()V");
    }

    /**
     * Unlike the other overrides, there is no logging or timing here; the disabled path sets 0x0
     * without measuring children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
