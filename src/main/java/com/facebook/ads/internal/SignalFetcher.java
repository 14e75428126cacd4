/*
 * Builds a GET URL from the configured base URL plus encoded parameters, optionally adds padding,
 * sends the request, and parses sid and postback from the reply. The tc settings supply the URL,
 * the padding switch, percentage and length, and an optional request logger. fetchSignal is the
 * only public entry point; parse failures return null instead of throwing.
 */
package com.facebook.ads.internal;

import android.util.Log;

import java.util.LinkedHashMap;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a signal request from the configuration and parses its response.
 */
public class SignalFetcher {
    tc signalSettings;

    public SignalFetcher(tc signalSettings) {
        this.signalSettings = signalSettings;
    }

    /**
     * Requests the signal and parses the response; returns null if it can't be parsed.
     */
    @Nullable
    public SignalResponse fetchSignal(String sid, String bvpn, String dst, String tid) {
        // LinkedHashMap keeps insertion order, so the parameters stay in the order they are put
        // here.
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        data.put(SignalParam.SID.toString(), sid);
        data.put(SignalParam.BVPN.toString(), bvpn);
        data.put(SignalParam.DST.toString(), dst);
        data.put(SignalParam.TID.toString(), tid);
        data.put(SignalParam.EVENT_TYPE.toString(), ConfigEventType.currentType());

        String url = signalSettings.p();
        String paramString = th.a(data);
        final StringBuilder builder = new StringBuilder();

        builder.append(url).append("&").append(paramString);

        // r() is compared against a random value in [0, 100). For example, 25 pads about a quarter
        // of requests; 100 or more pads every request, and 0 or less pads none.
        if (signalSettings.q() && (signalSettings.r() > (100 * Math.random()))) {
            builder.append("&").append(SignalParam.PADDING.toString()).append("=")
                    .append(createPadding(signalSettings.s()));
        }

        String signal_url = builder.toString();

        ti response = new th(signal_url, "GET").a();
        SignalResponse signalResponse = parseSignalResponse(response);

        // Logging runs after parsing and records the raw body whether or not parsing succeeded.
        if (signalSettings.o() != null) {
            signalSettings.o().logRequest(sid, bvpn, dst, ConfigEventType.currentType(),
                    ConfigEventType.Phase.REQUEST.toString(), response.b(), response.c());
        }

        return signalResponse;
    }

    @Nullable
    private static SignalResponse parseSignalResponse(ti response) {
        String jsonResponse;
        String sid;
        String postback;

        jsonResponse = response.b();
        try {
            // A null body or a non-200 status goes through the same catch path as malformed JSON:
            // it is logged and null is returned.
            if (jsonResponse != null && response.a() == 200) {
                JSONObject jsonObj = new JSONObject(jsonResponse);
                // getString throws if "sid" or "postback" is missing, which also ends in a null
                // result.
                sid = jsonObj.getString("sid");
                postback = jsonObj.getString("postback");

                return new SignalResponse(sid, postback);
            } else {
                throw new JSONException("Null Response for Config Request");
            }
        } catch (JSONException e) {
            Log.e("ContentValues", "Network Signal Response Json Parsing Error ", e);
        }

        return null;
    }

    /**
     * Appends size / 10 blocks of ten characters and drops the remainder. For example, 25 gives 20
     * characters, and 9 or less gives an empty string.
     */
    public static String createPadding(int size) {
        StringBuilder s = new StringBuilder(size);
        for (int i = 0; i < size / 10; i++) {
            s.append("bbbbbbbbbb");
        }
        return s.toString();
    }
}
