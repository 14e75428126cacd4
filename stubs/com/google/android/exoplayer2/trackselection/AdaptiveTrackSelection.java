// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): a track choice that
// follows the bandwidth; the stand-in plays the one track of each kind that a medium has.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
