// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): makes the extractors
// that take a medium's container apart: extract() reads its duration and its tracks' formats.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.io.InputStream;

public interface ExtractorsFactory {
    /**
     * ExoPlayer's factory only offers createExtractors(); this one parses the container itself.
     */
    Media extract(InputStream in) throws IOException;

    /** A medium as its container tells it: its duration, and its video and audio tracks (or null). */
    final class Media {
        public final long durationMs;
        public final Format video;
        public final Format audio;

        public Media(long durationMs, Format video, Format audio) {
            this.durationMs = durationMs;
            this.video = video;
            this.audio = audio;
        }
    }
}
