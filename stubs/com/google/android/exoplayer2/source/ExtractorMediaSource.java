// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): a medium at a URI, read
// through a data source and taken apart by the extractors.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

public final class ExtractorMediaSource implements MediaSource {
    /** Hears the source's load errors; the stand-in reports them to the player's listeners only. */
    public interface EventListener {
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ExtractorsFactory.Media load() throws IOException {
        if (uri == null) {
            throw new IOException("No media URI");
        }
        try (InputStream in = dataSourceFactory.createDataSource().open(uri)) {
            return extractorsFactory.extract(in);
        }
    }
}
