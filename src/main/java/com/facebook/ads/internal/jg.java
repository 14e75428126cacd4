package com.facebook.ads.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of a request, which HttpConnector sends form-encoded (a POST body, or a GET query). */
public class jg {
    private final Map<String, String> a = new LinkedHashMap<>();

    /**
     * A repeated key takes the new value but keeps its first place in the order.
     */
    public void a(Map<String, String> params) {
        a.putAll(params);
    }

    public String encode() {
        return th.a(a);
    }
}
