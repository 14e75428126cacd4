// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the measure of the
// bandwidth that an adaptive track choice follows.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
