/*
 * Builds a full-size card that stacks an icon view, a text content view and a rounded sponsor
 * badge in a centred vertical column, filled from the bb model given to the public constructor.
 * Each entry point checks DexBridge first: with the com.facebook.ads SDK disabled at class load
 * the static sizes stay 0, a disabled constructor leaves the view empty, and onMeasure reports
 * 0x0. Enabled work is bracketed by StartTimeStats startMeasure/stopMeasure calls keyed by a
 * signature string. The constructor's measure is opened inside the private constructor and closed
 * by the public one after it returns. Once the three children are added, each gets a staggered
 * entrance animation.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class AdCardView extends RelativeLayout {

    /**
     * Pixel sizes derived from ViewUtils.density by initDimensions; they hold 0 until it runs, and
     * stay 0 if the SDK was disabled when the class loaded.
     */
    public static int mediaSize = 0;
    private static int iconSize = 0;
    private static int spacing = 0;
    private static RelativeLayout.LayoutParams fullSizeParams = null;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qb;-><clinit>()V");
        // Dimensions are computed here, once at class load, and only if the SDK is enabled at that
        // moment.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qb;-><clinit>()V");
            initDimensions();
            instance.stopMeasure("Lcom/facebook/ads/internal/qb;-><clinit>()V");
        }
    }

    /**
     * Converts dp to pixels by multiplying by density and truncating: at density 2.0 iconSize and
     * spacing become 32 and mediaSize 144; at 1.5 they become 24 and 108. fullSizeParams is a
     * single LayoutParams object shared by every card's addView call.
     */
    static void initDimensions() {
        iconSize = (int) (16 * ViewUtils.density);
        spacing = (int) (16 * ViewUtils.density);
        mediaSize = (int) (72 * ViewUtils.density);
        fullSizeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    private on iconView;
    private ot contentView;
    private LinearLayout badgeLayout;

    private bb adModel;

    private AdCardView(Context context, bb adModel, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qb;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/bb;)V");
        // The layout is only built while SafeDK keeps the SDK enabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/qb;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/bb;)V")) {
            // Returning here happens before adModel is stored, so every view field stays null.
            return;
        }
        this.adModel = adModel;
        LinearLayout containerLayout = new LinearLayout(getContext());
        containerLayout.setGravity(Gravity.CENTER);
        containerLayout.setOrientation(LinearLayout.VERTICAL);

        this.iconView = new on(getContext());
        ViewUtils.setBackgroundColor(this.iconView, 0);
        iconView.setRadius(50);
        od imagePresetter = new od(this.iconView).a();
        imagePresetter.a(this.adModel.c().d());
        // The icon is mediaSize square, for example 144 x 144 px at density 2.0.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(mediaSize, mediaSize);
        this.contentView = new ot(getContext(), this.adModel.e().a(), true, false, true);
        this.contentView.a(this.adModel.c().b(), this.adModel.c().c(), null, false, true);
        this.contentView.getDescriptionTextView().setAlpha(0.8f);
        this.contentView.setAlignment(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Content gets a full spacing above and half a spacing below; at density 2.0 that is 32 px
        // and 16 px.
        contentParams.setMargins(0, spacing, 0, (spacing / 2));
        this.badgeLayout = new LinearLayout(getContext());
        badgeLayout.setGravity(Gravity.CENTER);
        // Horizontal padding is twice the vertical padding, giving the badge a wide pill shape
        // around its icon and text.
        badgeLayout.setPadding(spacing, (spacing / 2), spacing, (spacing / 2));
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeParams.setMargins(0, (spacing / 2), 0, 0);

        PageDetails sponsorData = this.adModel.b();

        TextView sponsorTextView = new TextView(getContext());
        sponsorTextView.setTextColor(Color.WHITE);
        ViewUtils.setTextStyle(sponsorTextView, false, 16);
        sponsorTextView.setText(sponsorData.getTitle());
        LinearLayout.LayoutParams sponsorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ImageView sponsorIconView = new ImageView(getContext());
        // The listener only keeps a weak reference to the sponsor icon and sets it GONE when its
        // callback reports false, so the badge can fall back to showing just the title.
        new od(sponsorIconView).a().a(new ImageVisibilityListener(sponsorIconView)).a(sponsorData.getImageUrl());
        LinearLayout.LayoutParams sponsorIconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        sponsorIconParams.setMargins(0, 0, spacing / 2, 0);
        // The badge keeps LinearLayout's default horizontal orientation, so the icon, added first,
        // sits left of the text with a half-spacing gap on its right.
        badgeLayout.addView(sponsorIconView, sponsorIconParams);
        badgeLayout.addView(sponsorTextView, sponsorParams);

        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setCornerRadius(100);
        badgeBackground.setColor(0x1bffffff);
        ViewUtils.setBackgroundDrawable(this.badgeLayout, badgeBackground);

        // Children are added top to bottom in the order icon, content, badge.
        containerLayout.addView(this.iconView, iconParams);
        containerLayout.addView(this.contentView, contentParams);
        containerLayout.addView(this.badgeLayout, badgeParams);
        ViewUtils.setBackgroundColor(this, 0xff23272f);
        addView(containerLayout, fullSizeParams);
        // Offsets grow 150, 170, 190 px while the duration stays 200 ms, so lower views start
        // farther down and move faster, producing a staggered rise.
        this.animateIn(this.iconView, 150);
        this.animateIn(this.contentView, 170);
        this.animateIn(this.badgeLayout, 190);
    }

    public AdCardView(Context context, bb adModel) {
        this(context, adModel, StartTimeStats.getInstance());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/qb;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/bb;)V");
    }

    /**
     * Measured wrapper around runEntranceAnimation; when the SDK is disabled the view keeps its
     * normal position and scale with no animation.
     */
    private void animateIn(View v, int i) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/qb;->a(Landroid/view/View;I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/qb;->a(Landroid/view/View;I)V");
        runEntranceAnimation(v, i);
        instance.stopMeasure("Lcom/facebook/ads/internal/qb;->a(Landroid/view/View;I)V");
    }

    /**
     * Starts the view i px below and at 75% scale, then animates back by -i to its laid-out
     * position and full scale over 200 ms with a decelerate factor of 2. Example: i = 150 sets
     * translationY to 150, and translationYBy(-150) ends at 0. ViewPropertyAnimator starts on its
     * own, so no start() call is needed.
     */
    private void runEntranceAnimation(View v, int i) {
        v.setTranslationY(i);
        v.setScaleY(0.75f);
        v.setScaleX(0.75f);
        v.animate().translationYBy(-i).scaleX(1.0f).scaleY(1.0f)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * When disabled, reports 0x0 so the card takes no space in its parent; otherwise
     * RelativeLayout measures normally.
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
     * Holds the ImageView weakly so a pending callback does not keep the view alive; being static,
     * it holds no reference to the card.
     */
    static class ImageVisibilityListener implements oe {
        final WeakReference<ImageView> viewRef;

        private ImageVisibilityListener(ImageView iconImage) {
            this.viewRef = new WeakReference<>(iconImage);
        }

        /**
         * Only a false value acts, setting the view GONE so it also gives up its space in the
         * badge; true, or a view already collected, is ignored.
         */
        @Override
        public void a(boolean isVisible) {
            if (!isVisible && viewRef.get() != null) {
                viewRef.get().setVisibility(GONE);
            }
        }
    }
}
