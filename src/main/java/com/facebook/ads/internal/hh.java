package com.facebook.ads.internal;

import android.util.Log;

import com.facebook.ads.internal.settings.AdInternalSettings;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * An ad's event logger (AdSession, AdConfig3): sends each event that the ad's views and actions
 * report, with the ad's client token, to the logging backend's "log" path under
 * AdInternalSettings' server URL, as a form POST off the main thread. With no server set there is
 * no backend to reach, and the event is only written to the log.
 */
public class hh {
    static final String TAG = "hh";

    public void logEvent(String clientToken, Map<String, String> data) {
        String server = AdInternalSettings.getServerUrl();
        // The server is read for every event, so setting it later applies to the next event.
        if (server == null) {
            Log.d(TAG, "No logging backend set, event not sent: " + data);
            return;
        }
        jg params = new jg();
        // The token is added before the event's own data.
        params.a(Collections.singletonMap("token", clientToken));
        params.a(data);
        // Adds exactly one slash: both a/b and a/b/ give a/b/log.
        String url = server + (server.endsWith("/") ? "" : "/") + "log";
        // The request runs off the main thread, so logEvent returns before any answer.
        new HttpRequestTask(new HttpConnector(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // A refused event is only written to the log. Nothing retries it.
                if (response.getStatusCode() != 200) {
                    Log.w(TAG, "Event not taken: HTTP " + response.getStatusCode());
                }
            }

            @Override
            public void onError(Exception error) {
                // A network failure drops the event after logging it.
                Log.w(TAG, "Event not sent", error);
            }
        }).execute(new HttpRequest(url, "POST", "application/x-www-form-urlencoded",
                params.encode().getBytes(StandardCharsets.UTF_8)));
    }

    /** The ad's impression. */
    public void a(String clientToken, Map<String, String> data) {
        // Each helper below only tags data with its event type before sending.
        logEvent(clientToken, AdEvents.IMPRESSION.with(data));
    }

    /** A touch on the ad's page. */
    public void d(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.INTERACTION.with(data));
    }

    /** A click that le found invalid, which ran no action. */
    public void i(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.INVALID_CLICK.with(data));
    }

    /** A click that asks the user to confirm it first (on a locked device). */
    public void j(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.TWO_STEP_CLICK.with(data));
    }

    /** The user declined that confirmation. */
    public void k(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.TWO_STEP_CANCEL.with(data));
    }

    /** A swipe up that opened the ad's landing page. */
    public void q(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.SWIPE_UP.with(data));
    }

    /** The ad's screen closed. */
    public void l(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.CLOSE.with(data));
    }

    /** The response of the ad's hide-or-report flow (nk, cn). */
    public void n(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.AD_REPORTING.with(data));
    }

    /** The user's choice on a choose-your-ad screen (ml, hm), under the chosen ad's token. */
    public void p(String clientToken, Map<String, String> data) {
        logEvent(clientToken, AdEvents.AD_SELECTION.with(data));
    }
}
