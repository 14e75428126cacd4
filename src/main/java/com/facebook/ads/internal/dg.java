package com.facebook.ads.internal;

import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.MediaViewVideoRenderer;

/**
 * The API behind a MediaView (ej is the one kind, also called MediaViewApiImpl).
 */
public interface dg {
    /** Takes the MediaView that it runs, and what the view lets it do. */
    void a(cx config, MediaView mediaView, dh callback);

    /** The renderer that plays the view's videos. */
    void a(MediaViewVideoRenderer renderer);

    /** The view that shows the media now, or null. */
    View a();

    /** The media's width. */
    int c();

    /** The media's height. */
    int d();

    /**
     * One listener at a time; setting another replaces the one before.
     */
    void a(MediaViewListener listener);

    /** Releases the media. */
    void b();

    /** Brings the child to the front. */
    void a(View child);
}
