package com.facebook.ads;

/**
 * The width and height of an ad in dp.
 */
public class AdSize {
    /**
     * 320 by 50 dp.
     */
    public static final AdSize BANNER_320_50 = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
