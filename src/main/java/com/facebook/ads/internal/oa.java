package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * The WebView that shows an ad's markup (AdWebView). It runs the page's JavaScript, tells its
 * listener (held weakly) when the page is first ready, when it finishes or fails to load (or takes
 * longer than its timeout), and when the page opens a link (a click, which the WebView does not
 * follow itself); and it carries the viewability checker of the ad, which, once the page is ready,
 * tells the listener of the impression when the page is viewable (once, unless asked for each
 * time), and the recorder of the touches on the page. Its assets listener (d) hears when the
 * page's assets have loaded: when the page finished, or when the page's script calls
 * FbAssets.onAssetsLoaded() if the assets are checked by that bridge.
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

    /** Told that the page's assets have loaded. */
    public interface d {
        void b();
    }

    /**
     * Held weakly, so the view does not keep its listener alive. Every callback first checks that
     * the listener is still there.
     */
    private final WeakReference<b> listener;
    private final sy viewabilityChecker;
    private boolean ready;
    private boolean failed;
    private boolean destroyed;
    private final le touchDataRecorder = new le();
    private boolean waitForAssets = true;
    private boolean assetsByBridge;
    private boolean logMultipleImpressions = true;
    private boolean impressionLogged;
    private String requestId;
    private d assetsListener;

    public oa(Context context, WeakReference<b> listener, int minViewablePercent) {
        super(context);
        this.listener = listener;
        this.viewabilityChecker = new sy(this, minViewablePercent, new sy.a() {
            @Override
            public void a() {
                b l = oa.this.listener.get();
                // Once an impression is logged, a later viewable check logs again only when
                // multiple impressions are allowed. With no listener, nothing is marked logged, so
                // a later check can still log it.
                if (l != null && (logMultipleImpressions || !impressionLogged)) {
                    impressionLogged = true;
                    // The impression carries no placement id, only the request id from
                    // setRequestId, which is null until that is called.
                    l.onLoggingImpression(null, requestId);
                }
            }
        });
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                b l = oa.this.listener.get();
                if (l != null) {
                    l.onClicked(request.getUrl().toString());
                }
                // Always true, so the WebView never follows a link itself. With no listener, the
                // click is simply dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                b l = oa.this.listener.get();
                // With the listener gone, neither ready, the assets listener nor the finish is
                // reported.
                if (l == null) {
                    return;
                }
                // A page that failed still finishes: it is never reported ready.
                if (!ready && !failed && waitForAssets) {
                    ready();
                }
                // Assets checked by the bridge are reported only by FbAssets.onAssetsLoaded, not
                // here. A failed page never reports them.
                if (assetsListener != null && !assetsByBridge && !failed) {
                    assetsListener.b();
                }
                l.onPageFinished();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When not waiting for assets, the page counts as ready as soon as it starts
                // loading.
                if (!ready && !failed && !waitForAssets && oa.this.listener.get() != null) {
                    ready();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                b l = oa.this.listener.get();
                // Only a main-frame error fails the page; a failing subresource does not. With no
                // listener, failed stays false.
                if (request.isForMainFrame() && l != null) {
                    failed = true;
                    l.onWebViewFailed();
                }
            }
        });
    }

    /**
     * Precondition: the listener is still held. Callers check it, as this method does not.
     */
    private void ready() {
        ready = true;
        // Viewability checks start only once the page is ready, so no impression is logged before
        // that.
        viewabilityChecker.a();
        listener.get().onWebViewReady();
    }

    /** Whether the page counts as ready only once it has loaded (true), or as soon as it starts. */
    public void setWaitForAssetsToLoad(boolean wait) {
        waitForAssets = wait;
    }

    public void setCheckAssetsByJavascriptBridge(boolean byBridge) {
        assetsByBridge = byBridge;
        if (byBridge) {
            // The bridge is added only when byBridge is true. A later call with false keeps it but
            // lets onPageFinished report the assets again.
            addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void onAssetsLoaded() {
                    // Bridge calls arrive off the UI thread; posting brings the assets listener
                    // back onto it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (assetsListener != null) {
                                assetsListener.b();
                            }
                        }
                    });
                }
            }, "FbAssets");
        }
    }

    public void setOnAssetsLoadedListener(d listener) {
        assetsListener = listener;
    }

    public void setLogMultipleImpressions(boolean multiple) {
        logMultipleImpressions = multiple;
    }

    /** The id of the ad request, which the impression carries. */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** Reports the page failed when it is not ready within the time. */
    public void setWebViewTimeoutInMillis(int timeoutMs) {
        // Each call starts its own timer. It fails the page only if the page is neither ready nor
        // failed by then and the listener is still held.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                b l = listener.get();
                if (!ready && !failed && l != null) {
                    failed = true;
                    l.onWebViewFailed();
                }
            }
        }, timeoutMs);
    }

    /** Rounds the corners of the page. */
    public void setCornerRadius(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read at each outline update, so the rounded rectangle follows the view's current
                // size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline only shapes the shadow, not the page's drawing.
        setClipToOutline(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is recorded before the WebView handles it, including touches it ignores.
        touchDataRecorder.a(event, this, this);
        return super.dispatchTouchEvent(event);
    }

    public le getTouchDataRecorder() {
        return touchDataRecorder;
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
        // The viewability checker stops before the WebView is torn down.
        viewabilityChecker.c();
        super.destroy();
    }
}
