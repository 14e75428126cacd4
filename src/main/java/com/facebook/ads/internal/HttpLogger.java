package com.facebook.ads.internal;

/** Where BaseHttpStack logs what went wrong. */
public interface HttpLogger {
    boolean isEnabled();

    void log(String message);
}
