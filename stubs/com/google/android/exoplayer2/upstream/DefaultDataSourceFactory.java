// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): makes data sources that
// read a file, an http(s) URL (with the given User-Agent; an answer other than 2xx fails) or,
// for any other scheme, the app's content resolver.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            @Override
            public InputStream open(Uri uri) throws IOException {
                String scheme = uri.getScheme();
                if (scheme == null || "file".equals(scheme)) {
                    return new FileInputStream(uri.getPath());
                }
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    connection.setRequestProperty("User-Agent", userAgent);
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        connection.disconnect();
                        throw new IOException("HTTP " + code + " for " + uri);
                    }
                    return connection.getInputStream();
                }
                // Every other scheme, asset included, goes to the content resolver here, while
                // ExoPlayer reads asset URIs from the app's assets.
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("Can't open " + uri);
                }
                return in;
            }
        };
    }
}
