package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The image cache: an http(s) image is downloaded once into the app's cache folder, a file path or
 * file: URL is read where it is, and each is decoded no larger than needed for a target size.
 */
public class fd {
    /**
     * The app's cache folder, where downloaded images live.
     */
    private final File b;

    private fd(Context context) {
        this.b = context.getCacheDir();
    }

    /** The cache keeps its state on disk only, so each call may hand out a new instance. */
    public static fd a(Context context) {
        return new fd(context);
    }

    /** The decoded image, or null when the server does not answer 200 or the file holds no image. */
    public Bitmap a(String url, int width, int height) throws IOException {
        // For a file: URL this is the local path. For a bare path it is the path itself.
        String path = Uri.parse(url).getPath();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The same URL always maps to the same name-based UUID, so a second load finds the
            // first download.
            File file = new File(b, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".img");
            // A file already there is used without a request, so a cached image is never
            // refreshed.
            if (!file.exists() && !a(url, file)) {
                return null;
            }
            path = file.getPath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A zero or negative side turns off scaling, and the image decodes at full size.
        if (width > 0 && height > 0) {
            // This pass only reads the image's size into outWidth and outHeight, and allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            // When the file is no image, outWidth is -1 and the loop below never runs.
            a(path, options);
            // Halve while the image stays at least as large as the target on both sides.
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                // The decoder takes powers of two. For example, 1000x800 with a 200x150 target
                // stops at 4 and decodes 250x200.
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
        }
        return a(path, options);
    }

    private static Bitmap a(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            // Returns null when the stream holds no decodable image.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private boolean a(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FacebookAudienceNetworkNetworkBridge.urlOpenConnection(new URL(url));
        try {
            // Any answer other than 200 leaves nothing on disk and makes the load return null.
            if (FacebookAudienceNetworkNetworkBridge.httpUrlConnectionGetResponseCode(connection) != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // Written aside first, so that a load running at the same time never reads half a file.
            File part = File.createTempFile("img", ".part", b);
            InputStream in = FacebookAudienceNetworkNetworkBridge.urlConnectionGetInputStream(connection);
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // A failed rename counts as a failed download.
            return part.renameTo(file);
        } finally {
            FacebookAudienceNetworkNetworkBridge.httpUrlConnectionDisconnect(connection);
        }
    }
}
