// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the format of a track
// of a medium: the size of a video track (0 for audio).
package com.google.android.exoplayer2;

public final class Format {
    /**
     * Audio sets 0 here, where ExoPlayer leaves Format.NO_VALUE.
     */
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
