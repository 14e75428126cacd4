package com.facebook.ads.internal;

import java.io.Serializable;

/** What an ad says (AdContent): its advertiser, title and description, its icon, and its kind. */
public class ar implements Serializable {
    /**
     * The kind of ad (g): an app (a) or a link (b); it picks the icon before its subtitle in the
     * ad-info row (ou), and whether a video's call to action (ol) shows the ad's icon.
     */
    public enum a { a, b }

    private final String advertiser;
    private final String title;
    private final String description;
    private final String iconUrl;
    /**
     * Stays a until a(kind) sets another kind.
     */
    private a kind = a.a;

    public ar(String advertiser, String title, String description, String iconUrl) {
        this.advertiser = advertiser;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return title;
    }

    public String c() {
        return description;
    }

    public String d() {
        return iconUrl;
    }

    public a g() {
        return kind;
    }

    /**
     * Returns this so the kind can be set in a chain; package-private, so only this package can
     * change it.
     */
    ar a(a kind) {
        this.kind = kind;
        return this;
    }
}
