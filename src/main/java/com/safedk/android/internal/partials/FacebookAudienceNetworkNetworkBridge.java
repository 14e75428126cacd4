/*
 * Every wrapper logs first, then reads DexBridge.isSDKEnabled on that very call, so a change of
 * the flag takes effect on the next call with nothing cached. The open, connect, response-code and
 * stream wrappers throw a bare IOException without a message when disabled. The two WebView loads
 * return quietly, and disconnect runs whatever the flag says.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Static wrappers around the network calls of code under the "com.facebook.ads" package; each
 * reaches the network only while DexBridge.isSDKEnabled("com.facebook.ads") is true, otherwise it
 * fails as an unreachable network would, or loads nothing.
 */
public class FacebookAudienceNetworkNetworkBridge {

    /**
     * When disabled, the call fails before any connection object exists, so the caller has none to
     * disconnect.
     */
    public static URLConnection urlOpenConnection(final URL url) throws IOException {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            return url.openConnection();
        } else {
            // The checked exception the callers already handle for a failed connection.
            throw new IOException();
        }
    }

    public static void urlConnectionConnect(final URLConnection connection) throws IOException {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        // This is checked again here, and not only at open time, so a connection opened while
        // enabled still cannot connect once the flag is off.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            connection.connect();
        } else {
            throw new IOException();
        }
    }

    public static int httpUrlConnectionGetResponseCode(final HttpURLConnection connection) throws IOException {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        // HttpURLConnection.getResponseCode connects implicitly if needed, so it is gated like
        // connect.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            return connection.getResponseCode();
        } else {
            throw new IOException();
        }
    }

    public static InputStream urlConnectionGetInputStream(final URLConnection connection) throws IOException {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        // getInputStream also connects implicitly, so a disabled read fails the way a failed
        // network read would.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            return connection.getInputStream();
        } else {
            throw new IOException();
        }
    }

    public static OutputStream urlConnectionGetOutputStream(final URLConnection connection) throws IOException {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // Writing a request body needs this stream, so a disabled SDK cannot send any body even on
        // a connection it already holds.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            return connection.getOutputStream();
        } else {
            throw new IOException();
        }
    }

    /**
     * Not gated: releasing a connection sends nothing, and callers run it in a finally block.
     */
    public static void httpUrlConnectionDisconnect(final HttpURLConnection connection) {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        connection.disconnect();
    }

    public static void webviewLoadUrl(final WebView webView, final String url) {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // The method returns nothing either way, so the caller cannot tell a skipped load from a
        // started one, and no page-load callbacks follow a skipped one.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            webView.loadUrl(url);
        }
        // Disabled loads nothing, so the WebView keeps what it shows.
    }

    public static void webviewLoadDataWithBaseURL(final WebView webView, final String baseUrl, final String data,
            final String mimeType, final String encoding, final String historyUrl) {
        Logger.d("FacebookAudienceNetworkNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        // Inline HTML goes through the same gate, since the markup can still fetch resources
        // relative to the base URL.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
}
