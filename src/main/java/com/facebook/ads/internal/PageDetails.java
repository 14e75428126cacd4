package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * A page's details as PageInfoView shows them (its logs name the class az): image, title, subtitle.
 */
public class PageDetails implements Serializable {
    private final String imageUrl;
    private final String title;
    private final String subtitle;

    public PageDetails(String imageUrl, String title, String subtitle) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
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
}
