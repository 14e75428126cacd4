// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the default bandwidth
// meter, which hears the transfers of the data sources.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
