package com.facebook.ads.internal;

/**
 * The backdrop of a video (a plugin of the video view qo): the ad's image, blurred, fills the
 * video view's background around the video.
 */
public class sb implements qu {
    private final String imageUrl;

    public sb(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void a(qo videoView) {
        // Each attach starts a new od on this view, loading the image URL given at construction.
        new od(videoView).a(imageUrl);
    }

    @Override
    public void b(qo videoView) {
    }
}
