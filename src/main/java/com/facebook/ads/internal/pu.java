package com.facebook.ads.internal;

/** One card of a carousel interstitial (px): its place (a) among the count (b) of cards, and its ad (c). */
public class pu {
    private final int index;
    private final int count;
    private final ay ad;

    /**
     * The index runs from 0 to count - 1. pv gives index 0 and index count - 1 the end margins.
     */
    public pu(int index, int count, ay ad) {
        this.index = index;
        this.count = count;
        this.ad = ad;
    }

    public int a() {
        return index;
    }

    public int b() {
        return count;
    }

    public ay c() {
        return ad;
    }
}
