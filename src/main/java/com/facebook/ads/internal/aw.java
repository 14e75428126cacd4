package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * An ad's media: its video and image, the seconds before its screen may be closed, and the web
 * page (ba) that shows it; whether its video starts by itself (f) and muted (g), and the media's
 * width (i) and height (j), which give its aspect.
 */
public class aw implements Serializable {
    private final String videoUrl;
    private final String imageUrl;
    private final int closeSeconds;
    private final ba page;
    /**
     * Autoplay is on until a(...) says otherwise; muted stays false, and width and height stay 0,
     * until then.
     */
    private boolean autoplay = true;
    private boolean muted;
    private int width;
    private int height;

    public aw(String videoUrl, String imageUrl, int closeSeconds, ba page) {
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.closeSeconds = closeSeconds;
        this.page = page;
    }

    /**
     * Sets all four together and returns this, so it chains onto the constructor; each call
     * overwrites every one of them.
     */
    aw a(boolean autoplay, boolean muted, int width, int height) {
        this.autoplay = autoplay;
        this.muted = muted;
        this.width = width;
        this.height = height;
        return this;
    }

    public String a() {
        return videoUrl;
    }

    public int d() {
        return closeSeconds;
    }

    public boolean f() {
        return autoplay;
    }

    public boolean g() {
        return muted;
    }

    public String h() {
        return imageUrl;
    }

    public int i() {
        return width;
    }

    public int j() {
        return height;
    }

    public ba k() {
        return page;
    }
}
