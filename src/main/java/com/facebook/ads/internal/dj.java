package com.facebook.ads.internal;

import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.VideoAutoplayBehavior;

import java.util.List;

/**
 * The API behind a NativeAd (em is the one kind): its media's kind and autoplay, and registering
 * the app's view with a MediaView for the media and one for the icon (or an ImageView).
 */
public interface dj {
    /**
     * ej hands this to the video renderer as the video's autoplay; OFF keeps it from starting by
     * itself.
     */
    VideoAutoplayBehavior b();

    /**
     * The kind decides what ej puts into a MediaView: the video, the carousel or the image.
     */
    NativeAd.AdCreativeType a();

    void a(View view, MediaView mediaView);

    void a(View view, MediaView mediaView, MediaView iconView);

    void a(View view, MediaView mediaView, List<View> clickableViews);

    void a(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews);

    void a(View view, MediaView mediaView, ImageView iconView);

    void a(View view, MediaView mediaView, ImageView iconView, List<View> clickableViews);
}
