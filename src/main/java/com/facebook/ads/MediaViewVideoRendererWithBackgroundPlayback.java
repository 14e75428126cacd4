/*
 * Extends MediaViewVideoRenderer so its video may keep playing in the background. Each entry point
 * is gated on DexBridge's check for the com.facebook.ads SDK. Each public constructor delegates to
 * a private twin that calls super and attaches a playback manager only if measurement started; the
 * public constructor then stops that timer. Other callbacks fall back to base behavior, a zero
 * size or false when the SDK is disabled. Otherwise they run an ...Internal method bracketed by
 * StartTimeStats timing. The playbackManager field is set only during construction and is used
 * again when onPrepared fires.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.internal.dd;
import com.facebook.ads.internal.gf;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class MediaViewVideoRendererWithBackgroundPlayback extends MediaViewVideoRenderer {
    /**
     * Stays null when the SDK was disabled at construction, because initPlaybackManager returns
     * before assigning it; the disabled branch of onPrepared never touches it.
     */
    private dd playbackManager;

    /**
     * The trailing StartTimeStats parameter is unused and only gives this constructor a signature
     * distinct from the public one with the same leading arguments, so that one can delegate here
     * with this(...).
     */
    private MediaViewVideoRendererWithBackgroundPlayback(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V");
        // A false result means the SDK is disabled, so the view is built by super but no playback
        // manager is attached.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        initPlaybackManager(context);
    }

    private MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        super(context, attributeSet);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        initPlaybackManager(context);
    }

    private MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attributeSet, int i, StartTimeStats startTimeStats) {
        super(context, attributeSet, i);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        initPlaybackManager(context);
    }

    private MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attributeSet, int i, int i2, StartTimeStats startTimeStats) {
        super(context, attributeSet, i, i2);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }
        initPlaybackManager(context);
    }

    /**
     * Fetches the manager through gf.a(context).h() and keeps it in the field before registering
     * with it.
     */
    private void initPlaybackManagerInternal(Context context) {
        playbackManager = gf.a(context).h();
        // Registers this view with the manager together with the base class's renderer API object;
        // the constant 1 is passed as given.
        playbackManager.a(context, this, getMediaViewVideoRendererApi(), 1);
    }

    /**
     * Runs the base class's prepared handling first and only then calls c() on the manager, so the
     * manager acts after the renderer's own preparation; assumes playbackManager was set at
     * construction.
     */
    public void onPreparedInternal() {
        super.onPrepared();
        playbackManager.c();
    }

    public MediaViewVideoRendererWithBackgroundPlayback(Context context) {
        // The private overload may start a timer under this constructor's key; it is stopped here
        // once that overload has fully returned.
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;)V");
    }

    public MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Marked for API 21 because the four-argument View constructor taking a default style resource
     * exists only from that level.
     */
    @TargetApi(21)
    public MediaViewVideoRendererWithBackgroundPlayback(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, attributeSet, i, i2, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Rechecks isSDKEnabled, then brackets initPlaybackManagerInternal with a start and stop under
     * one key, so getting and registering the manager is timed.
     */
    private void initPlaybackManager(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->a(Landroid/content/Context;)V");
        initPlaybackManagerInternal(context);
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->a(Landroid/content/Context;)V");
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // With the SDK disabled the view reports a 0 by 0 size and takes no space in its layout;
        // otherwise the base class measures normally.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    @Override
    public void onPrepared() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->onPrepared()V");
        // Disabled SDK: only the base handling runs, so a possibly null playbackManager is not
        // dereferenced.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onPrepared();
            return;
        }
        // Starting and stopping under the same key records how long onPreparedInternal, including
        // the manager's c() call, takes.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->onPrepared()V");
        onPreparedInternal();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->onPrepared()V");
    }

    /**
     * Always true; shouldAllowBackgroundPlayback returns this value whenever the SDK is enabled.
     */
    public boolean shouldAllowBackgroundPlaybackInternal() {
        return true;
    }

    @Override
    public boolean shouldAllowBackgroundPlayback() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->shouldAllowBackgroundPlayback()Z");
        // With the SDK disabled the answer is false no matter what the base class would return, so
        // background playback is refused.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.shouldAllowBackgroundPlayback();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->shouldAllowBackgroundPlayback()Z");
        // The result is held in a local so the timer can be stopped before returning it.
        boolean shouldAllowBackgroundPlaybackInternal = shouldAllowBackgroundPlaybackInternal();
        instance.stopMeasure("Lcom/facebook/ads/MediaViewVideoRendererWithBackgroundPlayback;->shouldAllowBackgroundPlayback()Z");
        return shouldAllowBackgroundPlaybackInternal;
    }
}
