package com.facebook.ads.internal;

import android.content.Context;

/**
 * The videos of ads, downloaded once into the app's cache folder, the way HtmlCache keeps pages.
 */
public class VideoCache extends HtmlCache {
    private VideoCache(Context context) {
        super(context, ".video");
    }

    public static VideoCache getInstance(Context context) {
        // Each call builds a new instance with the ".video" suffix.
        return new VideoCache(context);
    }

    public boolean cacheVideo(String url) {
        return cache(url);
    }
}
