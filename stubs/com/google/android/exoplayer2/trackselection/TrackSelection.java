// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the choice of a track;
// its Factory is handed to the track selector.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
