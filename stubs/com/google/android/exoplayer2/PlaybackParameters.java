// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the speed and pitch of
// playback, a type in the listener's signature; the stand-in plays at normal speed only.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
