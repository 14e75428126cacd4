package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * A playable (web page) ad as its screen mx reads it: the first ad of an interstitial, with the
 * interstitial's token and themes.
 */
public class bd implements Serializable {
    final ax ad;

    public bd(ax ad) {
        this.ad = ad;
    }

    private ay first() {
        return ad.d().get(0);
    }

    public String a() {
        return ad.c();
    }

    public av h() {
        return first().b();
    }

    public ao i() {
        return ad.b();
    }

    public aw j() {
        return first().c();
    }

    public bc k() {
        return first().e();
    }
}
