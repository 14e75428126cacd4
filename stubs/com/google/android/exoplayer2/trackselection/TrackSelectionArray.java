// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the tracks chosen, a
// type in the listener's signature.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
