/*
 * Builds a list row with a tinted icon on the left and a vertical column holding a title and an
 * optional smaller subtitle. The constructor creates the icon and the column with its title. a(lk,
 * String, String) then fills them in and sets the row's vertical padding according to whether a
 * subtitle is present. Sizes and the shared layout params come from the static initializer when
 * DexBridge reports the SDK enabled. When it is not, the constructor and a() do nothing and the
 * row measures as 0 by 0.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class nq extends LinearLayout {
    private TextView g;
    private ImageView f;
    private static int b;
    private static int c;
    private static int d;
    private LinearLayout e;
    /**
     * Public and static, so any change to this one object reaches every view that was given it. It
     * is null when the static initializer skipped setup.
     */
    public static LinearLayout.LayoutParams a;

    static void safedk_nq_clinit_f31d9d058aafcd2734a8d95dbef010cc() {
        // The padding and icon sizes are scaled by ViewUtils.density. a is a shared match-width, wrap-height
        // params object, reused for every child of the column.
        nq.b = (int)(ViewUtils.density * 8.0f);
        nq.c = (int)(ViewUtils.density * 14.5);
        nq.d = (int)(ViewUtils.density * 20.0f);
        nq.a = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public nq(final Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nq;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/nq;-><init>(Landroid/content/Context;)V");
    }

    private nq(final Context context, final StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nq;-><init>(Landroid/content/Context;)V");
        // The view stays unconfigured while SafeDK has the SDK disabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/nq;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        this.f = new ImageView(context);
        // The icon tint is the same value the subtitle text uses in a(), so icon and subtitle
        // share a color.
        this.f.setColorFilter(-10459280);
        // The icon is a d by d square, centered vertically.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nq.d, nq.d);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.f.setLayoutParams(layoutParams);
        (this.e = new LinearLayout(context)).setOrientation(VERTICAL);
        // A left padding of twice b, 16 dp, separates the column from the icon.
        this.e.setPadding(nq.b * 2, 0, 0, 0);
        this.e.setLayoutParams(nq.a);
        this.g = new TextView(context);
        // The title uses setTextStyle with true and size 16, while the subtitle added in a() uses
        // false and size 14.
        ViewUtils.setTextStyle(this.g, true, 16);
        this.g.setTextColor(-14934495);
        if (this.g != null) {
            this.e.addView(this.g, nq.a);
        }
        // Horizontal orientation puts the icon first and the column to its right, in the order the
        // two are added below.
        this.setOrientation(HORIZONTAL);
        if (this.f != null) {
            this.addView(this.f);
        }
        if (this.e != null) {
            this.addView(this.e);
        }
    }

    public void safedk_nq_a_90c24bdaa74e87f71de1e127de6045d8(final lk icon, final String title, final String subtitle) {
        // The title replaces the text from any earlier call; the icon bitmap is rebuilt through
        // ll.a each time.
        this.f.setImageBitmap(ll.a(icon));
        this.g.setText(title);
        // TextUtils.isEmpty treats null and an empty string alike, so either one means no
        // subtitle.
        final boolean hasSubtitle = !TextUtils.isEmpty(subtitle);
        if (hasSubtitle) {
            // A new subtitle TextView is created and appended on each call with a non-empty
            // subtitle, so repeated calls add lines rather than replacing the earlier subtitle.
            final TextView textView = new TextView(this.getContext());
            ViewUtils.setTextStyle(textView, false, 14);
            textView.setTextColor(-10459280);
            textView.setText(subtitle);
            if (textView != null) {
                this.e.addView(textView, nq.a);
            }
            // Two lines use the smaller padding b above and below, and a lone title gets c
            // instead. At density 2 that is 16 px against 29 px, since 14.5 * 2 = 29.
            this.setPadding(0, nq.b, 0, nq.b);
        }
        else {
            this.setPadding(0, nq.c, 0, nq.c);
        }
    }

    public void a(final lk icon, final String title, final String subtitle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nq;->a(Lcom/facebook/ads/internal/lk;Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nq;->a(Lcom/facebook/ads/internal/lk;Ljava/lang/String;Ljava/lang/String;)V");
        this.safedk_nq_a_90c24bdaa74e87f71de1e127de6045d8(icon, title, subtitle);
        instance.stopMeasure("Lcom/facebook/ads/internal/nq;->a(Lcom/facebook/ads/internal/lk;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static {
        nq.b = 0;
        nq.c = 0;
        nq.d = 0;
        nq.a = null;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/nq;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/nq;-><clinit>()V");
            safedk_nq_clinit_f31d9d058aafcd2734a8d95dbef010cc();
            instance.stopMeasure("Lcom/facebook/ads/internal/nq;-><clinit>()V");
        }
    }
}
