package com.facebook.ads.internal;

import java.util.Locale;

/** The query keys of a signal request; each is its name in lower case. */
public enum SignalParam {
    SID, BVPN, DST, TID, EVENT_TYPE, PADDING;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
