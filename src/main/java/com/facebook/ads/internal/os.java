/*
 * Builds a vertically centered horizontal row: a circular progress indicator followed by a text
 * label. Padding, text size and the first indicator color are computed once at class load and read
 * by the constructor. Later calls update the progress, label text, text style and colors. Each
 * public method logs, times the call and forwards to a matching safedk_ method that touches the
 * child views. When DexBridge reports the SDK disabled, those methods return without effect and
 * onMeasure reports 0 by 0.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.view.component.CircularProgressView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class os extends LinearLayout {
    /**
     * a is the indicator padding in pixels, b the label text size and c the first color passed to
     * the indicator. All three stay 0 if the SDK was disabled when the class loaded.
     */
    private static int a;
    private static int b;
    private static int c;
    private CircularProgressView d;
    private TextView e;

    static {
        a = 0;
        b = 0;
        c = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/os;-><clinit>()V");
            safedk_os_clinit_604fb3b28c55beb594af5e7d12d7fd0f();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/os;-><clinit>()V");
        }
    }

    static void safedk_os_clinit_604fb3b28c55beb594af5e7d12d7fd0f() {
        // Multiplying by ViewUtils.density converts dp to pixels. Example: at a factor of 2.0, 16 dp becomes 32
        // px of padding and 14 becomes 28.
        a = (int) (16.0f * ViewUtils.density);
        b = (int) (14.0f * ViewUtils.density);
        // -1 is opaque white with all bits set. Setting its alpha to 77 of 255 gives white at
        // about 30% opacity.
        c = ColorUtils.setAlphaComponent(-1, 77);
    }

    private os(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;-><init>(Landroid/content/Context;)V");
        // If this returns false the children are not created, so d and e stay null. The public
        // setters also check the SDK first and return before reaching them.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/os;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The indicator must exist before a(c, Color.WHITE) below, because that call forwards to
        // this.d.
        this.d = new CircularProgressView(context);
        int padding = a;
        this.d.setPadding(padding, padding, padding, padding);
        // Progress starts at 0. Later values go through setProgress, which calls
        // setProgressWithAnimation instead.
        this.d.setProgress(0.0f);
        a(c, Color.WHITE);
        // The label must be created before the style call below, which dereferences this.e.
        this.e = new TextView(context);
        // Text size b is passed as the size argument of ViewUtils.setTextStyle, with white, non-bold text.
        a(false, Color.WHITE, b);
        if (this.d != null) {
            // The indicator is added first, so it comes before the label in the horizontal row.
            // The null checks skip a child that was not built.
            addView(this.d);
        }
        if (this.e != null) {
            addView(this.e);
        }
    }

    public os(Context context) {
        this(context, logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/os;-><init>(Landroid/content/Context;)V");
    }

    // Logs the call before the delegating constructor runs.
    private static StartTimeStats logAndGetStats(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (DexBridge.isSDKEnabled("com.facebook.ads")) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			return;
		}

		// When disabled the row takes no space, whatever the parent offers.
		setMeasuredDimension(0, 0);
	}

    public void setProgress(int progress) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;->setProgress(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/os;->setProgress(I)V");
		safedk_os_setProgress_9ca783e3e2154d0a107103187bb40696(progress);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/os;->setProgress(I)V");
    }
    public void safedk_os_setProgress_9ca783e3e2154d0a107103187bb40696(int progress) {
        // The int progress is passed unchanged to setProgressWithAnimation; no range check is done
        // here.
        this.d.setProgressWithAnimation(progress);
    }

    public void setText(String text) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;->setText(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/os;->setText(Ljava/lang/String;)V");
		safedk_os_setText_a668f1c5770c7b9560dda6a72a3e1722(text);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/os;->setText(Ljava/lang/String;)V");
    }
    public void safedk_os_setText_a668f1c5770c7b9560dda6a72a3e1722(String text) {
        // Only the text changes; size, bold flag and color set by a(boolean, int, int) stay in
        // place.
        this.e.setText(text);
    }

    /**
     * The constructor calls this with non-bold white text at size b. Callers can restyle the label
     * later through the same path.
     */
    public void a(boolean bold, int textColor, int size) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;->a(ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/os;->a(ZII)V");
		safedk_os_a_dec4133cc5804715c45d1f039febe65c(bold, textColor, size);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/os;->a(ZII)V");
    }
    public void safedk_os_a_dec4133cc5804715c45d1f039febe65c(boolean bold, int textColor, int size) {
        // ViewUtils.setTextStyle applies the bold flag and size before the color is set.
        ViewUtils.setTextStyle(this.e, bold, size);
        this.e.setTextColor(textColor);
    }

    /**
     * Forwards both colors to the indicator's a(int, int). The constructor passes c, translucent
     * white, and then opaque white.
     */
    public void a(int trackColor, int progressColor) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/os;->a(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/os;->a(II)V");
		safedk_os_a_2a2bb21837fa6ede988d98f1ecb7e8cf(trackColor, progressColor);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/os;->a(II)V");
    }
    public void safedk_os_a_2a2bb21837fa6ede988d98f1ecb7e8cf(int trackColor, int progressColor) {
        this.d.a(trackColor, progressColor);
    }
}
