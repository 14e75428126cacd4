package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The HTML pages of ads, downloaded once through HttpConnector into the app's cache folder.
 */
public class HtmlCache {
    private final File dir;
    private final String suffix;

    HtmlCache(Context context, String suffix) {
        // The system may clear the cache folder, so a cached page can vanish and be fetched again.
        this.dir = context.getCacheDir();
        this.suffix = suffix;
    }

    /** The cache keeps its state on disk only, so each call may hand out a new instance. */
    public static HtmlCache getInstance(Context context) {
        return new HtmlCache(context, ".html");
    }

    /** The cached file of url, or null when it has not been cached. */
    @Nullable
    public String getCachedPath(String url) {
        File file = file(url);
        // Only existence is checked here. The rename in cache() means a file that exists is a
        // complete one.
        return file.exists() ? file.getPath() : null;
    }

    public boolean cacheHtml(String url) {
        return cache(url);
    }

    /** Downloads url unless it is cached; false when the server does not answer 200. */
    boolean cache(String url) {
        File file = file(url);
        if (file.exists()) {
            // Once a url is cached, it is never fetched again, even if its page changes.
            return true;
        }
        try {
            HttpResponse response = new HttpConnector().get(url, null);
            if (response.getStatusCode() != 200) {
                return false;
            }
            // Written aside first, so that a reader never sees half a file.
            File part = File.createTempFile("media", ".part", dir);
            try (OutputStream out = new FileOutputStream(part)) {
                out.write(response.getBody());
            }
            // A failed rename returns false, just as a failed download does.
            return part.renameTo(file);
        } catch (IOException | HttpException e) {
            return false;
        }
    }

    private File file(String url) {
        // A name-based UUID of the url's UTF-8 bytes always maps the same url to the same file
        // name plus suffix.
        return new File(dir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + suffix);
    }
}
