/*
 * Shows a body image centered and scaled to fit inside the view, over a background image stretched
 * to fill it. Every constructor builds the two ImageView children from the same arguments and then
 * calls a(), which adds the background child first and the body child second so the body draws on
 * top. a(Bitmap, Bitmap) installs the bitmaps and records the body's width and height in c and d,
 * and onLayout uses those numbers to size and center the body. Each public method passes a
 * DexBridge check for "com.facebook.ads" and, when that is off, returns a neutral value or default
 * FrameLayout behaviour instead.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ob extends FrameLayout {
    /**
     * Body image view, laid out at the fit-center size computed in onLayout.
     */
    private ImageView a;
    /**
     * Background image view, laid out to the full size of this layout whenever an image size is
     * known.
     */
    private ImageView b;
    /**
     * Width and height in pixels of the last non-null body bitmap; both start at 0, which makes
     * onLayout fall back to the default FrameLayout layout.
     */
    private int c;
    private int d;

    /**
     * Each private constructor does the real work for one public one; if startMeasureIfSDKEnabled
     * returns false it returns before the children exist, so a and b stay null and nothing is
     * added.
     */
    private ob(final Context context, final StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;)V")) {
            return;
        }

        a = new ImageView(context);
        b = new ImageView(context);

        ob.this.a();
    }

    private ob(final Context context, final AttributeSet attrs, final StartTimeStats stats) {
        super(context, attrs);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }

        a = new ImageView(context, attrs);
        b = new ImageView(context, attrs);

        ob.this.a();
    }

    private ob(final Context context,
               final AttributeSet attrs,
               final int defStyleAttr,
               final StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }

        a = new ImageView(context, attrs, defStyleAttr);
        b = new ImageView(context, attrs, defStyleAttr);

        ob.this.a();
    }

    private ob(final Context context,
               final AttributeSet attrs,
               final int defStyleAttr,
               final int defStyleRes,
               final StartTimeStats stats) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }

        a = new ImageView(context, attrs, defStyleAttr, defStyleRes);
        b = new ImageView(context, attrs, defStyleAttr, defStyleRes);

        ob.this.a();
    }

    /**
     * Public constructors delegate to the private ones and then stop the measurement the private
     * one started, calling stopMeasure even when the check failed.
     */
    public ob(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;)V");
    }

    public ob(final Context context, final AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public ob(final Context context,
              final AttributeSet attrs,
              final int defStyleAttr) {
        this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ob(final Context context,
              final AttributeSet attrs,
              final int defStyleAttr,
              final int defStyleRes) {
        this(context, attrs, defStyleAttr, defStyleRes, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ob;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Builds the children only when the SDK key is enabled, timing the work with StartTimeStats.
     */
    private void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ob;->a()V");
        safedk_ob_a_67cb82e3e51056a7b9d42e15114a9ca2();
        instance.stopMeasure("Lcom/facebook/ads/internal/ob;->a()V");
    }

    private void safedk_ob_a_67cb82e3e51056a7b9d42e15114a9ca2() {

        // Add bitmap background view.
        final ImageView backgroundImageView = this.b;
        // MATCH_PARENT makes the background a full-size layer; its bounds are set again in
        // onLayout.
        final LayoutParams backgroundLayoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
        if (backgroundImageView != null) {
            addView(backgroundImageView, backgroundLayoutParams);
        }

        // Add bitmap body view.
        final ImageView imageView = this.a;
        // WRAP_CONTENT is only the starting size; once c and d are positive, onLayout replaces the
        // body bounds.
        final LayoutParams layoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        if (imageView != null) {
            // Added after the background, so FrameLayout draws it above.
            addView(imageView, layoutParams);
        }

        kr.a(this.a, kr.n);
    }

    /**
     * Either bitmap may be null. A null background sets b's background color to 0, which is
     * transparent; a null body clears the image but leaves c and d unchanged, so later layouts
     * still scale by the previous image's size.
     */
    public void safedk_ob_a_1e6ea2269f84c2653b3746ba20aff143(@Nullable Bitmap bodyBitmap, @Nullable Bitmap backgroundBitmap) {
        // For background.
        if (backgroundBitmap != null) {
            ViewUtils.setBackgroundDrawable(this.b,
                    new BitmapDrawable(getContext().getResources(), backgroundBitmap));
        } else {
            ViewUtils.setBackgroundColor(this.b, 0);
        }

        // For body.
        if (bodyBitmap != null) {
            // These dimensions drive the fit-center math in onLayout.
            c = bodyBitmap.getWidth();
            d = bodyBitmap.getHeight();
            a.setImageBitmap(Bitmap.createBitmap(bodyBitmap));
        } else {
            a.setImageDrawable(null);
        }
    }

    public ImageView safedk_ob_getBodyImageView_46eb01a2b72b8ba95417bb5d697bce03() {
        return a;
    }

    public int safedk_ob_getImageWidth_1a8418088dd306eae3f3419861bb46c4() {
        return c;
    }

    public int safedk_ob_getImageHeight_7b0fa29a574f1b7a501b145e070238f1() {
        return d;
    }

    /**
     * Fit-center layout; with c or d at 0 or below there is no size to scale by, so the default
     * layout is used.
     */
    protected void safedk_ob_onLayout_4bfb07f9aac80b6d82cb393e517230cf(boolean changed, int left, int top, int right, int bottom) {
        if (c <= 0 || d <= 0) { // Invalid image size.
            super.onLayout(changed, left, top, right, bottom);
            return;
        }

        // Standard fit center. So find the smaller scale.
        float availWidth = right - left;
        float availHeight = bottom - top;
        float widthScale = availWidth / (float) c;
        float heightScale = availHeight / (float) d;
        // The smaller ratio keeps the whole body inside the bounds. Example: a 300×200 layout and
        // a 100×50 image give ratios 3 and 4, so the scale is 3 and the body becomes 300×150.
        float scale = Math.min(widthScale, heightScale);
        int fullWidth = (int) (c * scale);
        int fullHeight = (int) (d * scale);

        // Layout: For background, take whole size.
        b.layout(0, 0, right - left, bottom - top);

        // Layout: For body, center it.
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        // Continuing the example, the center is (150,100), so the body is placed at
        // (0,25)-(300,175). The halves use integer division, so an odd scaled size comes out one
        // pixel smaller.
        a.layout(centerX - fullWidth / 2, centerY - fullHeight / 2,
                 centerX + fullWidth / 2, centerY + fullHeight / 2);

        // The background's visibility is set only in this branch; the early return above leaves it
        // as it was.
        b.setVisibility(VISIBLE);
    }

    /**
     * Public setter for both images; with the key disabled it does nothing.
     */
    public void a(@Nullable Bitmap bodyBitmap, @Nullable Bitmap backgroundBitmap) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;->a(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads")){return;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ob;->a(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V"); safedk_ob_a_1e6ea2269f84c2653b3746ba20aff143(bodyBitmap, backgroundBitmap);
instance.stopMeasure("Lcom/facebook/ads/internal/ob;->a(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");}

    public ImageView getBodyImageView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;->getBodyImageView()Landroid/widget/ImageView;");
        // When disabled this returns a new, unattached ImageView on the application context rather
        // than the body child, so callers never get null.
        if(!DexBridge.isSDKEnabled("com.facebook.ads")){return new ImageView(SafeDK.getInstance().getApplicationContext());}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ob;->getBodyImageView()Landroid/widget/ImageView;"); ImageView view = safedk_ob_getBodyImageView_46eb01a2b72b8ba95417bb5d697bce03();
instance.stopMeasure("Lcom/facebook/ads/internal/ob;->getBodyImageView()Landroid/widget/ImageView;"); return view; }

    /**
     * Both size getters return 0 when disabled, the same value as before any body bitmap is set.
     */
    public int getImageWidth() { Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;->getImageWidth()I"); if(!DexBridge.isSDKEnabled("com.facebook.ads")){return 0;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ob;->getImageWidth()I"); int width = safedk_ob_getImageWidth_1a8418088dd306eae3f3419861bb46c4();
instance.stopMeasure("Lcom/facebook/ads/internal/ob;->getImageWidth()I"); return width; }

    public int getImageHeight() { Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;->getImageHeight()I"); if(!DexBridge.isSDKEnabled("com.facebook.ads")){return 0;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ob;->getImageHeight()I"); int height = safedk_ob_getImageHeight_7b0fa29a574f1b7a501b145e070238f1();
instance.stopMeasure("Lcom/facebook/ads/internal/ob;->getImageHeight()I"); return height; }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ob;->onLayout(ZIIII)V"); if(!DexBridge.isSDKEnabled("com.facebook.ads")){super.onLayout(changed, left, top, right, bottom);return;}StartTimeStats instance = StartTimeStats.getInstance();instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ob;->onLayout(ZIIII)V"); safedk_ob_onLayout_4bfb07f9aac80b6d82cb393e517230cf(changed, left, top, right, bottom);
instance.stopMeasure("Lcom/facebook/ads/internal/ob;->onLayout(ZIIII)V");}

    /**
     * Unlike the other overrides this one is not timed; when disabled it reports 0×0 without
     * calling super.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!DexBridge.isSDKEnabled("com.facebook.ads")){setMeasuredDimension(0, 0);return;}super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
