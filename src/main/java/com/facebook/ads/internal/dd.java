package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.MediaViewVideoRenderer;

/**
 * Background playback for a renderer (MediaViewVideoRendererWithBackgroundPlayback registers with
 * it): once the renderer's video is prepared, and as long as the renderer allows it, the video
 * keeps playing when its window loses focus or its surface goes, as when its Activity pauses.
 */
public class dd {
    private MediaViewVideoRenderer a;
    private di b;

    /** Registers the renderer and its API; mode 1, playing in the background, is the only one. */
    public void a(Context context, MediaViewVideoRenderer renderer, di api, int mode) {
        this.a = renderer;
        this.b = api;
    }

    /** The renderer's video is prepared. */
    public void c() {
        // The renderer is asked once for each prepared video, so a change in its answer takes
        // effect at the next prepare; a(...) must have run first.
        b.k(a.shouldAllowBackgroundPlayback());
    }
}
