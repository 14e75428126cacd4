/*
 * Lays out count items of type oq in one horizontal row and shows a fractional rating by giving
 * each item a fill ratio from 0 to 1. The items are squares of itemSize on each side, centered
 * vertically. Each item after the first has a left margin of f. The spacing starts at the shared
 * default a; setItemSpacing changes it and reapplies the margins through a(), which requests a new
 * layout. setRating fills the items left to right: each whole unit of the rating fills one item
 * and the remainder partly fills the next.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class op extends LinearLayout {
    static {
        // a is reset to 0 first, so with the SDK disabled at class load the default spacing is 0.
        a = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/op;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/op;-><clinit>()V");
            safedk_op_clinit_a283d2bd57981dce759bcd2c03911680();
            instance.stopMeasure("Lcom/facebook/ads/internal/op;-><clinit>()V");
        }
    }
    
    private static int a;
    /**
     * f is the current gap in pixels between neighboring items. b holds the items in display
     * order, and c, d and e keep the size and the two colors passed to the constructor.
     */
    private int f;
    private oq[] b;
    private int c;
    private int d;
    private int e;

    static void safedk_op_clinit_a283d2bd57981dce759bcd2c03911680() {
        // The default spacing is 4 units scaled by ViewUtils.density and truncated. For example, 4 * 3.0 = 12.
        a = (int) (4.0f * ViewUtils.density);
    }

    private op(Context context, int itemSize, int count, int foregroundColor, int backgroundColor, StartTimeStats timeStats) {
        super(context);
        this.f = a;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/op;-><init>(Landroid/content/Context;IIII)V");
        // With the SDK disabled, no items are created and b stays null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/op;-><init>(Landroid/content/Context;IIII)V")) {
            return;
        }
        // The items are laid out side by side.
        setOrientation(HORIZONTAL);
        this.c = itemSize;
        this.d = foregroundColor;
        this.e = backgroundColor;
        // count sets the array length. A negative count throws NegativeArraySizeException, and
        // zero gives an empty row.
        this.b = new oq[count];
        for (int i = 0; i < count; i++) {
        	this.b[i] = new oq(getContext(), this.d, this.e);
            LayoutParams layoutParams = new LayoutParams(this.c, this.c);
            // The items center within a taller row.
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            this.b[i].setLayoutParams(layoutParams);
            if (this.b[i] != null) {
            	addView(this.b[i]);
            }
        }
        // The margins are applied only after all items exist, because a() walks the whole array.
        a();
    }

    public op(final Context context, final int itemSize, final int count, final int foregroundColor, final int backgroundColor) {
        this(context, itemSize, count, foregroundColor, backgroundColor, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/op;-><init>(Landroid/content/Context;IIII)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/op;-><init>(Landroid/content/Context;IIII)V");
    }

    public void safedk_op_setItemSpacing_00ad98df39e838f505159b47cdb54b09(int spacing) {
        this.f = spacing;
        a();
    }

    private void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/op;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/op;->a()V");
        safedk_op_a_9de2256690c8bd2d652d6a5e5d5b3c49();
        instance.stopMeasure("Lcom/facebook/ads/internal/op;->a()V");
    }

    /**
     * The cast holds because the constructor gives each item LinearLayout.LayoutParams. For
     * spacing 12 and three items, the left margins come out as 0, 12, 12.
     */
    private void safedk_op_a_9de2256690c8bd2d652d6a5e5d5b3c49() {
        // every item except the first is separated from the previous one by the item spacing
        for (int i = 0; i < this.b.length; i++) {
        	((LayoutParams) this.b[i].getLayoutParams()).leftMargin = i == 0 ? 0 : this.f;
        }
        // Changing margin fields does not trigger a layout by itself, so requestLayout makes the
        // new spacing take effect.
        requestLayout();
    }

    public void safedk_op_setRating_389750d068aac19bcffd4362b0c7e811(float rating) {
        for (int i = 0; i < this.b.length; i++) {
            // Each item gets the rating minus its index, capped at 1 and floored at 0. For rating
            // 3.5 with five items, that gives 1, 1, 1, 0.5, 0. A rating at or above count fills
            // every item, and a rating of 0 or less empties all of them.
            float min = Math.min(1.0f, rating - ((float) i));
            if (min < 0.0f) {
                min = 0.0f;
            }
            this.b[i].setFillRatio(min);
        }
    }

    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK enabled, LinearLayout measures the row of fixed-size items as usual.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else
            // the view takes no space while the SDK is disabled
            setMeasuredDimension(0, 0);
	}

	/**
	 * The spacing is in pixels and is stored as given, with no density scaling, unlike the default
	 * a.
	 */
	public void setItemSpacing(int spacing) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/op;->setItemSpacing(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/op;->setItemSpacing(I)V");
	    safedk_op_setItemSpacing_00ad98df39e838f505159b47cdb54b09(spacing);
        instance.stopMeasure("Lcom/facebook/ads/internal/op;->setItemSpacing(I)V");
	}

	public void setRating(float rating) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/op;->setRating(F)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/op;->setRating(F)V");
	    safedk_op_setRating_389750d068aac19bcffd4362b0c7e811(rating);
        instance.stopMeasure("Lcom/facebook/ads/internal/op;->setRating(F)V");
	}
}
