/*
 * Checks two overlays attached to a qo: a poster image that shows before play and again after
 * completion, and a countdown that fills a template with the time left. Each test writes its media
 * to the cache directory and waits on the main looper for the player's loader before playback is
 * started.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.VideoMedia.await;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoOverlaysTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void imageOverlayShowsItsImageUntilThePlayStartsAndAgainOnCompletion() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 6 PNG lets the decoded drawable's width be checked.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = VideoMedia.file(context.getCacheDir(), "poster.png", png.toByteArray());
        final qo view = new qo(context);
        ImageOverlayView overlay = new ImageOverlayView(context);
        // A null path hides the overlay, while a real path shows it and loads the image, so the
        // test waits for the drawable.
        overlay.setImage(null);
        assertEquals(View.GONE, overlay.getVisibility());
        overlay.setImage(image.getPath());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        final ImageView poster = (ImageView) overlay.getChildAt(0);
        await(() -> poster.getDrawable() != null);
        assertEquals(8, poster.getDrawable().getIntrinsicWidth());

        view.b(overlay);
        view.setVideoURI(Uri.fromFile(VideoMedia.file(context.getCacheDir(), "v.mp4", VideoMedia.mp4(300, 32, 32, false))));
        // After the overlay is added and a URI is set, the overlay sits inside the view returned
        // by getVideoView.
        assertSame(view.getVideoView(), overlay.getParent());
        await(() -> view.getState() == PlaybackState.PAUSED);
        view.a(qt.b);
        run(0);
        assertEquals(View.GONE, overlay.getVisibility());
        // 400 ms of frames outlasts the 300 ms video, so it completes and the poster shows again.
        run(400);
        assertEquals(PlaybackState.COMPLETED, view.getState());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void countdownShowsTheTimeLeftInItsTemplate() throws Exception {
        final qo view = new qo(context);
        VideoCountdownView countdown = new VideoCountdownView(context, "Ends in {{REMAINING_TIME}}");
        VideoCountdownView bare = new VideoCountdownView(context, "");
        view.b(countdown);
        view.b(bare);
        // The video is 125,000 ms, that is 2:05.
        view.setVideoURI(Uri.fromFile(VideoMedia.file(context.getCacheDir(), "v.mp4", VideoMedia.mp4(125000, 32, 32, false))));
        await(() -> view.getState() == PlaybackState.PAUSED);
        view.a(qt.c);
        run(1000);
        // About a second in, 124 s remain, shown as 02:04 in place of {{REMAINING_TIME}}; with an
        // empty template the time shows alone.
        assertEquals("Ends in 02:04", ((TextView) countdown.getChildAt(0)).getText().toString());
        assertEquals("02:04", ((TextView) bare.getChildAt(0)).getText().toString());
    }
}
