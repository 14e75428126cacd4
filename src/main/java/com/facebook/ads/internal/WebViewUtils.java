/*
 * Blanks a WebView by loading about:blank through a SafeDK network bridge, then clears its cache,
 * including disk files.
 */
package com.facebook.ads.internal;

import android.webkit.WebView;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

public class WebViewUtils {
    public static void clearWebView(WebView webView) {
        FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(webView, "about:blank");
        webView.clearCache(true);
    }
}
