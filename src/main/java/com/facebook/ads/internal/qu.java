package com.facebook.ads.internal;

/**
 * A plugin of the video view (qo): a(qo) when the view takes up a video, b(qo) when it lets the
 * plugin go.
 */
public interface qu {
    void a(qo videoView);

    /**
     * qv runs its b() here, then drops the video view.
     */
    void b(qo videoView);
}
