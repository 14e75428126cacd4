package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView of a landing page (pd): it opens the ad's link in the app and tells its listener
 * (a) how far each page loaded, and when one started and finished.
 */
public class nz extends WebView {
    /** Told of the pages that the landing page loads. */
    public interface a {
        void a(int progress);

        void a(String url);

        void b(String url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public nz(Context context, final a listener) {
        super(context);
        // Landing pages that rely on scripts or DOM storage would not work without these two
        // settings.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links load in this view rather than in a browser app.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.a(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.b(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // progress runs from 0 to 100.
                listener.a(progress);
            }
        });
    }
}
