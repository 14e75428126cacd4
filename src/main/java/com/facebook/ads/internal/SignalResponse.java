package com.facebook.ads.internal;

/** The signal server's answer: the session id and the postback it hands back. */
public class SignalResponse {
    public final String sid;
    public final String postback;

    public SignalResponse(String sid, String postback) {
        this.sid = sid;
        this.postback = postback;
    }
}
