/*
 * Runs an ad's activation script in a web view at most once, by posting it to the view's
 * main-thread handler, and logs event data under the ad's client token. setAdResponse must be
 * called before activateWebView, since activation returns early while no response is set. A
 * missing handler or one off the main looper is reported as an error instead.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class WebViewAdActivator extends AdComponent3 {
    private static final String TAG;
    private final hh eventTracker;
    private y adResponse;
    private final oa webView;
    private boolean activated;

    // SafeDK start-time instrumentation of the class initializer
    static {
        TAG = "z";
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/z;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/z;-><clinit>()V");
            safedkClassInit();
            instance.stopMeasure("Lcom/facebook/ads/internal/z;-><clinit>()V");
        }
    }

    public WebViewAdActivator(final Context context, hh eventTracker, oa webView, sy environment, AdEventListener adEventListener) {
        super(context, adEventListener, environment);
        this.eventTracker = eventTracker;
        this.webView = webView;
    }

    public void setAdResponse(y adResponse) {
        this.adResponse = adResponse;
    }

    /**
     * Synchronized so the check and set of activated happen together across threads. The flag is
     * set before the view and script checks, so a null view or empty script still uses up the
     * single activation.
     */
    public synchronized void activateWebView() {
        if (activated || adResponse == null) {
            return;
        }
        activated = true;

        if (webView == null || TextUtils.isEmpty(adResponse.getActivationScript())) {
            return;
        }

        final Handler handler = webView.getHandler();
        // Work can only be posted to a handler on the main looper, so any other case reports the
        // handler, its looper and the destroyed state, then gives up for good.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            // On KITKAT and later the report also includes whether the view is attached to a
            // window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ErrorReporter.report(webView.getContext(), "web_view", CodeConstants.code2701, new ErrorDetail("Can't post Runnable to WebView.", "WebView Handler is " + handler + ", with Looper " + (handler != null ? handler.getLooper() : null) + " Is destroyed: " + webView.isDestroyed() + (Build.VERSION.SDK_INT >= 19 ? " Is attached: " + webView.isAttachedToWindow() : "")));
            } else {
                ErrorReporter.report(webView.getContext(), "web_view", CodeConstants.code2701, new ErrorDetail("Can't post Runnable to WebView.", "WebView Handler is " + handler + ", with Looper " + (handler != null ? handler.getLooper() : null) + " Is destroyed: " + webView.isDestroyed()));
            }
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed between posting and running, so this is checked again
                // on the main thread.
                if (webView.isDestroyed()) {
                    Log.w(TAG, "Webview already destroyed, cannot activate");
                    return;
                }

                // The "javascript:" prefix makes loading this URL run the script in the current
                // page.
                FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(webView, "javascript:" + adResponse.getActivationScript());
            }
        });
    }

    @Override
    protected void putClientToken(Map<String, String> data) {
        // Nothing is logged without a response or with an empty token.
        if (adResponse != null && !TextUtils.isEmpty(adResponse.getClientToken())) {
            eventTracker.logEvent(adResponse.getClientToken(), data);
        }
    }

    /**
     * Empty, and called only from the static block when the SDK is enabled.
     */
    static void safedkClassInit() {
    }
}
