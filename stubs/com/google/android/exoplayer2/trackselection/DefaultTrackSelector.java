// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the default track
// selector; the stand-in plays the one track of each kind that a medium has.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
