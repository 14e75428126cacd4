// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): a source of the bytes of
// a medium: open(uri) gives them as a stream.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    /**
     * ExoPlayer's open takes a DataSpec and returns a length.
     */
    InputStream open(Uri uri) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
