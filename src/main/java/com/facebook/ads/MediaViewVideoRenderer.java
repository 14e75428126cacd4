/*
 * An abstract Android view group whose playback controls (play, pause, seekTo, volume, duration,
 * seek engage and disengage) forward to the di object held in field c, and whose on* hook methods
 * are empty for subclasses to override. Most public methods follow one shape: log their JVM method
 * descriptor, return a fixed fallback when DexBridge.isSDKEnabled("com.facebook.ads") is false,
 * and otherwise run the paired safedk_ method between StartTimeStats.startMeasure and stopMeasure.
 * Construction sets up the shared state: each public constructor calls a private one, which may
 * run a(cx), the only place c is assigned. The forwarding methods dereference c, so they depend on
 * that setup having run. setNativeAd and unsetNativeAd keep fields a and b in step.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.AdComponentView;
import com.facebook.ads.internal.cx;
import com.facebook.ads.internal.di;
import com.facebook.ads.internal.gf;
import com.facebook.ads.internal.mw;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Abstract, so callers use a subclass. The subclass supplies behaviour by overriding the public
 * hooks, such as onPrepared or onError, and may override the non-final safedk_ bodies. Playback
 * itself stays in the final methods that forward to c.
 */
public abstract class MediaViewVideoRenderer extends AdComponentView {

    /**
     * Set by setNativeAd and cleared by unsetNativeAd. It is null from construction until the
     * first setNativeAd. No method in this class reads it.
     */
    @Nullable
    @Deprecated
    protected NativeAd a;

    /**
     * Only setNativeAd and unsetNativeAd assign this field. It stays at Java's default null until
     * one of them runs. After that it is either the value nativeAd.a() returned or
     * VideoAutoplayBehavior.DEFAULT.
     */
    @Deprecated
    protected VideoAutoplayBehavior b;

    /**
     * Assigned only inside the a(cx) body, so at most once per instance and only during
     * construction. Every playback getter and setter dereferences it with no null check. Those
     * methods therefore rely on the constructor having reached a(cx).
     */
    private di c;

    // The StartTimeStats parameter only tells these constructors apart from the public ones.
    private MediaViewVideoRenderer(Context context, final StartTimeStats startTimeStats) {
        // The super call must come first under Java rules. The view object exists even when the
        // setup below is skipped.
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;)V");
        // When startMeasureIfSDKEnabled returns false, construction stops here. a(cx) never runs,
        // c stays null, and the result is a bare AdComponentView. The three constructors below use
        // the same early return.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // Builds the cx from exactly the arguments this constructor received. Each constructor
        // overload therefore pairs with the matching cx overload. a(cx) repeats the isSDKEnabled
        // check before doing any setup.
        a(new cx(context));
    }

    /**
     * The AttributeSet variant, used for layout inflation. It passes the attribute set both to the
     * superclass and into the cx, so both see the same XML attributes.
     */
    private MediaViewVideoRenderer(Context context, AttributeSet attributeSet, final StartTimeStats startTimeStats) {
        super(context, attributeSet);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        a(new cx(context, attributeSet));
    }

    /**
     * Passes defStyleAttr unchanged both to super and to the cx, keeping the superclass styling
     * and the cx configuration in agreement.
     */
    private MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr, final StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        a(new cx(context, attributeSet, defStyleAttr));
    }

    private MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, final StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }
        a(new cx(context, attributeSet, defStyleAttr, defStyleRes));
    }

    /**
     * The public entry point for code-created views. The private constructor runs first. This body
     * then logs and calls stopMeasure under the bare descriptor, which happens even when the
     * private constructor returned early.
     */
    public MediaViewVideoRenderer(Context context) {
        // StartTimeStats.getInstance() is evaluated as an argument before the private constructor
        // runs. Its value only selects that overload and is not used inside it.
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Same pairing as the Context-only constructor: private setup first, then a stopMeasure keyed
     * by this overload's own descriptor.
     */
    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The four-argument View constructor exists only from API 21. The annotation marks this
     * overload as needing that level, while the other three constructors carry no such mark.
     */
    @TargetApi(21)
    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context, attributeSet, defStyleAttr, defStyleRes, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Gate and timing wrapper around the setup body. When the SDK check fails it returns silently,
     * so c is never assigned, even though the constructor-level check already passed.
     */
    private void a(cx config) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->a(Lcom/facebook/ads/internal/cx;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        // The instance is fetched once, so start and stop reach the same object. The start key
        // combines the package name with the descriptor, while the stop key is the descriptor
        // alone. Every timed wrapper below repeats this pairing. An exception thrown by the body
        // propagates without reaching stopMeasure.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->a(Lcom/facebook/ads/internal/cx;)V");
        safedk_MediaViewVideoRenderer_a_5204e432cca8dac20da4cc64ca4c57bc(config);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->a(Lcom/facebook/ads/internal/cx;)V");
    }

    /**
     * Performs the setup. The steps run in a fixed order: c must be assigned before it is handed
     * to attach and before its own a(cx, this) call.
     */
    private void safedk_MediaViewVideoRenderer_a_5204e432cca8dac20da4cc64ca4c57bc(cx config) {
        // Takes config.e(), passes it to gf.a, and stores the result's g() as c. This is the only
        // write to c in the class.
        c = gf.a(config.e()).g();
        // Hands c to the inherited attach before c itself is configured, so the superclass already
        // holds it when c.a(config, this) runs.
        attach(c);
        // Gives c both the construction arguments, wrapped in config, and a reference to this
        // renderer view.
        c.a(config, this);
    }

    /**
     * When the SDK is disabled, the child goes to the normal ViewGroup.addView. When it is
     * enabled, the call reaches an empty body, so no child is added through this overload. The
     * four overloads below behave the same way.
     */
    @Override
    public void addView(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;)V");
        safedk_MediaViewVideoRenderer_addView_bf38d864febe11c7da05ad6898b18f51(child);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;)V");
    }

    /**
     * Public and non-final, so a subclass can override it to decide what happens to the child
     * while the SDK is enabled.
     */
    public void safedk_MediaViewVideoRenderer_addView_bf38d864febe11c7da05ad6898b18f51(View view) {
    }

    /**
     * Index variant. It follows the same split: the superclass adds at index when disabled, and
     * the empty body handles the call when enabled.
     */
    @Override
    public void addView(View child, int index) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, index);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;I)V");
        safedk_MediaViewVideoRenderer_addView_fabd5941a64cd825dabebeaf7ce57bdb(child, index);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;I)V");
    }

    /**
     * Empty; neither view nor index is used here.
     */
    public void safedk_MediaViewVideoRenderer_addView_fabd5941a64cd825dabebeaf7ce57bdb(View view, int index) {
    }

    /**
     * Width and height variant. Only the disabled path passes the size to the superclass.
     */
    @Override
    public void addView(View child, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, width, height);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;II)V");
        safedk_MediaViewVideoRenderer_addView_0f0ceace6af63a888e06fbdd19e9f77c(child, width, height);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;II)V");
    }

    /**
     * Empty; the width and height arguments are not used when the SDK is enabled.
     */
    public void safedk_MediaViewVideoRenderer_addView_0f0ceace6af63a888e06fbdd19e9f77c(View view, int width, int height) {
    }

    /**
     * Index plus LayoutParams variant. The enabled path ignores all three arguments.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, index, params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        safedk_MediaViewVideoRenderer_addView_b2cab9d9438ae809670f94bf8805a88a(child, index, params);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * Empty body; the layoutParams argument is unused in this path.
     */
    public void safedk_MediaViewVideoRenderer_addView_b2cab9d9438ae809670f94bf8805a88a(View view, int index, ViewGroup.LayoutParams layoutParams) {
    }

    /**
     * LayoutParams variant. It mirrors the other four addView overloads.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        safedk_MediaViewVideoRenderer_addView_2afa2ef207bbd536fa9ce63de0711713(child, params);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * Empty; the child and its LayoutParams are not used.
     */
    public void safedk_MediaViewVideoRenderer_addView_2afa2ef207bbd536fa9ce63de0711713(View view, ViewGroup.LayoutParams layoutParams) {
    }

    /**
     * Package-private, final and deprecated. The listener is stored in neither branch: the
     * disabled path returns at once and the enabled body is empty.
     */
    @Deprecated
    final void setListener(mw mediaViewListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->setListener(Lcom/facebook/ads/internal/mw;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->setListener(Lcom/facebook/ads/internal/mw;)V");
        safedk_MediaViewVideoRenderer_setListener_edc7494bbb17d5175237ef53661ff187(mediaViewListener);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->setListener(Lcom/facebook/ads/internal/mw;)V");
    }

    /**
     * Empty; mediaViewListener is not kept anywhere.
     */
    @Deprecated
    void safedk_MediaViewVideoRenderer_setListener_edc7494bbb17d5175237ef53661ff187(mw mediaViewListener) {
    }

    /**
     * When the SDK is disabled this does nothing, so a and b keep their previous values. When
     * enabled, nativeAd must be non-null.
     */
    @Deprecated
    public void setNativeAd(NativeAd nativeAd) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
        safedk_MediaViewVideoRenderer_setNativeAd_d265ca4445eaa3f5a0c43119ca4935d1(nativeAd);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
    }

    /**
     * Assigns a first and then derives b from the same ad, so the two fields describe one ad.
     */
    @Deprecated
    public void safedk_MediaViewVideoRenderer_setNativeAd_d265ca4445eaa3f5a0c43119ca4935d1(NativeAd nativeAd) {
        this.a = nativeAd;
        // b comes from nativeAd.a(). A null nativeAd throws NullPointerException on this line
        // after a has already been set to null.
        this.b = nativeAd.a();
    }

    /**
     * Reverses setNativeAd. It has no effect while the SDK is disabled.
     */
    @Deprecated
    public void unsetNativeAd() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->unsetNativeAd()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->unsetNativeAd()V");
        safedk_MediaViewVideoRenderer_unsetNativeAd_65ec6112e50e13b1abd936e2fb6c80a1();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->unsetNativeAd()V");
    }

    /**
     * Clears the ad and resets the behaviour together, so a and b do not describe different ads.
     */
    @Deprecated
    public void safedk_MediaViewVideoRenderer_unsetNativeAd_65ec6112e50e13b1abd936e2fb6c80a1() {
        this.a = null;
        // Resets to DEFAULT rather than null. After an unset, b is non-null, unlike its state
        // before any set or unset call.
        this.b = VideoAutoplayBehavior.DEFAULT;
    }

    /**
     * Does nothing on either path. The disabled branch returns, and the enabled body is empty, so
     * c is not released here.
     */
    @Deprecated
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->destroy()V");
        safedk_MediaViewVideoRenderer_destroy_b4001bdcd174b995d09dd9e94a52cbc5();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->destroy()V");
    }

    /**
     * Empty; an overriding subclass supplies any cleanup for the enabled path.
     */
    @Deprecated
    public void safedk_MediaViewVideoRenderer_destroy_b4001bdcd174b995d09dd9e94a52cbc5() {
    }

    /**
     * Final, so subclasses cannot change the gate. It reports false while the SDK is disabled,
     * whatever c holds.
     */
    public final boolean shouldAutoplay() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->shouldAutoplay()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->shouldAutoplay()Z");
        boolean shouldAutoplay = safedk_MediaViewVideoRenderer_shouldAutoplay_5aef26c950a266868decab7e08018b29();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->shouldAutoplay()Z");
        return shouldAutoplay;
    }

    /**
     * Returns c.f() unchanged. Throws if c was never assigned during construction.
     */
    public boolean safedk_MediaViewVideoRenderer_shouldAutoplay_5aef26c950a266868decab7e08018b29() {
        return this.c.f();
    }

    /**
     * Not final, unlike shouldAutoplay, so a subclass can override either this wrapper or its
     * body. Both shown paths return false.
     */
    public boolean shouldAllowBackgroundPlayback() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->shouldAllowBackgroundPlayback()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->shouldAllowBackgroundPlayback()Z");
        boolean shouldAllowBackgroundPlayback = safedk_MediaViewVideoRenderer_shouldAllowBackgroundPlayback_54edfdff058912dfbded9b7d06b5df1b();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->shouldAllowBackgroundPlayback()Z");
        return shouldAllowBackgroundPlayback;
    }

    /**
     * Constant false, with no call into c. This differs from shouldAutoplay, which consults c.
     */
    public boolean safedk_MediaViewVideoRenderer_shouldAllowBackgroundPlayback_54edfdff058912dfbded9b7d06b5df1b() {
        return false;
    }

    /**
     * Final wrapper. While the SDK is disabled the start request is dropped without any call into
     * c.
     */
    public final void play(VideoStartReason videoStartReason) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->play(Lcom/facebook/ads/VideoStartReason;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->play(Lcom/facebook/ads/VideoStartReason;)V");
        safedk_MediaViewVideoRenderer_play_042a0cd7664ee8db0aeb2439a2b85b0b(videoStartReason);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->play(Lcom/facebook/ads/VideoStartReason;)V");
    }

    /**
     * c.a is overloaded across this class with VideoStartReason, boolean, int, float and (cx,
     * view) arguments. The static argument type picks the target, so changing a parameter type
     * here or in the other forwards could silently bind a different overload.
     */
    public void safedk_MediaViewVideoRenderer_play_042a0cd7664ee8db0aeb2439a2b85b0b(VideoStartReason videoStartReason) {
        this.c.a(videoStartReason);
    }

    /**
     * Final; the flag reaches c.a(boolean) unchanged and is not inspected here.
     */
    public final void pause(boolean flag) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->pause(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->pause(Z)V");
        safedk_MediaViewVideoRenderer_pause_be0b6670eb619acc7e8d424a46a33b56(flag);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->pause(Z)V");
    }

    public void safedk_MediaViewVideoRenderer_pause_be0b6670eb619acc7e8d424a46a33b56(boolean flag) {
        this.c.a(flag);
    }

    public final void seekTo(@IntRange(from = 0) int position) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->seekTo(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->seekTo(I)V");
        safedk_MediaViewVideoRenderer_seekTo_f7fe2339cdd684b16764334e1e644fa0(position);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->seekTo(I)V");
    }

    public void safedk_MediaViewVideoRenderer_seekTo_f7fe2339cdd684b16764334e1e644fa0(int position) {
        this.c.a(position);
    }

    /**
     * The disabled fallback of 0 stays inside the annotated range from 0.
     */
    @IntRange(from = 0)
    public final int getCurrentTimeMs() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->getCurrentTimeMs()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->getCurrentTimeMs()I");
        int currentTimeMs = safedk_MediaViewVideoRenderer_getCurrentTimeMs_ed1ca1ffb818e284b77e45b1d104d66b();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->getCurrentTimeMs()I");
        return currentTimeMs;
    }

    @IntRange(from = 0)
    public int safedk_MediaViewVideoRenderer_getCurrentTimeMs_ed1ca1ffb818e284b77e45b1d104d66b() {
        return this.c.b();
    }

    /**
     * Final. It has a counterpart, disengageSeek, which unlike this method takes a
     * VideoStartReason.
     */
    public final void engageSeek() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->engageSeek()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->engageSeek()V");
        safedk_MediaViewVideoRenderer_engageSeek_eace328ccb5b57c5af395d74cd1bd810();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->engageSeek()V");
    }

    /**
     * Forwards to c.c() with no arguments.
     */
    public void safedk_MediaViewVideoRenderer_engageSeek_eace328ccb5b57c5af395d74cd1bd810() {
        this.c.c();
    }

    /**
     * Final. The reason is passed to c.b(VideoStartReason), which is a different overload of c.b
     * from the no-argument one getCurrentTimeMs uses.
     */
    public final void disengageSeek(VideoStartReason videoStartReason) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->disengageSeek(Lcom/facebook/ads/VideoStartReason;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->disengageSeek(Lcom/facebook/ads/VideoStartReason;)V");
        safedk_MediaViewVideoRenderer_disengageSeek_a467810b1b0fc387f19f50ed7ef8531f(videoStartReason);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->disengageSeek(Lcom/facebook/ads/VideoStartReason;)V");
    }

    /**
     * The overload is chosen by the VideoStartReason type, as in play, which uses c.a instead.
     */
    public void safedk_MediaViewVideoRenderer_disengageSeek_a467810b1b0fc387f19f50ed7ef8531f(VideoStartReason videoStartReason) {
        this.c.b(videoStartReason);
    }

    /**
     * Returns 0 while the SDK is disabled, the same fallback as getCurrentTimeMs.
     */
    @IntRange(from = 0)
    public final int getDuration() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->getDuration()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->getDuration()I");
        int duration = safedk_MediaViewVideoRenderer_getDuration_2f3bd91c566413ccae691390c3d60395();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->getDuration()I");
        return duration;
    }

    /**
     * Returns c.d() unchanged.
     */
    @IntRange(from = 0)
    public int safedk_MediaViewVideoRenderer_getDuration_2f3bd91c566413ccae691390c3d60395() {
        return this.c.d();
    }

    /**
     * The 0 to 1.0 range is only annotated; no clamping happens here. For example, 1.5f reaches
     * c.a(float) as 1.5f.
     */
    public final void setVolume(@FloatRange(from = 0, to = 1.0) float volume) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->setVolume(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->setVolume(F)V");
        safedk_MediaViewVideoRenderer_setVolume_f181058fc80206d6a0638f3e8cbf32fd(volume);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->setVolume(F)V");
    }

    /**
     * Float overload of c.a, selected by the float parameter.
     */
    public void safedk_MediaViewVideoRenderer_setVolume_f181058fc80206d6a0638f3e8cbf32fd(float volume) {
        this.c.a(volume);
    }

    /**
     * The disabled fallback is 0.0f, the lower end of the annotated range.
     */
    @FloatRange(from = 0, to = 1.0)
    public final float getVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->getVolume()F");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0.0f;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->getVolume()F");
        float volume = safedk_MediaViewVideoRenderer_getVolume_5c4f6e207734e37e693f722ac6784b63();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->getVolume()F");
        return volume;
    }

    /**
     * Returns c.e() without range checks.
     */
    @FloatRange(from = 0, to = 1.0)
    public float safedk_MediaViewVideoRenderer_getVolume_5c4f6e207734e37e693f722ac6784b63() {
        return this.c.e();
    }

    /**
     * Never returns null when disabled. It builds a new, unattached View on the SafeDK application
     * context each call, so repeated calls yield different objects.
     */
    @Deprecated
    final View getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->getVideoView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->getVideoView()Landroid/view/View;");
        View videoView = safedk_MediaViewVideoRenderer_getVideoView_c100541cf0da3c285e73aca3b0f0fb5c();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->getVideoView()Landroid/view/View;");
        return videoView;
    }

    /**
     * Returns c.g(). This is a call on the stored c, separate from the g() used on gf.a's result
     * during setup.
     */
    @Deprecated
    View safedk_MediaViewVideoRenderer_getVideoView_c100541cf0da3c285e73aca3b0f0fb5c() {
        return this.c.g();
    }

    /**
     * Unlike getVideoView, the disabled path returns null, so callers must handle null. It is also
     * null when construction skipped a(cx).
     */
    public di getMediaViewVideoRendererApi() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->getMediaViewVideoRendererApi()Lcom/facebook/ads/internal/di;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->getMediaViewVideoRendererApi()Lcom/facebook/ads/internal/di;");
        di rendererApi = safedk_MediaViewVideoRenderer_getMediaViewVideoRendererApi_b01e60ece89c35edae2061844233e29a();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->getMediaViewVideoRendererApi()Lcom/facebook/ads/internal/di;");
        return rendererApi;
    }

    /**
     * Exposes the same object the forwarding methods use, so callers can reach c directly.
     */
    public di safedk_MediaViewVideoRenderer_getMediaViewVideoRendererApi_b01e60ece89c35edae2061844233e29a() {
        return this.c;
    }

    /**
     * The only override here that neither logs nor times. When disabled it measures to 0 by 0, so
     * the view takes no layout space. Otherwise AdComponentView's measurement applies.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * First of ten hook pairs that share one shape, with empty bodies that nothing in this class
     * calls. Overriding the safedk_ body runs only while the SDK is enabled and inside the timing
     * window. Overriding the outer method replaces the gate.
     */
    public void onPrepared() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onPrepared()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onPrepared()V");
        safedk_MediaViewVideoRenderer_onPrepared_18d7015a65f366637059be3d3bcbb18d();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onPrepared()V");
    }

    /**
     * Empty default; a subclass supplies behaviour by overriding.
     */
    public void safedk_MediaViewVideoRenderer_onPrepared_18d7015a65f366637059be3d3bcbb18d() {
    }

    /**
     * Same gated, timed shape as onPrepared.
     */
    public void onPlayed() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onPlayed()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onPlayed()V");
        safedk_MediaViewVideoRenderer_onPlayed_7070129fa39396a70cbdaa907b2d48df();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onPlayed()V");
    }

    public void safedk_MediaViewVideoRenderer_onPlayed_7070129fa39396a70cbdaa907b2d48df() {
    }

    /**
     * Same shape; the body below is empty.
     */
    public void onPaused() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onPaused()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onPaused()V");
        safedk_MediaViewVideoRenderer_onPaused_a496dbf9e45fb0420e6133a7d8010fbd();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onPaused()V");
    }

    public void safedk_MediaViewVideoRenderer_onPaused_a496dbf9e45fb0420e6133a7d8010fbd() {
    }

    /**
     * Same shape; nothing runs by default.
     */
    public void onCompleted() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onCompleted()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onCompleted()V");
        safedk_MediaViewVideoRenderer_onCompleted_c4737574d6e326f2bc91f0d9db7b53af();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onCompleted()V");
    }

    public void safedk_MediaViewVideoRenderer_onCompleted_c4737574d6e326f2bc91f0d9db7b53af() {
    }

    /**
     * Distinct from onSeekEngaged and onSeekDisengaged; each of the three has its own empty body.
     */
    public void onSeek() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onSeek()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onSeek()V");
        safedk_MediaViewVideoRenderer_onSeek_8ca640954bc651285611a3c14833fcc5();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onSeek()V");
    }

    public void safedk_MediaViewVideoRenderer_onSeek_8ca640954bc651285611a3c14833fcc5() {
    }

    /**
     * Name-paired with engageSeek, though engageSeek does not call it.
     */
    public void onSeekEngaged() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onSeekEngaged()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onSeekEngaged()V");
        safedk_MediaViewVideoRenderer_onSeekEngaged_8b3b929991ac1022e90638989ca3ebd8();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onSeekEngaged()V");
    }

    public void safedk_MediaViewVideoRenderer_onSeekEngaged_8b3b929991ac1022e90638989ca3ebd8() {
    }

    /**
     * Name-paired with disengageSeek, which does not call it either.
     */
    public void onSeekDisengaged() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onSeekDisengaged()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onSeekDisengaged()V");
        safedk_MediaViewVideoRenderer_onSeekDisengaged_ae485c7a47d297bd576c1c7d4d2f851f();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onSeekDisengaged()V");
    }

    public void safedk_MediaViewVideoRenderer_onSeekDisengaged_ae485c7a47d297bd576c1c7d4d2f851f() {
    }

    /**
     * No error details are passed, so an override receives nothing beyond the call.
     */
    public void onError() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onError()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onError()V");
        safedk_MediaViewVideoRenderer_onError_42a57f89bd36f1999647b7a7472f04d1();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onError()V");
    }

    public void safedk_MediaViewVideoRenderer_onError_42a57f89bd36f1999647b7a7472f04d1() {
    }

    /**
     * Takes no volume value. An override can read the current level through getVolume, which goes
     * through c.
     */
    public void onVolumeChanged() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRenderer;->onVolumeChanged()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRenderer;->onVolumeChanged()V");
        safedk_MediaViewVideoRenderer_onVolumeChanged_931bcad424bc18d84375c39f2e972e1e();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRenderer;->onVolumeChanged()V");
    }

    /**
     * Empty, like every hook body in this class.
     */
    public void safedk_MediaViewVideoRenderer_onVolumeChanged_931bcad424bc18d84375c39f2e972e1e() {
    }
}
