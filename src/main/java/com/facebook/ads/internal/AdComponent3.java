package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the component that follows an ad's view (WebViewAdActivator). Once the ad is ready
 * it starts the view's viewability checker; the first time the view becomes viewable it logs the
 * impression, and each time the view becomes viewable or stops being so it tells its listener. It
 * also logs the ad's page load, clicks (and opens the link clicked), errors and returns to the
 * app. Each event, with the viewability measure, goes to putClientToken, which logs it under the
 * ad's client token.
 */
public abstract class AdComponent3 {
    /** Told when the ad's view becomes viewable (the impression) and when it stops being so. */
    public interface AdEventListener {
        void onBecameNotViewable();

        void onBecameViewableImpression();
    }

    private final Context context;
    private final sy environment;
    private boolean impressionLogged;

    protected AdComponent3(Context context, final AdEventListener listener, sy environment) {
        this.context = context;
        this.environment = environment;
        // The listener is set here, before d() starts the checks, so no viewability callback comes
        // before it.
        environment.setListener(new sy.a() {
            @Override
            public void a() {
                // Every viewable turn reaches the listener, but only the first one logs IMPRESSION
                // for this instance.
                if (!impressionLogged) {
                    impressionLogged = true;
                    log(AdEvents.IMPRESSION, null);
                }
                listener.onBecameViewableImpression();
            }

            @Override
            public void b() {
                listener.onBecameNotViewable();
            }
        });
    }

    protected abstract void putClientToken(Map<String, String> data);

    /** The ad is ready: its viewability is checked from now on. */
    public void d() {
        environment.a();
    }

    /** The ad's page finished loading. */
    public void e() {
        log(AdEvents.LOAD, null);
    }

    /**
     * The ad was clicked: its page opened url, which opens as the ad's other clicks do (an
     * fbad:// url opens its "link", OpenLinkAction; any other opens itself).
     */
    public void a(String url) {
        // The click is logged before the link opens, so it counts even when opening throws.
        log(AdEvents.CLICK, Collections.singletonMap("url", url));
        Uri uri = Uri.parse(url);
        // getScheme() is null for a url without a scheme; calling equals on the literal keeps that
        // from throwing.
        if ("fbad".equals(uri.getScheme())) {
            new OpenLinkAction(context, null, null, uri, null, null, true).openLinkUrl();
        } else {
            AdLinkOpener.open(new AdLinkOpener(), context, uri, null);
        }
    }

    public void a(AdErrorType error) {
        a(error, null);
    }

    public void a(AdErrorType error, String message) {
        Map<String, String> extra = new HashMap<>();
        extra.put("code", Integer.toString(error.getErrorCode()));
        // A null message leaves the key out rather than logging "null".
        if (message != null) {
            extra.put("message", message);
        }
        log(AdEvents.ERROR, extra);
    }

    public void a(AdEvents.AdReturn adReturn) {
        log(AdEvents.RETURN_TO_APP, Collections.singletonMap("return", adReturn.name()));
    }

    /**
     * sy gets the event before putClientToken. Both get the same map, with "event" set.
     */
    private void log(AdEvents event, Map<String, String> extra) {
        // with() copies extra, so the immutable singletonMaps that callers pass are never written
        // to.
        Map<String, String> data = event.with(extra);
        environment.a(data);
        putClientToken(data);
    }
}
