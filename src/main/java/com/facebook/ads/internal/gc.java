package com.facebook.ads.internal;

/**
 * A placement's ad definition from the ad backend: how much of the ad must show for it to count as
 * viewable, and how its viewability checker runs (see sy).
 */
public class gc {
    private final int minViewablePercent;
    private final int checkIntervalMs;
    private final int minViewableMs;

    /**
     * Values are kept as given, with no range check. A percent should be in 0..100 and the times
     * should be positive.
     */
    public gc(int minViewablePercent, int checkIntervalMs, int minViewableMs) {
        this.minViewablePercent = minViewablePercent;
        this.checkIntervalMs = checkIntervalMs;
        this.minViewableMs = minViewableMs;
    }

    /** The percent of the ad's area that must be on screen. */
    public int f() {
        return minViewablePercent;
    }

    /** How often, in ms, viewability is checked. */
    public int h() {
        return checkIntervalMs;
    }

    /** How long, in ms, the ad must stay viewable before it counts. */
    public int i() {
        return minViewableMs;
    }
}
