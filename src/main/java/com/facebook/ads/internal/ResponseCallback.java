package com.facebook.ads.internal;

/** Told on the main thread of what HttpRequestTask got: the response, or the error (null if the task was cancelled from outside). */
public interface ResponseCallback {
    void onResponse(HttpResponse response);

    void onError(Exception error);
}
