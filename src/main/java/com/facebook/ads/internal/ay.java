package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * One ad of an interstitial (a carousel has several): what it says, its call to action, its
 * media, whether its screen opens behind an intro card (f) and closes with a fade (g), where it
 * reports its end (e), whether its video ends on an end card (h) and whether a panel below it
 * opens its link in a landing page (i).
 */
public class ay implements Serializable {
    private final ar content;
    private final av action;
    private final aw media;
    /**
     * The intro and fade choices are fixed at construction; only the end card and landing page
     * change later.
     */
    private final boolean intro;
    private final boolean fadeOut;
    private final bc end;
    /**
     * The end card is on and the landing page off until a(boolean, boolean) is called.
     */
    private boolean endCard = true;
    private boolean landingPage;

    public ay(ar content, av action, aw media, boolean intro, boolean fadeOut, bc end) {
        this.content = content;
        this.action = action;
        this.media = media;
        this.intro = intro;
        this.fadeOut = fadeOut;
        this.end = end;
    }

    public ar a() {
        return content;
    }

    public av b() {
        return action;
    }

    public aw c() {
        return media;
    }

    public boolean f() {
        return intro;
    }

    public boolean g() {
        return fadeOut;
    }

    public bc e() {
        return end;
    }

    public boolean h() {
        return endCard;
    }

    public boolean i() {
        return landingPage;
    }

    /**
     * Sets both flags together and returns this, so it chains onto the constructor.
     */
    ay a(boolean endCard, boolean landingPage) {
        this.endCard = endCard;
        this.landingPage = landingPage;
        return this;
    }
}
