package com.facebook.ads.internal;

import java.io.Serializable;

/** The themes of a fullscreen ad's screen in portrait (a) and in landscape (b). */
public class ao implements Serializable {
    /**
     * Serializable, so au must stay serializable too.
     */
    private final au portrait;
    private final au landscape;

    public ao(au portrait, au landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    public au a() {
        return portrait;
    }

    public au b() {
        return landscape;
    }
}
