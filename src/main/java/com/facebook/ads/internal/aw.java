package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * An ad's media: its video and image, the seconds before its screen may be closed, and the web
 * page (ba) that shows it.
 */
public class aw implements Serializable {
    private final String videoUrl;
    private final String imageUrl;
    private final int closeSeconds;
    private final ba page;

    public aw(String videoUrl, String imageUrl, int closeSeconds, ba page) {
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.closeSeconds = closeSeconds;
        this.page = page;
    }

    public String a() {
        return videoUrl;
    }

    public int d() {
        return closeSeconds;
    }

    public String h() {
        return imageUrl;
    }

    public ba k() {
        return page;
    }
}
