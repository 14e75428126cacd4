// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the default load
// control, which the stand-in player does not need (it reads each medium whole).
package com.google.android.exoplayer2;

/**
 * Empty here, unlike ExoPlayer's class, which sets the player's buffering limits.
 */
public class DefaultLoadControl implements LoadControl {
}
