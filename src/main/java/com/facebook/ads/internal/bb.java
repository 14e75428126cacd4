package com.facebook.ads.internal;

/**
 * What the page screen qc and its info card (AdCardView) read of an ad (AdSettingsResolver), from
 * an interstitial (ax) or a playable (bd): the request id, the advertiser's page, the content and
 * call to action of the first ad, the themes, its media with the page that shows it, the token.
 */
public class bb {
    private final ax ad;

    private bb(ax ad) {
        this.ad = ad;
    }

    public static bb a(ax ad) {
        return new bb(ad);
    }

    public static bb a(bd ad) {
        // Takes the ax that bd holds now; a later bd.a(...) gives bd a new ax, and this wrapper
        // keeps the old one.
        return new bb(ad.ad);
    }

    public String a() {
        return ad.e();
    }

    public PageDetails b() {
        return ad.a();
    }

    public ar c() {
        // A carousel's later cards are never read here; an empty ad list throws
        // IndexOutOfBoundsException.
        return ad.d().get(0).a();
    }

    public av d() {
        return ad.d().get(0).b();
    }

    public ao e() {
        return ad.b();
    }

    public aw f() {
        return ad.d().get(0).c();
    }

    public String g() {
        return ad.c();
    }
}
