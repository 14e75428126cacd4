package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * A page's details as PageInfoView shows them (its logs name the class az): image, title, subtitle;
 * and the label of a button that leads to it (d).
 */
public class PageDetails implements Serializable {
    /**
     * Serializable, so every field must stay a serializable type.
     */
    private final String imageUrl;
    private final String title;
    private final String subtitle;
    private final String callToAction;

    public PageDetails(String imageUrl, String title, String subtitle) {
        // Without a call to action, d() returns null.
        this(imageUrl, title, subtitle, null);
    }

    public PageDetails(String imageUrl, String title, String subtitle, String callToAction) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.callToAction = callToAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String d() {
        return callToAction;
    }
}
