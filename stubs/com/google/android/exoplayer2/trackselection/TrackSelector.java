// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the track selector that
// a player is made with.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
