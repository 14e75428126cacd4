package com.facebook.ads.internal;

/** How a connection is set up for a request: its method, and whether it sends and reads a body. */
public interface HttpRequestConfig {
    String getMethod();

    boolean isDoOutput();

    boolean isDoInput();
}
