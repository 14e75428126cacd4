package com.facebook.ads.internal;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Collections;

/** Checks that a WebView ad can be shown before its WebView is built. */
public class f {
    /**
     * True when it can't: the payload has no markup, or the device has no WebView (its
     * CookieManager can't be had). The reason is logged with the ad's client token.
     */
    public static boolean a(Context context, y payload, hh logger) {
        // Null means the ad can be shown; each check below sets a reason that skips the rest.
        String reason = null;
        if (TextUtils.isEmpty(payload.c())) {
            reason = "no_markup";
        } else {
            try {
                // Only called for its throw: it fails when the device has no usable WebView.
                CookieManager.getInstance();
            } catch (Exception e) {
                reason = "no_webview";
            }
        }
        if (reason == null) {
            return false;
        }
        // With no logger nothing is logged, but the ad is still refused.
        if (logger != null) {
            logger.logEvent(payload.getClientToken(),
                    AdEvents.ERROR.with(Collections.singletonMap("reason", reason)));
        }
        return true;
    }
}
