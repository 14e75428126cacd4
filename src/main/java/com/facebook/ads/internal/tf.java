package com.facebook.ads.internal;

/** Told of each bot-detection request: td's config read, and SignalFetcher's signal query. */
public interface tf {
    /** The config read: the event type, the body the server sent, the merged config as JSON, the error details. */
    void a(String eventType, String body, String mergedConfig, String details);

    /** A signal query: its parameters, event type and phase, the body the server sent, the error details. */
    void logRequest(String sid, String bvpn, String dst, String eventType, String phase, String body, String details);
}
