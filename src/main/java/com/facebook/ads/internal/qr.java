/*
 * Hosts a video's view in a RelativeLayout, can stack one overlay on top, measures itself to keep
 * the video's aspect ratio, and lays both children over its full bounds. Each public or overriding
 * method logs through Logger and checks DexBridge.isSDKEnabled("com.facebook.ads"). When that
 * check passes, the method runs its safedk_ companion between StartTimeStats.startMeasure and
 * stopMeasure. When it fails, the overlay and listener calls do nothing, onLayout uses
 * RelativeLayout's own layout, and onMeasure ends at 0x0. After each measure pass that finds a
 * positive video size, the listener held in c is told through a().
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class qr extends RelativeLayout {
    /**
     * The overlay currently added, or null; onLayout stretches it over the whole layout on top of
     * the video view.
     */
    @Nullable
    private ImageOverlayView b;
    /**
     * Held weakly so registering a listener doesn't keep it alive; null until a listener is set,
     * and the measure pass checks both the reference and its referent.
     */
    private WeakReference<a> c;
    /**
     * Assigned only when startMeasureIfSDKEnabled returns true; the measure and layout companions
     * read it directly.
     */
    private sv a;

    /**
     * The sdkStartTimeStats argument is unused. If the enable check fails, the constructor returns
     * at once, leaving no child and a unset.
     */
    private qr(Context context, sv videoView, StartTimeStats sdkStartTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/sv;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qr;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/sv;)V")) {
            return;
        }
        a = videoView;
        // Detached from any current parent so it isn't attached in two places; Android throws
        // IllegalStateException when a child that still has a parent is added.
        ViewUtils.removeFromParent((View) a);

        View view = a.getView();

        // A null view is skipped, leaving the layout with no child.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (view != null) {
            addView(view, params);
        }
    }

    /**
     * stopMeasure runs whether or not the private constructor started a measurement.
     */
    public qr(Context context, sv videoView) {
        this(context, videoView, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/sv;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qr;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/sv;)V");
    }

    /**
     * A null overlay adds nothing but still clears b, since casting null gives null.
     */
    public void safedk_qr_a_62febd43e58d8f151c1fcb99cc0cb60c(qv overlay) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (overlay != null) {
            addView(overlay, params);
        }
        b = (ImageOverlayView) overlay;
    }

    /**
     * Removes the given overlay from whatever parent it has and clears b even if a different
     * overlay was stored.
     */
    public void safedk_qr_b_796c12ee1066d69d339633e4d83a1f63(qv overlay) {
        ViewUtils.removeFromParent(overlay);
        b = null;
    }

    /**
     * Passing null gives a reference whose get() is null, which stops the notifications.
     */
    public void safedk_qr_setViewImplInflationListener_eacb102032ce1011a1c9ae9d0eb61ba1(a listener) {
        c = new WeakReference<>(listener);
    }

    // Fits the measured size to the video's aspect ratio within the given measure specs.
    protected void safedk_qr_onMeasure_0ef8e33e23bea40372608b4967f84a8c(int widthMeasureSpec, int heightMeasureSpec) {
        // When either dimension is 0 or less, the getDefaultSize results stand: the spec size, or
        // the video value under UNSPECIFIED.
        int videoWidth = a.getVideoWidth();
        int videoHeight = a.getVideoHeight();
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        boolean hasSize;
        if (videoWidth > 0 && videoHeight > 0) {
            hasSize = true;
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // Both sides fixed: the side that is too long for the ratio shrinks. With a 1080x1080
            // spec and a 1920x1080 video, 1920*1080 = 2,073,600 exceeds 1080*1080 = 1,166,400, so
            // height = 1,166,400/1920 = 607 and width stays 1080.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                int widthProduct = videoWidth * height;
                int heightProduct = width * videoHeight;
                // A 1080x1920 video in the same spec gives 1,166,400 < 2,073,600, so width =
                // 1,166,400/1920 = 607.
                if (widthProduct < heightProduct) {
                    width = widthProduct / videoHeight;
                } else if (widthProduct > heightProduct) {
                    height = heightProduct / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                int scaledHeight = videoHeight * width / videoWidth;
                if (heightSpecMode != MeasureSpec.AT_MOST || scaledHeight <= height) {
                    height = scaledHeight;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                int scaledWidth = videoWidth * height / videoHeight;
                if (widthSpecMode != MeasureSpec.AT_MOST || scaledWidth <= width) {
                    width = scaledWidth;
                }
            } else {
                int scaledWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > height) {
                    scaledWidth = height * videoWidth / videoHeight;
                } else {
                    scaledWidth = videoWidth;
                    height = videoHeight;
                }
                if (widthSpecMode != MeasureSpec.AT_MOST || scaledWidth <= width) {
                    width = scaledWidth;
                } else {
                    height = videoHeight * width / videoWidth;
                }
            }
        } else {
            hasSize = false;
        }
        // Notifies only after the size is set, and only when the video size was known; this can
        // happen on every measure pass.
        setMeasuredDimension(width, height);
        if (hasSize) {
            WeakReference<a> listener = c;
            if (listener != null && listener.get() != null) {
                c.get().a();
            }
        }
    }

    /**
     * Ignores the passed bounds and places the video view, then the overlay, at (0,0) to the
     * current width and height, so the overlay covers the video exactly.
     */
    protected void safedk_qr_onLayout_772680d98af8b511677904dabf3e9474(boolean changed, int l, int t, int r, int bottom) {
        View view = (View) a;
        int width = getWidth();
        int height = getHeight();
        view.layout(0, 0, width, height);
        ImageOverlayView overlay = b;
        if (overlay != null) {
            overlay.layout(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * When the SDK check fails, the overlay is not added and b is unchanged.
     */
    public void a(qv overlay) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;->a(Lcom/facebook/ads/internal/qv;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qr;->a(Lcom/facebook/ads/internal/qv;)V");
        safedk_qr_a_62febd43e58d8f151c1fcb99cc0cb60c(overlay);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/qr;->a(Lcom/facebook/ads/internal/qv;)V");
    }

    public void b(qv overlay) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;->b(Lcom/facebook/ads/internal/qv;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qr;->b(Lcom/facebook/ads/internal/qv;)V");
        safedk_qr_b_796c12ee1066d69d339633e4d83a1f63(overlay);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/qr;->b(Lcom/facebook/ads/internal/qv;)V");
    }

    /**
     * The disabled path keeps RelativeLayout's default layout instead of the full-size placement.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, bottom);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qr;->onLayout(ZIIII)V");
        safedk_qr_onLayout_772680d98af8b511677904dabf3e9474(changed, l, t, r, bottom);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/qr;->onLayout(ZIIII)V");
    }

    /**
     * The disabled path still lets RelativeLayout measure the children, then overwrites this
     * view's own size with 0x0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qr;->onMeasure(II)V");
        safedk_qr_onMeasure_0ef8e33e23bea40372608b4967f84a8c(widthMeasureSpec, heightMeasureSpec);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/qr;->onMeasure(II)V");
    }

    /**
     * When the SDK check fails, the listener is not stored.
     */
    public void setViewImplInflationListener(a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qr;->setViewImplInflationListener(Lcom/facebook/ads/internal/qr$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/qr;->setViewImplInflationListener(Lcom/facebook/ads/internal/qr$a;)V");
        safedk_qr_setViewImplInflationListener_eacb102032ce1011a1c9ae9d0eb61ba1(listener);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/qr;->setViewImplInflationListener(Lcom/facebook/ads/internal/qr$a;)V");
    }

    /**
     * Called from the measure pass each time a positive video size has been measured.
     */
    public interface a {
        void a();
    }
}
