package com.facebook.ads.internal;

import java.io.Serializable;

/** Where a playable ad reports that it was played to its end: a() is the URL that mx pings. */
public class bc implements Serializable {
    private final String endUrl;

    /**
     * Kept as given, null included; nothing here checks it.
     */
    public bc(String endUrl) {
        this.endUrl = endUrl;
    }

    public String a() {
        return endUrl;
    }
}
