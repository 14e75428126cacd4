package com.facebook.ads.internal;

/** Sends a request and reports its outcome elsewhere (HttpRequestTask: to its ResponseCallback). */
public interface RequestExecutor {
    void execute(HttpRequest request);
}
