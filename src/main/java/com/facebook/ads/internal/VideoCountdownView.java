/*
 * Shows a text countdown of the video's remaining time. Once attached, a listener on the video
 * view's event bus rewrites the text on every rk event, using getDuration() minus
 * getCurrentPositionInMillis() formatted by formatTime. setCountdownTextColor, a() and b() log the
 * call and check DexBridge.isSDKEnabled. Only if that check passes do they time a matching *Body
 * method on the shared StartTimeStats. When the check fails, the color setter does nothing and a()
 * and b() run only the superclass hook.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoCountdownView extends qv {

    /**
     * Returns early when no video view is set; otherwise it resets the text on each event, e.g.
     * duration 95000 ms and position 20000 ms leave 75000 ms, shown as 01:15.
     */
    private gr<rk> progressListener = new gr<rk>() {
        @Override
        public Class<rk> a() {
            return rk.class;
        }

        @Override
        public void a(rk event) {
            if (getVideoView() == null) {
                return;
            }
            countdownView.setText(formatTime(getVideoView().getDuration() - getVideoView().getCurrentPositionInMillis()));
        }
    };
    private TextView countdownView;
    /**
     * Text in which every {{REMAINING_TIME}} is replaced by the time; an empty string means the
     * time is shown alone.
     */
    private String countdownTemplate;

    /**
     * logConstruction runs first because it is an argument of the delegated call; stopMeasure
     * follows even when the private constructor returned early.
     */
    public VideoCountdownView(final Context context, String countdownTemplate) {
        this(context, countdownTemplate, logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/sa;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }

    // Logs the constructor call and hands over the shared stats instance.
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sa;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * If startMeasureIfSDKEnabled returns false, neither the TextView nor the template is set, and
     * no child view is added.
     */
    private VideoCountdownView(final Context context, String countdownTemplate, StartTimeStats timeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sa;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/sa;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            return;
        }

        this.countdownView = new TextView(context);
        this.countdownTemplate = countdownTemplate;

        if (this.countdownView != null) {
            addView(this.countdownView);
        }
    }

    /**
     * super.a() runs before progressListener is registered; with no video view nothing is
     * registered.
     */
    protected void attachListenersBody() {
        super.a();
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(progressListener);
        }
    }

    /**
     * Unregisters before calling super.b(), the reverse of the order in attachListenersBody.
     */
    protected void detachListenersBody() {
        if (getVideoView() != null) {
            getVideoView().getEventBus().b(progressListener);
        }
        super.b();
    }

    public void setCountdownTextColorBody(int color) {
        countdownView.setTextColor(color);
    }

    public void setCountdownTextColor(int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sa;->setCountdownTextColor(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sa;->setCountdownTextColor(I)V");
        setCountdownTextColorBody(color);
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sa;->setCountdownTextColor(I)V");
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sa;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sa;->a()V");
        attachListenersBody();
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sa;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/sa;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats timeStats = StartTimeStats.getInstance();
        timeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/sa;->b()V");
        detachListenersBody();
        timeStats.stopMeasure("Lcom/facebook/ads/internal/sa;->b()V");
    }

    /**
     * No logging or timing here; when the SDK check fails the view is measured as 0 by 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Splits millis into whole minutes and the remaining whole seconds, dropping leftover
     * milliseconds: 1999 gives 00:01, and 125500 gives 2 minutes plus 5500 ms, so 02:05. Zero or
     * negative input returns 00:00 without applying the template. Locale.US keeps ASCII digits,
     * and %02d only pads, so 100 minutes or more print three digits.
     */
    private String formatTime(long millis) {
        if (millis <= 0) {
            return "00:00";
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (countdownTemplate.isEmpty()) {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        } else {
            // replace substitutes every occurrence of the placeholder; a template without it is
            // returned unchanged.
            return countdownTemplate.replace("{{REMAINING_TIME}}", String.format(Locale.US, "%02d:%02d", minutes, seconds));
        }
    }
}
