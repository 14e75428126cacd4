/*
 * Lays out its children as a wrapping flow: left to right in rows, starting a new row when the
 * next child would pass the width. onMeasure measures each child with AT_MOST specs, counts rows
 * and stores the tallest child height plus the gap a as the row pitch b. onLayout then places
 * children using that pitch, so it relies on a measure pass having run first. Both steps are
 * skipped or zeroed when DexBridge reports the SDK disabled.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class nt extends ViewGroup {
    private static int a;
    /**
     * Row pitch in pixels, written during measure and read during layout; it is 0 until the first
     * measure.
     */
    private int b;

    static void safedk_nt_clinit_b0f8604429bcb6d40046de560deb8354() {
        // Gap between children along a row, also added to the tallest child height to form the row
        // pitch.
        nt.a = (int)(ViewUtils.density * 8.0f);
    }

    public nt(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nt;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nt;-><init>(Landroid/content/Context;)V");
    }

    private nt(final Context context, final StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nt;-><init>(Landroid/content/Context;)V");
        // The view stays unconfigured while SafeDK has the SDK disabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nt;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        // With motion event splitting off, one touch sequence goes to a single child rather than
        // being split across several.
        this.setMotionEventSplittingEnabled(false);
    }

    // Places children left to right, wrapping to a new row when the width runs out.
    protected void safedk_nt_onLayout_b035a987765f808fc0f90405bfecd462(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int width = right - left;
        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            // The wrap check runs before placing, so a child wider than the whole row always
            // starts a new row, even when it is the first child.
            if (paddingLeft + measuredWidth > width) {
                paddingLeft = this.getPaddingLeft();
                paddingTop += this.b;
            }
            child.layout(paddingLeft, paddingTop, paddingLeft + measuredWidth, paddingTop + measuredHeight);
            // Advances past the child plus gap a. Rows are stepped by the shared pitch b, not by
            // each row's own height.
            paddingLeft += measuredWidth + nt.a;
        }
    }

    protected void safedk_nt_onMeasure_8a5ed345ade68e646b6b79e4a25e0146(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        final int availableHeight = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        int rowCount = 0;
        int paddingLeft = this.getPaddingLeft();
        // Integer.MIN_VALUE is the MeasureSpec.AT_MOST mode, so each child may use up to the
        // padded-in height, and below up to the padded-in width.
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE);
        if (this.getChildCount() > 0) {
            // One row is counted up front for any non-empty group. An empty group has 0 rows and
            // measures only a tall.
            ++rowCount;
        }
        int max = 0;
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE), childHeightSpec);
            final int measuredWidth = child.getMeasuredWidth();
            max = Math.max(max, child.getMeasuredHeight() + nt.a);
            // Example with no padding, a of 8, available width 300 and three children 100 wide and
            // 40 tall: the left edge goes 0, 108, 216, and the third gives 316 > 300, so a second
            // row starts. max is 48 and the height is 2 * 48 + 8 = 104.
            if (paddingLeft + measuredWidth > availableWidth) {
                ++rowCount;
                paddingLeft = this.getPaddingLeft();
            }
            paddingLeft += measuredWidth + nt.a;
        }
        this.b = max;
        // The measured width is the width spec size minus the horizontal padding. The height is
        // rows times pitch plus one extra gap a.
        this.setMeasuredDimension(availableWidth, rowCount * this.b + nt.a);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nt;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // When disabled, layout does nothing and the children keep whatever positions they
            // had.
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nt;->onLayout(ZIIII)V");
        this.safedk_nt_onLayout_b035a987765f808fc0f90405bfecd462(changed, left, top, right, bottom);
        instance.stopMeasure("Lcom/facebook/ads/internal/nt;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nt;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // On the disabled path the platform measure runs first and is then overridden with 0
            // by 0.
            this.setMeasuredDimension(0, 0);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nt;->onMeasure(II)V");
        this.safedk_nt_onMeasure_8a5ed345ade68e646b6b79e4a25e0146(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/nt;->onMeasure(II)V");
    }

    static {
        nt.a = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nt;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nt;-><clinit>()V");
            safedk_nt_clinit_b0f8604429bcb6d40046de560deb8354();
            instance.stopMeasure("Lcom/facebook/ads/internal/nt;-><clinit>()V");
        }
    }
}
