package com.facebook.ads.internal;

import java.io.Serializable;

/** What an ad says (AdContent): its advertiser, title and description, and its icon. */
public class ar implements Serializable {
    /** The kind of ad, which picks the icon before its subtitle in the ad-info row (ou). */
    public enum a { a, b }

    private final String advertiser;
    private final String title;
    private final String description;
    private final String iconUrl;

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
}
