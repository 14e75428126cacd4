package com.facebook.ads.internal;

import java.io.Serializable;

/**
 * A playable (web page) ad as its screen mx reads it: the first ad of an interstitial, with the
 * interstitial's token and themes; or one card of a choose-your-ad screen (as).
 */
public class bd implements Serializable {
    ax ad;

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

    /** Its screen shows in these themes (the choose-your-ad screen's that it was chosen on, ml). */
    public void a(ao themes) {
        ad = new ax(ad.a(), themes, ad.c(), ad.d(), ad.e(), ad.i()).a(ad.f(), ad.g(), ad.h());
    }

    /** Its page reports under this request id (the choose-your-ad screen's, ml). */
    public void a(String requestId) {
        ad = new ax(ad.a(), ad.b(), ad.c(), ad.d(), requestId, ad.i()).a(ad.f(), ad.g(), ad.h());
    }
}
