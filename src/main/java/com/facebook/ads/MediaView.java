package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.cx;
import com.facebook.ads.internal.dg;
import com.facebook.ads.internal.dh;
import com.facebook.ads.internal.gf;
import com.facebook.ads.internal.hu;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@UiThread
public class MediaView extends hu {

    private dg mediaViewApi;
    private boolean attached;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public MediaView(Context context) {
        // The boolean from beginConstructor is passed to the private constructor so the
        // measurement is started before super() runs and ad contents are attached only when the
        // SDK is enabled; Java allows no statement ahead of this(...), so the check has to be an
        // argument.
        this(context, beginConstructor("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V"));
        // Runs after the whole delegated constructor, so the measured time includes
        // attachAdContents.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * With sdkEnabled false no ad contents are attached, mediaViewApi stays null and attached
     * stays false, so addView passes children straight to the superclass.
     */
    private MediaView(Context context, boolean sdkEnabled) {
        super(context);
        if (sdkEnabled) {
            attachAdContents(new cx(context));
        }
    }

    /**
     * Constructor used when a view is being created from an XML file, with the
     * specified attributes.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public MediaView(Context context, AttributeSet attrs) {
        // Same two-step pattern as the one-argument constructor: check and start measuring inside
        // the this(...) call, stop measuring afterwards.
        this(context, attrs, beginConstructor("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private MediaView(Context context, AttributeSet attrs, boolean sdkEnabled) {
        super(context, attrs);
        if (sdkEnabled) {
            attachAdContents(new cx(context, attrs));
        }
    }

    /**
     * Constructor.
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param styleRes default style passed on to the superclass.
     */
    public MediaView(Context context, AttributeSet attrs, int styleRes) {
        // Same two-step pattern; styleRes reaches both the superclass and the cx context.
        this(context, attrs, styleRes, beginConstructor("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private MediaView(Context context, AttributeSet attrs, int styleRes, boolean sdkEnabled) {
        super(context, attrs, styleRes);
        if (sdkEnabled) {
            attachAdContents(new cx(context, attrs, styleRes));
        }
    }

    /**
     * Constructor.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr : An attribute of the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. 0 to not look for defaults.
     * @param defStyleRes  : A resource identifier of a style resource that
     *                     supplies default values for the view, used only if 0 was
     *                     passed for the defStyleAttr parameter.
     */
    @TargetApi(21)
    public MediaView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // Same two-step pattern for the four-argument superclass constructor, which @TargetApi(21)
        // marks for API level 21 and above.
        this(context, attrs, defStyleAttr, defStyleRes, beginConstructor("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    @TargetApi(21)
    private MediaView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            boolean sdkEnabled) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (sdkEnabled) {
            attachAdContents(new cx(context, attrs, defStyleAttr, defStyleRes));
        }
    }

    /**
     * Logs the public and the delegated constructor, then starts measuring the
     * construction if the SDK is enabled.
     */
    private static boolean beginConstructor(String signature) {
        // The same line is logged twice, once for the public constructor and once for the private
        // one it delegates to.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> " + signature);
        StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> " + signature);
        // Returns true only when the SDK is enabled, and starts the measurement that the public
        // constructor later stops.
        return DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|" + signature);
    }

    /**
     * Builds mediaViewApi from the cx context and registers a dh callback; every enabled-path
     * method after this dereferences mediaViewApi.
     */
    private void attachAdContents(cx mediaViewContext) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/internal/cx;)V");
        // attachAdContents checks the flag again because the SDK can be off even when the
        // constructor passed true.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/internal/cx;)V");
        // Every enabled-path method after this calls mediaViewApi without a null check, so it must
        // be set before any of them runs.
        mediaViewApi = gf.a(mediaViewContext.e()).e();
        mediaViewApi.a(
                mediaViewContext,
                this,
                new dh() {
                    @Override
                    public void a(View adContentsView) {
                        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;Landroid/view/View;)V");
                        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                            return;
                        }
                        StartTimeStats instance = StartTimeStats.getInstance();
                        instance.startMeasure("com.facebook.ads",
                                "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;Landroid/view/View;)V");
                        // Calls the superclass directly, because this.bringChildToFront would send
                        // the call back into mediaViewApi.
                        MediaView.super.bringChildToFront(adContentsView);
                        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;Landroid/view/View;)V");
                    }

                    @Override
                    public void a(boolean isAdLoaded) {
                        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;Z)Z");
                        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                            return;
                        }
                        StartTimeStats instance = StartTimeStats.getInstance();
                        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;Z)Z");
                        // The callback can clear or set attached later, which opens or closes
                        // addView for outside children.
                        attached = isAdLoaded;
                        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;Z)Z");
                    }
                });
        // This runs after mediaViewApi.a returns, so any value the callback set during that call
        // is replaced with true.
        attached = true;
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/internal/cx;)V");
    }

    /**
     * @return media view API used internally, or null if the SDK is disabled
     */
    public dg getMediaViewApi() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/dg;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Returns null while the SDK is disabled; callers must handle that.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/dg;");
        dg api = mediaViewApi;
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/dg;");
        return api;
    }

    /**
     * setVideoRenderer registers an object that implements {@link MediaViewVideoRenderer}
     *
     * @param videoRenderer implementation of  {@link MediaViewVideoRenderer}
     */
    public void setVideoRenderer(final MediaViewVideoRenderer videoRenderer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        // Has no effect while the SDK is disabled, so a renderer set then is never registered.
        mediaViewApi.a(videoRenderer);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
    }

    /**
     * @return width of media, 0 if the SDK is disabled
     */
    public int getMediaWidth() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // 0 is also returned when the SDK is disabled, so it cannot tell "no media" apart from
            // "disabled".
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        int width = mediaViewApi.c();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        return width;
    }

    /**
     * @return height of media, 0 if the SDK is disabled
     */
    public int getMediaHeight() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        int height = mediaViewApi.d();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        return height;
    }

    @Override
    public View getAdContentsView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // A fresh empty View on the application context is returned instead of null, so
            // callers always get a view to add.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        View view = mediaViewApi.a();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        return view;
    }

    /**
     * Setter method for listener
     *
     * @param listener implementation of {@link MediaViewListener}
     */
    public void setListener(MediaViewListener listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        mediaViewApi.a(listener);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
    }

    /**
     * Destroys the MediaView object.
     */
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->destroy()V");
        // Has no effect while the SDK is disabled, so mediaViewApi is not released by this call
        // then.
        mediaViewApi.b();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->destroy()V");
    }

    /**
     * Ignores the child once the ad contents are attached.
     */
    @Override
    public void addView(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled every child is added, including null, which the superclass
            // handles itself.
            super.addView(child);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        // Once attached is true, outside children are dropped without any error, and null children
        // are always dropped.
        if (!attached && child != null) super.addView(child);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
    }

    /**
     * Ignores the child once the ad contents are attached.
     */
    @Override
    public void addView(View child, int index) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Same gate as addView(View): with the SDK disabled the child goes straight to the
            // superclass.
            super.addView(child, index);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        // Same rule as addView(View); the index is used only when the child is accepted.
        if (!attached && child != null) super.addView(child, index);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
    }

    /**
     * Ignores the child once the ad contents are attached.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Same gate as addView(View): with the SDK disabled the child goes straight to the
            // superclass.
            super.addView(child, params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        // Same rule as addView(View); the params are used only when the child is accepted.
        if (!attached && child != null) super.addView(child, params);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * Ignores the child once the ad contents are attached.
     */
    @Override
    public void addView(View child, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Same gate as addView(View): with the SDK disabled the child goes straight to the
            // superclass.
            super.addView(child, width, height);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        // Same rule as addView(View); the width and height are used only when the child is
        // accepted.
        if (!attached && child != null) super.addView(child, width, height);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
    }

    /**
     * Ignores the child once the ad contents are attached.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Same gate as addView(View): with the SDK disabled the child goes straight to the
            // superclass.
            super.addView(child, index, params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        // Same rule as addView(View); the index and params are used only when the child is
        // accepted.
        if (!attached && child != null) super.addView(child, index, params);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
    }

    /**
     * Delegates to the media view API while the SDK is enabled.
     */
    @Override
    public void bringChildToFront(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.bringChildToFront(child);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        // Reordering goes through mediaViewApi, which can reach the superclass only through the dh
        // callback, so the order the API keeps wins.
        mediaViewApi.a(child);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
    }

    /**
     * Collapses the view while the SDK is disabled.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Measuring as 0 by 0 hides the view in layout while it still stays in the hierarchy.
            setMeasuredDimension(0, 0);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
