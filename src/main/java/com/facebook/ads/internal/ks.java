package com.facebook.ads.internal;

import java.util.Map;

import org.json.JSONObject;

/** Writes a map (a ping's extra data, recorded touches) as the JSON text that requests carry. */
public class ks {
    public static String a(Map<String, ?> data) {
        // JSONObject wraps each value, so nested maps and lists become nested JSON.
        return new JSONObject(data).toString();
    }
}
