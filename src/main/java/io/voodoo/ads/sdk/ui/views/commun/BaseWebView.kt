package io.voodoo.ads.sdk.ui.views.commun

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebView of the HTML and playable ads: [load] loads a page and tells its [LoadCallback] once,
 * when the page has loaded or failed to; pages loaded after that are not reported.
 */
@SuppressLint("SetJavaScriptEnabled")
class BaseWebView(context: Context) : WebView(context) {

    abstract class LoadCallback {
        abstract fun onLoaded()
        abstract fun onLoadFailed(cause: LoadError)
    }

    class LoadError(message: String) : Exception(message)

    /**
     * Non-null only while a load is waiting for its first outcome.
     */
    private var callback: LoadCallback? = null

    init {
        // The creatives run scripts.
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                take()?.onLoaded()
            }

            // The form that reports the page's own errors only, on every API level.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                take()?.onLoadFailed(LoadError("$failingUrl: $description ($errorCode)"))
            }
        }
    }

    fun load(url: String, callback: LoadCallback) {
        // A new load replaces any callback still waiting, and that callback then never hears back.
        this.callback = callback
        // The callback is set before loading, so a page that finishes at once is still reported.
        loadUrl(url)
    }

    /** The callback, once: an error is followed by its page's finish, which is then not reported. */
    private fun take(): LoadCallback? = callback.also { callback = null }
}
