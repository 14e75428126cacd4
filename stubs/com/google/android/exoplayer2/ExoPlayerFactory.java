// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): makes a player. The
// stand-in reads each medium whole, so it has no track selection or load control to use.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        // Every argument is ignored here, unlike ExoPlayer's factory.
        return new SimpleExoPlayer();
    }
}
