/*
 * Checks VideoAdView driving a VideoCreativeController for a 15-second video served by the stub
 * backend. The show helper waits until the controller's download leaves LOADING. It then puts the
 * view in an Activity and returns the VideoView inside the player container, and the tests fire
 * that player's callbacks by hand. A downloaded video plays from its local file with a progress
 * bar counted in milliseconds, pauses, resumes, opens its link on tap, finishes and stops on
 * destroy. A failed download streams from the asset URL, and a player error is reported and
 * finishes the ad.
 */
package io.voodoo.ads.sdk.ui.views.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import io.voodoo.ads.sdk.R;
import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.domain.model.DownloadStatus;
import io.voodoo.ads.sdk.service.cache.SdkConfig;
import io.voodoo.ads.sdk.service.controller.creative.VideoCreativeController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdViewTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();
    private final List<String> events = new ArrayList<>();
    private VideoCreativeController controller;
    private VideoAdView view;

    /** A 15 s video ad for what the backend serves at /c/v.mp4, put on screen once its download has ended. */
    private VideoView show(int code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app).answer("/c/v.mp4", code, "video bytes").answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        Ad ad = new Ad("c2", null, new Ad.Asset(backend.server.url("/c/v.mp4").toString(), "https://example.com/game"),
                new Ad.Video(new Ad.Duration(15)));
        // Its download status is polled straight after construction, so the controller has begun
        // the download by then.
        controller = new VideoCreativeController(ad);
        // The view is built only after the download has ended, so it sees the final status, either
        // SUCCESS or a failure.
        VoodooBackend.waitFor(() -> controller.getDownloadStatus() != DownloadStatus.LOADING);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new VideoAdView(activity, controller);
        view.setEventListener(new AdView.EventListener() {
            public void onAdReady(Ad.Asset asset) { events.add("ready"); }
            public void onAdShown(Ad.Asset asset) { events.add("shown"); }
            public void onAdFinished(Ad.Asset asset) { events.add("finished"); }
        });
        activity.setContentView(view);
        // The VideoView is the first child of the va_player_view container.
        return (VideoView) ((ViewGroup) view.findViewById(R.id.va_player_view)).getChildAt(0);
    }

    /**
     * Seeks the player, then runs one second of main-looper time so that the scheduled progress
     * update runs before the bar is read.
     */
    private int progressAt(VideoView player, int ms) {
        player.seekTo(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((ProgressBar) view.findViewById(R.id.va__progressBar)).getProgress();
    }

    @Test
    public void playsTheDownloadedVideoWithItsProgress() throws Exception {
        VideoView video = show(200);
        ShadowVideoView player = shadowOf(video);
        assertEquals(Uri.fromFile(controller.getDownloadFile()).toString(), player.getVideoURIString());
        // The player never prepares on its own here, so preparation is fired by hand. That emits
        // ready and then shown, and starts playback.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(List.of("ready", "shown"), events);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // The 15-second duration gives a maximum of 15000, so progress counts milliseconds of
        // playback.
        assertEquals(15000, ((ProgressBar) view.findViewById(R.id.va__progressBar)).getMax());
        // A seek to 5000 ms puts the bar at 5000 out of 15000.
        assertEquals(5000, progressAt(video, 5000));
        assertEquals(15000, progressAt(video, 15400)); // past the rounded duration: pinned at the end

        // onPause and onResume are passed on to the player, which pauses and then starts again.
        view.onPause();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        view.onResume();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        view.performClick();
        assertEquals("https://example.com/game",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Completion emits a single finished event, and onDestroy then stops the player.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(List.of("ready", "shown", "finished"), events);
        view.onDestroy();
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
    }

    @Test
    public void streamsAVideoNotDownloadedAndReportsPlayerErrors() throws Exception {
        // A 404 leaves no downloaded file, so the player is given the controller's stream URL
        // instead.
        ShadowVideoView player = shadowOf(show(404));
        assertEquals(controller.getAssetStreamUrl(), player.getVideoURIString());
        // The player error is fired by hand. The view reports it as VIDEO_ERROR and ends the ad
        // with one finished event, with no ready or shown before it.
        player.getOnErrorListener().onError(null, 1, -1004);
        backend.waitForLog("VIDEO_ERROR");
        assertEquals(List.of("finished"), events);
    }
}
