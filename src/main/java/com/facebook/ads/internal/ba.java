package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * The web page that shows an ad in qc (a playable, or an image's HTML page): its markup URL, the
 * seconds before it may be skipped and the toast that says so ("[secs]" is the count), the
 * orientation it asks for, how long its web view may take to load, whether an info card shows
 * first for two seconds, and the local copy of the markup once the ad's delegate cached it.
 */
public class ba implements Serializable {
    private final String markupUrl;
    private final int skipSeconds;
    private final String skipToast;
    private final Orientation orientation;
    private final int timeoutMs;
    private final boolean loadTimer;
    /**
     * Null until the delegate caches the markup; markupUrl is left as it was either way.
     */
    private String preferredUrl;

    public ba(String markupUrl, int skipSeconds, String skipToast, Orientation orientation, int timeoutMs,
            boolean loadTimer) {
        this.markupUrl = markupUrl;
        this.skipSeconds = skipSeconds;
        this.skipToast = skipToast;
        this.orientation = orientation;
        this.timeoutMs = timeoutMs;
        this.loadTimer = loadTimer;
    }

    public String a() {
        return markupUrl;
    }

    public int c() {
        return skipSeconds;
    }

    public String e() {
        return skipToast;
    }

    public Orientation f() {
        return orientation;
    }

    public int g() {
        return timeoutMs;
    }

    public boolean h() {
        return loadTimer;
    }

    /**
     * Null while nothing is cached; a() still gives the markup's own URL.
     */
    public String j() {
        return preferredUrl;
    }

    /**
     * Each call replaces the last; passing null goes back to having no cached copy.
     */
    void a(String cachedUrl) {
        this.preferredUrl = cachedUrl;
    }
}
