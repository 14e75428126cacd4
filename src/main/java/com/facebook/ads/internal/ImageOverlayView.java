/*
 * Shows an image across the whole view on a black background and shows or hides it from video
 * events. Once attached, two listeners on the video view's event bus set the view GONE on an rg
 * event and VISIBLE on a qy event. setImage, loadImage, a(), b() and onLayout log the call and
 * check DexBridge.isSDKEnabled. Only if that check passes do they run a matching *Body method
 * between startMeasure and stopMeasure on the shared StartTimeStats. When the check fails,
 * setImage and loadImage do nothing, while a(), b() and onLayout fall back to the superclass.
 * Loading an image runs setImage → setImageBody → loadImage → loadImageBody, so setImage goes
 * through the check and the timing twice.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Full-size image overlay on a video. It hides once the video plays (rg) and shows again when it
 * completes (qy).
 */
public class ImageOverlayView extends qv {

    /**
     * Once the video plays the overlay is set to GONE, which also takes it out of layout.
     */
    private gr<rg> hideListener = new gr<rg>() {
        @Override
        public Class<rg> a() {
            return rg.class;
        }

        @Override
        public void a(rg adClickListener) {
            setVisibility(GONE);
        }
    };

    /**
     * When the video completes, the overlay becomes visible again.
     */
    private gr<qy> showListener = new gr<qy>() {
        @Override
        public Class<qy> a() {
            return qy.class;
        }

        @Override
        public void a(qy adCompleteEvent) {
            setVisibility(VISIBLE);
        }
    };

    /**
     * Created only in the private constructor after the SDK check passes; loadImageBody loads into
     * it and layoutBody positions it.
     */
    private ImageView imageView;

    /**
     * Arguments are evaluated before the delegated constructor runs, so logConstruction logs
     * first; stopMeasure then runs after the private constructor, whether or not it returned
     * early.
     */
    public ImageOverlayView(final Context context) {
        this(context, logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sg;-><init>(Landroid/content/Context;)V");
    }

    // Logs the constructor call and hands over the shared stats instance.
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * timeStats is not read here. If startMeasureIfSDKEnabled returns false, no child view is
     * created and imageView stays null.
     */
    private ImageOverlayView(final Context context, StartTimeStats timeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sg;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        imageView = new ImageView(context);

        // FIT_CENTER keeps the image's aspect ratio and centers it, so the black background shows
        // in any bars left around it.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewUtils.setBackgroundColor(this.imageView, Color.BLACK);
        this.imageView.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT));

        if (this.imageView != null) {
            addView(this.imageView);
        }
    }

    /**
     * Goes back through loadImage with no listener, so the SDK check and timing run again, nested
     * inside those of setImage.
     */
    public void setImageBody(String imageUrl) {
        loadImage(imageUrl, null);
    }

    /**
     * A null URL hides the overlay instead of loading; any other URL makes it visible and starts a
     * load into imageView, attaching the listener only when one is given.
     */
    public void loadImageBody(String imageUrl, oe listener) {
        if (imageUrl == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            od loadTask = new od(imageView)
                .a();
            if (listener != null) {
                loadTask.a(listener);
            }
            // The URL is passed last, after the optional listener has been attached to the same
            // loadTask.
            loadTask.a(imageUrl);
        }
    }

    public void setImage(@Nullable String imageUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;->setImage(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sg;->setImage(Ljava/lang/String;)V");
        setImageBody(imageUrl);
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sg;->setImage(Ljava/lang/String;)V");
    }

    public void loadImage(@Nullable String imageUrl, @Nullable oe listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;->a(Ljava/lang/String;Lcom/facebook/ads/internal/oe;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sg;->a(Ljava/lang/String;Lcom/facebook/ads/internal/oe;)V");
        loadImageBody(imageUrl, listener);
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sg;->a(Ljava/lang/String;Lcom/facebook/ads/internal/oe;)V");
    }

    /**
     * When the SDK check fails only the superclass hook runs, so the two visibility listeners are
     * never registered.
     */
    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sg;->a()V");
        attachListenersBody();
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sg;->a()V");
    }

    /**
     * super.a() runs before the listeners are registered; with no video view nothing is registered
     * and visibility stays as loadImageBody left it.
     */
    protected void attachListenersBody() {
        super.a();
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(this.hideListener, this.showListener);
        }
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sg;->b()V");
        detachListenersBody();
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sg;->b()V");
    }

    /**
     * Reverses attachListenersBody: both listeners are unregistered first, then super.b() runs.
     */
    protected void detachListenersBody() {
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(this.showListener, this.hideListener);
        }
        super.b();
    }

    /**
     * Unlike the other hooks this one neither logs nor times; when the SDK check fails the view is
     * measured as 0 by 0 and takes no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sg;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sg;->onLayout(ZIIII)V");
        layoutBody(changed, l, t, r, b);
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sg;->onLayout(ZIIII)V");
    }

    /**
     * Places imageView at the top-left and sizes it to this view's own width and height, r - l by
     * b - t, in this view's coordinates; for l=100, t=50, r=400, b=250 the image spans (0, 0) to
     * (300, 200).
     */
    protected void layoutBody(boolean changed, int l, int t,
                              int r, int b) {
        int position = 0;

        this.imageView.layout(
            position,
            position,
            r - l,
            b - t);
    }
}
