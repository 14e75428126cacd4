package com.facebook.ads.internal;

/** What a lu ping got back. */
public class lv {
    private final HttpResponse a;

    public lv(HttpResponse response) {
        this.a = response;
    }

    /** Whether the ping went through: the server answered 200, the status lu retries for. */
    public boolean a() {
        // No response counts as failed, as does any status other than 200, even another 2xx.
        return a != null && a.getStatusCode() == 200;
    }
}
