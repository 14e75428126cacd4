// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): a player's control of
// how much media it loads ahead (the stand-in reads each medium whole).
package com.google.android.exoplayer2;

public interface LoadControl {
}
