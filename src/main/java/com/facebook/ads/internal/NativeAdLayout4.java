/*
 * Lays out a native ad card by hand inside a FrameLayout, stacking a header row, an optional link
 * description, the media, an optional headline and body, and a call-to-action button pinned to the
 * bottom. The constructor creates only the text views whose content is non-blank, based on layout
 * type, creative type and device kind. onMeasure and onLayout check that the SDK is enabled, time
 * the work, and delegate to internal versions. Measuring hides views according to the available
 * height, sizes the media from what is left, and gives any surplus to extra text lines. Layout
 * then places the children top to bottom using their measured heights.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class NativeAdLayout4 extends FrameLayout implements qm {
    /**
     * Filled during construction with the call-to-action view (if it was created), the rounded
     * image view and the media view, in that order. It can hold null if a null argument was
     * passed. The same list instance is returned to callers.
     */
    private ArrayList<View> interactionViews = new ArrayList<>();
    private static int smallPadding;
    private static int mediumPadding;
    private static int largePadding;
    /**
     * Height thresholds in pixels used by onMeasureInternal: the link description is shown above
     * wideThreshold, the body above mediumThreshold, and the media above narrowThreshold.
     */
    private static int wideThreshold;
    private static int mediumThreshold;
    private static int narrowThreshold;
    private NativeAd nativeAd;


    private hz adLayoutType;
    private AdHeaderView headerView;
    @Nullable
    private TextView headlineView;
    @Nullable
    private TextView bodyView;
    @Nullable
    private TextView callToActionView;
    @Nullable
    private TextView linkDescriptionView;
    private MediaView mediaView;

    static {
        NativeAdLayout4.smallPadding = 0;
        NativeAdLayout4.mediumPadding = 0;
        NativeAdLayout4.largePadding = 0;
        NativeAdLayout4.wideThreshold = 0;
        NativeAdLayout4.mediumThreshold = 0;
        NativeAdLayout4.narrowThreshold = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ql;-><clinit>()V");
            initDimensions();
            instance.stopMeasure("Lcom/facebook/ads/internal/ql;-><clinit>()V");
        }
    }

    /**
     * Converts dp to px by multiplying by ViewUtils.density and truncating. With density 2 the
     * values are 12, 16 and 24 for the paddings and 700, 500 and 350 for the thresholds. All of
     * them stay 0 if the static block skips this call.
     */
    static void initDimensions() {
        NativeAdLayout4.smallPadding = (int) (ViewUtils.density * 6.0F);
        NativeAdLayout4.mediumPadding = (int) (ViewUtils.density * 8.0F);
        NativeAdLayout4.largePadding = (int) (ViewUtils.density * 12.0F);
        NativeAdLayout4.wideThreshold = (int) (ViewUtils.density * 350.0F);
        NativeAdLayout4.mediumThreshold = (int) (ViewUtils.density * 250.0F);
        NativeAdLayout4.narrowThreshold = (int) (ViewUtils.density * 175.0F);
    }


    // Child views are only built when the SDK is enabled; the public constructor stops the measurement.
    private NativeAdLayout4(Context context,
                            NativeAd nativeAd,
                            NativeAdStyle nativeAdStyle,
                            hz adLayoutType,
                            on roundedImageView,
                            MediaView mediaView,
                            AdOptionsView adOptionsView,
                            StartTimeStats tracker) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
        // On this early return no fields are assigned and no children are added.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ql;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V")) {
            return;
        }
        this.nativeAd = nativeAd;
        this.adLayoutType = adLayoutType;
        this.mediaView = mediaView;
        headerView = new AdHeaderView(context,
                this.nativeAd,
                nativeAdStyle,
                roundedImageView,
                adOptionsView);
        // The header gets the large padding on three sides but only the small padding below, which
        // keeps the gap to the next view tight.
        headerView.setPadding(
                largePadding,
                largePadding,
                largePadding,
                smallPadding);
        LayoutParams headerViewLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (headerView != null) {
            this.addView(headerView, headerViewLayoutParams);
        }

        // A link description is created only for layout types f and d, and only when its text is
        // non-blank after trimming.
        if ((adLayoutType == hz.f ||
                adLayoutType == hz.d) &&
                this.nativeAd.getAdLinkDescription() != null &&
                !this.nativeAd.getAdLinkDescription().trim().isEmpty()) {
            linkDescriptionView = new TextView(getContext());
            nativeAdStyle.applyBodyStyle(linkDescriptionView);
            linkDescriptionView.setText(this.nativeAd.getAdLinkDescription());
            linkDescriptionView.setPadding(
                    largePadding,
                    0,
                    largePadding,
                    mediumPadding);
            LayoutParams linkDescriptionViewLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            if (linkDescriptionView != null) {
                this.addView(linkDescriptionView, linkDescriptionViewLayoutParams);
            }
        }


        LayoutParams mediaViewLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (this.mediaView != null) {
            this.addView(this.mediaView, mediaViewLayoutParams);
        }

        // On tablets, carousel creatives skip the headline, body and call-to-action entirely, so
        // all three fields stay null.
        if (this.nativeAd.getAdCreativeType() != NativeAd.AdCreativeType.CAROUSEL ||
                !DeviceUtils.isTablet(getContext())) {
            if (this.nativeAd.getAdHeadline() != null &&
                    !this.nativeAd.getAdHeadline().trim().isEmpty()) {
                headlineView = new TextView(getContext());
                nativeAdStyle.applyTitleStyle(headlineView);
                headlineView.setText(this.nativeAd.getAdHeadline());
                headlineView.setPadding(
                        largePadding,
                        mediumPadding,
                        largePadding,
                        0);
                LayoutParams headlineViewLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                if (headlineView != null) {
                    this.addView(headlineView, headlineViewLayoutParams);
                }
            }

            if (this.nativeAd.getAdBodyText() != null &&
                    !this.nativeAd.getAdBodyText().trim().isEmpty()) {
                bodyView = new TextView(getContext());
                nativeAdStyle.applyBodyStyle(bodyView);
                bodyView.setText(this.nativeAd.getAdBodyText());
                bodyView.setPadding(
                        largePadding,
                        0,
                        largePadding,
                        0);
                LayoutParams bodyViewLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                if (bodyView != null) {
                    this.addView(bodyView, bodyViewLayoutParams);
                }
            }
            if (this.nativeAd.hasCallToAction()) {
                callToActionView = new TextView(getContext());
                // Button defaults are applied before the style, so the style can override them.
                ViewUtils.applyButtonDefaults(callToActionView);
                nativeAdStyle.applyButtonStyle(callToActionView);
                callToActionView.setText(this.nativeAd.getAdCallToAction());
                callToActionView.setPadding(
                        mediumPadding,
                        mediumPadding, mediumPadding,
                        mediumPadding);
                LayoutParams callToActionViewLayoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                if (callToActionView != null) {
                    this.addView(callToActionView, callToActionViewLayoutParams);
                }
                // Adding the button here makes it part of the list returned by
                // getViewsForInteraction.
                this.interactionViews.add(callToActionView);
            }
        }

        this.interactionViews.add(roundedImageView);
        this.interactionViews.add(mediaView);
    }

    public ArrayList<View> getViewsForInteractionInternal() {
        return this.interactionViews;
    }

    public void destroyInternal() {
        // Unregisters the ad. The nativeAd field is set only when the constructor got past its
        // early return.
        nativeAd.unregisterView();
    }

    protected void onMeasureInternal(
            int widthMeasureSpec,
            int heightMeasureSpec) {
        // Uses the size part of the height spec whatever its mode. With density 2 and a height of
        // 600, the media is shown (600 > 350), the link description is hidden (600 ≤ 700) and the
        // body is shown (600 > 500).
        int totalHeight = MeasureSpec.getSize(heightMeasureSpec);
        ViewUtils.setViewVisibility(mediaView,
                totalHeight > narrowThreshold ? VISIBLE : GONE);
        ViewUtils.setViewVisibility(linkDescriptionView,
                totalHeight > wideThreshold ? VISIBLE : GONE);
        ViewUtils.setViewVisibility(bodyView,
                totalHeight > mediumThreshold ? VISIBLE : GONE);
        // Resetting each text view to one line on every pass stops extra lines from an earlier
        // pass from piling up; the loop at the end adds lines back.
        if (linkDescriptionView != null) {
            linkDescriptionView.setLines(1);
        }
        if (headlineView != null) {
            headlineView.setLines(1);
        }
        if (bodyView != null) {
            bodyView.setLines(1);
        }

        // The FrameLayout pass measures every child, so the heights read below are available. The
        // media is measured again afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int linkDescriptionViewHeight =
                linkDescriptionView != null &&
                        linkDescriptionView.getVisibility() == VISIBLE ?
                        linkDescriptionView.getMeasuredHeight() :
                        0;

        final int headlineViewHeight =
                headlineView != null &&
                        headlineView.getVisibility() == VISIBLE ?
                        headlineView.getMeasuredHeight() :
                        0;

        final int bodyViewHeight =
                bodyView != null &&
                        bodyView.getVisibility() == VISIBLE ?
                        bodyView.getMeasuredHeight() :
                        0;

        // The button's share also includes largePadding plus mediumPadding. This reserves the
        // bottom inset that onLayoutInternal uses and a gap above the button.
        final int callToActionViewHeight =
                callToActionView != null &&
                        callToActionView.getVisibility() == VISIBLE ?
                        largePadding + mediumPadding + callToActionView.getMeasuredHeight() :
                        0;
        // The height left for the media after the header, the visible text and the button. It can
        // be negative when the content is taller than the card.
        int remainingHeight = getMeasuredHeight() - headerView.getMeasuredHeight() -
                linkDescriptionViewHeight - headlineViewHeight - bodyViewHeight - callToActionViewHeight;
        final int mediaViewHeight;
        // Keeps the media's aspect ratio at the measured width, capped by the space left. A
        // 1200x628 media at a width of 1000 gives 523, and min(523, 600) = 523. If either media
        // dimension is 0, the media takes all the remaining height.
        if (mediaView.getMediaWidth() != 0 &&
                mediaView.getMediaHeight() != 0) {
            mediaViewHeight = Math.min(
                    (int)(
                            (float)mediaView.getMediaHeight() / mediaView.getMediaWidth() *
                                    mediaView.getMeasuredWidth()),
                    remainingHeight);
        }
        else {
            mediaViewHeight = remainingHeight;
        }
        // Measures the media again with an exact height while keeping the parent's width spec.
        mediaView.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mediaViewHeight, MeasureSpec.EXACTLY));

        // Give the height left over by the media to extra text lines.
        if (mediaViewHeight < remainingHeight) {
            // Continuing the example, 600 − 523 leaves 77 px. The loop runs in the order headline,
            // body, link description, so the headline gets the first share.
            remainingHeight -= mediaViewHeight;
            for (TextView textView : new TextView[] {
                    headlineView, bodyView, linkDescriptionView }) {
                if (textView != null &&
                        textView.getVisibility() == View.VISIBLE) {
                    // The exact height is the current one-line measured height plus lineCountToAdd
                    // line heights. The same amount is then subtracted, so later views get only
                    // what is left.
                    final int lineCountToAdd =
                            ViewUtils.getFittableLineCount(textView, remainingHeight);
                    textView.setLines(1 + lineCountToAdd);
                    textView.measure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(
                                    textView.getMeasuredHeight() + textView.getLineHeight() * lineCountToAdd,
                                    MeasureSpec.EXACTLY));
                    remainingHeight -= textView.getLineHeight() * lineCountToAdd;
                }
            }
        }
    }

    protected void onLayoutInternal(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom) {
        // Coordinates here are local, because onLayout passes 0 and 0 as left and top.
        headerView.layout(
                left,
                top,
                right,
                top + headerView.getMeasuredHeight());
        int nextTop = top + headerView.getMeasuredHeight();
        if (linkDescriptionView != null &&
                linkDescriptionView.getVisibility() == VISIBLE) {
            linkDescriptionView.layout(
                    left,
                    nextTop,
                    right,
                    nextTop + linkDescriptionView.getMeasuredHeight());
            nextTop += linkDescriptionView.getMeasuredHeight();
        }
        // The media is always placed, directly below the link description or, when that is absent
        // or hidden, below the header.
        mediaView.layout(
                left,
                nextTop,
                right,
                nextTop + mediaView.getMeasuredHeight());
        nextTop += mediaView.getMeasuredHeight();
        // The headline's visibility is never changed in this class, so only a null check is needed
        // before placing it.
        if (headlineView != null) {
            headlineView.layout(
                    left,
                    nextTop,
                    right,
                    nextTop + headlineView.getMeasuredHeight());
            nextTop += headlineView.getMeasuredHeight();
        }
        // The body is placed below the headline. nextTop is not advanced afterwards because
        // nothing else is stacked after it.
        if (bodyView != null &&
                bodyView.getVisibility() == VISIBLE) {
            bodyView.layout(
                    left,
                    nextTop,
                    right,
                    nextTop + bodyView.getMeasuredHeight());
        }
        if (callToActionView != null) {
            // The button is pinned to the bottom edge and inset by largePadding on the left, right
            // and bottom, regardless of where the stack ends.
            callToActionView.layout(
                    left + largePadding,
                    bottom - callToActionView.getMeasuredHeight() - largePadding,
                    right - largePadding,
                    bottom - largePadding);
        }
    }

    public NativeAdLayout4(Context context, NativeAd nativeAd, NativeAdStyle nativeAdStyle, hz adLayoutType, on roundedImageView, MediaView mediaView, AdOptionsView adOptionsView) {
        // The private constructor starts the timing measurement and this call stops it.
        this(context, nativeAd, nativeAdStyle, adLayoutType, roundedImageView, mediaView, adOptionsView, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ql;-><init>(Landroid/content/Context;Lcom/facebook/ads/NativeAd;Lcom/facebook/ads/internal/hy;Lcom/facebook/ads/internal/hz;Lcom/facebook/ads/internal/on;Lcom/facebook/ads/MediaView;Lcom/facebook/ads/AdOptionsView;)V");
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;->a()V");
        // While the SDK is disabled, the ad is not unregistered.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ql;->a()V");
        destroyInternal();
        instance.stopMeasure("Lcom/facebook/ads/internal/ql;->a()V");
    }

    @Override
    public View getView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;->getView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While the SDK is disabled, returns a new empty View built from the application
            // context instead of this card.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ql;->getView()Landroid/view/View;");
        View view = getViewInternal();
        instance.stopMeasure("Lcom/facebook/ads/internal/ql;->getView()Landroid/view/View;");
        return view;
    }

    @Override
    public ArrayList<View> getViewsForInteraction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;->getViewsForInteraction()Ljava/util/ArrayList;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While the SDK is disabled, returns an empty list built by DexBridge instead of the
            // collected views.
            return (ArrayList) DexBridge.generateEmptyObject("Ljava/util/ArrayList;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ql;->getViewsForInteraction()Ljava/util/ArrayList;");
        ArrayList<View> list = getViewsForInteractionInternal();
        instance.stopMeasure("Lcom/facebook/ads/internal/ql;->getViewsForInteraction()Ljava/util/ArrayList;");
        return list;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ql;->onLayout(ZIIII)V");
        // Passes the card's own width and height with the origin at 0,0, so the internal layout
        // works in local coordinates.
        onLayoutInternal(changed, 0, 0, right - left, bottom - top);
        instance.stopMeasure("Lcom/facebook/ads/internal/ql;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ql;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While the SDK is disabled, the children are still measured normally, but the card
            // reports 0x0 and takes no space.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ql;->onMeasure(II)V");
        onMeasureInternal(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/ql;->onMeasure(II)V");
    }

    /**
     * Returns the card itself, and getView returns this only while the SDK is enabled.
     */
    public View getViewInternal() {
        return this;
    }
}
