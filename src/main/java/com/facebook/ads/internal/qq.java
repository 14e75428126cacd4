package com.facebook.ads.internal;

import android.view.View;

/**
 * A reporter of the video that a video view shows (mt holds one). Its a is what it reads of the
 * video view (qo): the position, the initial buffer time, the volume, whether it plays through
 * ExoPlayer (h) and is full screen (i), why it started, and its view.
 */
public abstract class qq {
    /**
     * What qp reads when it logs. The start reason decides whether it logs at all.
     */
    public interface a {
        int getCurrentPositionInMillis();

        long getInitialBufferTime();

        float getVolume();

        boolean h();

        boolean i();

        qt getVideoStartReason();

        View getView();
    }
}
