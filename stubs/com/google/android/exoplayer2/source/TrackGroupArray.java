// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the tracks of a medium,
// a type in the listener's signature.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
