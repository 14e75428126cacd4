package com.facebook.ads.internal;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * The WebView that shows an ad's markup (AdWebView). It runs the page's JavaScript, tells its
 * listener (held weakly) when the page is first ready, when it finishes or fails to load, and
 * when the page opens a link (a click, which the WebView does not follow itself); and it carries
 * the viewability checker of the ad.
 */
public class oa extends WebView {
    /** Told what the ad's page does. */
    public interface b {
        void onWebViewReady();

        void onWebViewFailed();

        void onLoggingImpression(String placementId, String uniqueId);

        void onUrlInvalid(String url);

        void onClicked(String url);

        void onPageFinished();

        void onReturnToApp(boolean isInEndCard);
    }

    private final WeakReference<b> listener;
    private final sy viewabilityChecker;
    private boolean ready;
    private boolean failed;
    private boolean destroyed;

    public oa(Context context, WeakReference<b> listener, int minViewablePercent) {
        super(context);
        this.listener = listener;
        this.viewabilityChecker = new sy(this, minViewablePercent, null);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                b l = oa.this.listener.get();
                if (l != null) {
                    l.onClicked(request.getUrl().toString());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                b l = oa.this.listener.get();
                if (l == null) {
                    return;
                }
                // A page that failed still finishes: it is never reported ready.
                if (!ready && !failed) {
                    ready = true;
                    l.onWebViewReady();
                }
                l.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                b l = oa.this.listener.get();
                if (request.isForMainFrame() && l != null) {
                    failed = true;
                    l.onWebViewFailed();
                }
            }
        });
    }

    /** Sets how often the ad's viewability is checked, and how long it must stay viewable. */
    public void a(int checkIntervalMs, int minViewableMs) {
        viewabilityChecker.a(checkIntervalMs);
        viewabilityChecker.b(minViewableMs);
    }

    /** Pauses the page (its timers and animations) while the ad is off screen; resumes it after. */
    public void setOffscreen(boolean offscreen) {
        if (offscreen) {
            onPause();
        } else {
            onResume();
        }
    }

    public sy getViewabilityChecker() {
        return viewabilityChecker;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        viewabilityChecker.c();
        super.destroy();
    }
}
