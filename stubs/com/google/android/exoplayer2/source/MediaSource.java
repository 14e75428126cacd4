// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): a source of media that a
// player prepares: load() reads the medium, blocking, and tells its duration and tracks.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.io.IOException;

public interface MediaSource {
    /**
     * ExoPlayer's MediaSource has no load(); it makes periods instead.
     */
    ExtractorsFactory.Media load() throws IOException;
}
