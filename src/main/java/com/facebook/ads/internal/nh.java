/*
 * Provides an invisible zero-size View that passes window visibility changes to an ng listener by
 * calling its a(int) with the visibility value. Each entry point first asks DexBridge whether the
 * com.facebook.ads SDK is enabled. When it is not, the view keeps no listener, measures as 0 by 0
 * and runs only the platform View behavior. Enabled calls are wrapped in StartTimeStats start and
 * stop measures around the real work, which lives in the safedk_ prefixed method.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class nh extends View {
    /**
     * Listener for visibility changes. It stays null when the view is built with the SDK disabled,
     * and the forwarding method checks for that before calling it.
     */
    private ng a;

    private nh(final Context context, final ng listener, final StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nh;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ng;)V");
        // The view stays unconfigured while SafeDK has the SDK disabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nh;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ng;)V")) {
            return;
        }
        this.a = listener;
        // Zero by zero layout params keep the view from taking space in its parent, so it only
        // serves to receive window callbacks.
        this.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    public void safedk_nh_onWindowVisibilityChanged_7bf7d3d37513f3c07711c992464cfff3(final int visibility) {
        final ng listener = this.a;
        // A null listener makes the change a silent no-op instead of a NullPointerException.
        if (listener != null) {
            listener.a(visibility);
        }
    }

    public nh(final Context context, final ng listener) {
        this(context, listener, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nh;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ng;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nh;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/ng;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nh;->onWindowVisibilityChanged(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onWindowVisibilityChanged(visibility);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nh;->onWindowVisibilityChanged(I)V");
        // On the enabled path the visibility goes only to the listener;
        // super.onWindowVisibilityChanged is not called here, unlike the disabled path above.
        this.safedk_nh_onWindowVisibilityChanged_7bf7d3d37513f3c07711c992464cfff3(visibility);
        instance.stopMeasure("Lcom/facebook/ads/internal/nh;->onWindowVisibilityChanged(I)V");
    }
}
