// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the timeline of a
// medium, a type in ExoVideoTextureView's listener signature; the stand-in keeps its duration in
// the player.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
