package com.facebook.ads.internal;

/** Told by AdMediaCache, on the thread that made it, whether all of a batch's media was cached. */
public interface CacheCompletionListener {
    void onCachingSucceeded();

    /**
     * A single uncached item is enough for this, even when the others cached.
     */
    void onCachingFailed();
}
