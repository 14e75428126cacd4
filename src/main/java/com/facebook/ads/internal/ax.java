package com.facebook.ads.internal;

import java.io.Serializable;
import java.util.List;

/**
 * An interstitial ad as the ad backend sent it (AdDelegate.buildAdData reads it), which travels to
 * its Activity in the "ad_data_bundle" extra: the advertiser's page, the themes, the client token,
 * its ads (one, or a carousel's cards), the request id and the extra hints that its events carry;
 * how often (f) and how long (g) its view must be seen for an impression, and how often a video
 * reports its progress (h), in ms.
 */
public class ax implements Serializable {
    private final PageDetails page;
    private final ao themes;
    private final String token;
    /**
     * bb and bd read only get(0) of this list, so it must hold at least one ad for them.
     */
    private final List<ay> ads;
    private final String requestId;
    private final String hints;
    /**
     * Defaults until a(int, int, int): a check every 1000 ms, 0 ms of viewing required, progress
     * every 200 ms.
     */
    private int checkIntervalMs = 1000;
    private int viewableMs;
    private int progressIntervalMs = 200;

    public ax(PageDetails page, ao themes, String token, List<ay> ads, String requestId, String hints) {
        this.page = page;
        this.themes = themes;
        this.token = token;
        this.ads = ads;
        this.requestId = requestId;
        this.hints = hints;
    }

    public PageDetails a() {
        return page;
    }

    public ao b() {
        return themes;
    }

    public String c() {
        return token;
    }

    public List<ay> d() {
        return ads;
    }

    public String e() {
        return requestId;
    }

    public int f() {
        return checkIntervalMs;
    }

    public int g() {
        return viewableMs;
    }

    public int h() {
        return progressIntervalMs;
    }

    public String i() {
        return hints;
    }

    /**
     * Replaces all three timings at once and returns this for chaining; nothing here sets just one
     * of them.
     */
    ax a(int checkIntervalMs, int viewableMs, int progressIntervalMs) {
        this.checkIntervalMs = checkIntervalMs;
        this.viewableMs = viewableMs;
        this.progressIntervalMs = progressIntervalMs;
        return this;
    }
}
