package com.facebook.ads.internal;

/** What th got: the status, the body and the error details (HttpResponse2 in SignalFetcher). */
public class ti {
    private final int a;
    private final String b;
    private final String c;

    public ti(int status, String body, String details) {
        this.a = status;
        this.b = body;
        this.c = details;
    }

    public int a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }
}
