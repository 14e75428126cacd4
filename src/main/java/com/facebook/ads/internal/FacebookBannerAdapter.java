/*
 * Loads a banner ad's HTML into a web view and reports the result through a BannerAdapterListener.
 * loadAd stores its arguments, reads an ad definition and a JSON payload from the params map, and
 * stops with an internal error if f.a rejects the request. Otherwise it builds the web view, wraps
 * it in a WebViewAdActivator that drives offscreen state and activation from viewability, and then
 * loads the payload HTML. Web view callbacks forward readiness, failure, impressions, clicks and
 * returns to the listener and the activator. onDestroy releases the web view, and nothing happens
 * there before loadAd has created one.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.BannerAdapterListener;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class FacebookBannerAdapter
        implements AdAdapter {

    static final String TAG = "s";

    // SafeDK instrumentation: logs and measures the class initialisation
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/s;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/s;-><clinit>()V");
            runStaticInitializer();
            instance.stopMeasure("Lcom/facebook/ads/internal/s;-><clinit>()V");
        }
    }

    /**
     * Copied from the payload in loadAd and null until then.
     */
    private String clientToken;

    Context context;

    @Nullable
    hh config;

    BannerAdapterListener listener;

    WebViewAdActivator adController;

    /**
     * loadAd expects a gc under "definition" and a JSONObject under "data"; a missing "definition"
     * leaves adDefinition null, so the later call to f() throws.
     */
    private Map<String, Object> params;

    @Nullable
    private oa webView;
    /**
     * Held strongly here because the web view gets only a WeakReference to it; without this field
     * the listener could be collected and its callbacks lost.
     */
    @Nullable
    private oa.b webViewListener;


    @Override
    public String getClientToken() {
        return clientToken;
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.BANNER;
    }

    public void loadAd(Context context, hh config, ie adRequestParams, BannerAdapterListener listener, Map<String, Object> params) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.params = params;
        gc adDefinition = (gc) this.params.get("definition");
        y payload = y.a((JSONObject) this.params.get("data"));
        clientToken = payload.getClientToken();

        // When f.a returns true, error 2006 is reported and no web view or controller is built, so
        // a later onDestroy does nothing.
        boolean isWebViewNotAvailable = f.a(this.context, payload, this.config);
        if (isWebViewNotAvailable) {
            this.listener.onBannerError(this, AdError.internalError(2006));
            return;
        }
        webViewListener = new oa.b() {
            @Override
            public void onWebViewReady() {
                if (adController == null) return; // can't resume a non-existent controller
                // The web view itself is handed to the listener as the loaded banner view before
                // the controller is told via d().
                listener.onBannerAdLoaded(FacebookBannerAdapter.this, webView);
                adController.d();
            }

            @Override
            public void onWebViewFailed() {
                // Any web view failure is reported as a network error, both to the listener and to
                // the controller.
                AdErrorType error = AdErrorType.NETWORK_ERROR;
                listener.onBannerError(FacebookBannerAdapter.this, AdError.internalError(error.getErrorCode()));
                if (adController != null)
                    adController.a(error);
            }

            @Override
            public void onLoggingImpression(String placementId, String uniqueId) {
                adController.a(uniqueId);
            }

            @Override
            public void onUrlInvalid(String url) {
                adController.a(AdErrorType.INVALID_URL, "Invalid url: " + url);
            }

            @Override
            public void onClicked(String url) {
                adController.a(url);
            }

            @Override
            public void onPageFinished() {
                if (adController != null) {
                    adController.e();
                }
            }

            @Override
            public void onReturnToApp(boolean isInEndCard) {
                if (adController != null) {
                    // True maps to backToAppEndCard and false to backToAppSkippable.
                    AdEvents.AdReturn adReturn = isInEndCard ?
                            AdEvents.AdReturn.backToAppEndCard : AdEvents.AdReturn.backToAppSkippable;
                    adController.a(adReturn);
                }
            }
        };

        webView = new oa(
                this.context,
                new WeakReference<>(webViewListener),
                 adDefinition.f());

        // The web view must exist before the controller, which takes it and its viewability
        // checker as constructor arguments.
        webView.a(adDefinition.h(), adDefinition.i());
        WebViewAdActivator.AdEventListener activatorListener = new WebViewAdActivator.AdEventListener() {
            @Override
            public void onBecameNotViewable() {
                // Losing viewability marks the web view offscreen; regaining it clears that flag
                // before the controller activates the web view.
                webView.setOffscreen(true);
            }

            @Override
            public void onBecameViewableImpression() {
                webView.setOffscreen(false);
                adController.activateWebView();
            }
        };

        adController = new WebViewAdActivator(this.context, this.config, webView, webView.getViewabilityChecker(), activatorListener);
        // The controller is fully set up before any HTML is loaded, so callbacks fired by the load
        // find adController assigned.
        adController.setAdResponse(payload);

        String baseUrl;
        final String urlPrefix = AdInternalSettings.getUrlPrefix();
        if (TextUtils.isEmpty(urlPrefix)) {
            baseUrl = "https://www.facebook.com/";
        } else {
            baseUrl = String.format(Locale.US, "https://www.%s.facebook.com", urlPrefix);
        }

        // The payload's c() string is loaded as UTF-8 HTML against the chosen base URL, with no
        // history URL.
        FacebookAudienceNetworkNetworkBridge.webviewLoadDataWithBaseURL(webView, baseUrl, payload.c(), "text/html", "utf-8", null);
        // Loaded is reported once, by onWebViewReady, when the page is ready.
    }

    @Override
    public void onDestroy() {
        // Clearing both fields after destroy makes repeated calls no-ops and drops the only strong
        // reference to the callback.
        if (webView != null) {
            webView.destroy();
            webView = null;
            webViewListener = null;
        }
    }

    static void runStaticInitializer() {}
}
