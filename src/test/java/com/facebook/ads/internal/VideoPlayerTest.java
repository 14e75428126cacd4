/*
 * Tests playback in view qo under Robolectric. A MockWebServer serves a generated 1500 ms MP4 at
 * /video.mp4 and a 404 for any other path, and it records each request in requests. Each test
 * gives the view a source and uses await until getState reaches PAUSED or ERROR. It then lets time
 * pass with run and checks the state, the accessors and the names that record collects for the
 * event classes it was handed. The last test stores adnw_video_exoplayer as false and registers
 * the file with ShadowMediaPlayer, which takes the playback down another path.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.VideoMedia.await;
import static com.facebook.ads.internal.VideoMedia.record;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list from the server's threads while the test reads it on its
     * own thread, so a copy-on-write list avoids concurrent modification.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // getPath includes any query string, so only the exact path /video.mp4 gets the
                // video body. For example, /gone.mp4 in the error test falls through to the 404.
                return "/video.mp4".equals(request.getPath())
                        ? new MockResponse().setBody(new Buffer().write(VideoMedia.mp4(1500, 64, 48, true)))
                        : new MockResponse().setResponseCode(404);
            }
        });
        // The dispatcher is set before start, so the very first request already goes through it
        // and is recorded.
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void playsAVideoFromAServerThroughItsStatesAndEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final qo view = new qo(activity);
        // record is called before the view is attached or given a source, so the earliest events,
        // ru and then ri, are in the list.
        List<String> events = record(view, ri.class, ra.class, rg.class, re.class, qy.class, rk.class, ro.class,
                rp.class, rs.class, ru.class);
        activity.setContentView(view);
        view.setVideoURI(server.url("/video.mp4").toString());
        await(() -> view.getState() == PlaybackState.PAUSED);
        run(0);
        // requests.get(0) is the first request the server saw. The test requires its User-Agent to
        // begin with ads/.
        assertTrue(requests.get(0).getHeader("User-Agent").startsWith("ads/"));
        assertEquals(1500, view.getDuration());
        assertEquals(64, view.getVideoWidth());
        assertTrue(view.k());

        view.a(qt.b);
        run(450);
        assertEquals(PlaybackState.PLAYING, view.getState());
        assertEquals(qt.b, view.getVideoStartReason());
        view.e();
        run(0);
        // After 450 ms have run since the start, e() leaves the position at exactly 450 and m()
        // reports true.
        assertEquals(450, view.getCurrentPositionInMillis());
        assertTrue(view.m());
        view.a(1000);
        run(0);
        view.setVolume(0.25f);
        assertEquals(0.25f, view.getVolume(), 0);
        view.a(qt.b);
        run(600);
        // The duration is 1500, and 600 ms run after a(1000) and the next a(qt.b), which is enough
        // to reach COMPLETED.
        assertEquals(PlaybackState.COMPLETED, view.getState());
        view.a(qt.b);
        run(250);
        view.g();
        run(0);
        assertEquals(PlaybackState.IDLE, view.getState());
        // In this list the rk entries carry numbers 200 apart. The 250 ms run after completion
        // adds a single rk200 before g() brings ro. rp was recorded but never appears in a full
        // playback.
        assertEquals(Arrays.asList("ru", "ri", "rg", "rk200", "rk400", "re", "rk1000", "rs", "rg", "rk1200", "rk1400",
                "qy", "rg", "rk200", "ro"), events);
    }

    @Test
    public void finishingEarlyIsTheLastEventBeforeTheCompletion() throws Exception {
        File file = VideoMedia.file(context.getCacheDir(), "v.mp4", VideoMedia.mp4(3000, 32, 32, false));
        final qo view = new qo(context);
        List<String> events = record(view, rg.class, qy.class, ro.class, rp.class);
        view.setVideoURI(Uri.fromFile(file));
        await(() -> view.getState() == PlaybackState.PAUSED);
        // The mp4 built here passes false as its last argument, and the first test passed true,
        // and k() follows that flag.
        assertEquals(false, view.k());
        view.a(qt.c);
        run(100);
        view.f();
        run(0);
        // Stopping with f() after 100 ms puts rp ahead of qy and ro. This differs from the full
        // playback in the first test, where rp never shows up.
        assertEquals(Arrays.asList("rg", "rp", "qy", "ro"), events);
    }

    @Test
    public void anUnplayableSourceEndsInTheErrorStateAndIsReported() throws Exception {
        File notAVideo = VideoMedia.file(context.getCacheDir(), "n.mp4", "not a video".getBytes("US-ASCII"));
        // Two unplayable sources are tried: a 404 from the server and a local file that holds
        // plain text. Each must end in ERROR with ra as the only recorded event.
        for (String uri : new String[] {server.url("/gone.mp4").toString(), Uri.fromFile(notAVideo).toString()}) {
            final qo view = new qo(context);
            List<String> events = record(view, ri.class, ra.class);
            view.setVideoURI(uri);
            await(() -> view.getState() == PlaybackState.ERROR);
            run(0);
            assertEquals(Arrays.asList("ra"), events);
        }
        // Counts the lines logged under ErrorReporter.TAG that name the playback error code. One
        // is expected per source in the loop above, so two in all.
        int reports = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ErrorReporter.TAG)) {
            reports += item.msg.contains("error " + CodeConstants.PLAYBACK_ERROR) ? 1 : 0;
        }
        assertEquals(2, reports);
    }

    @Test
    public void withoutExoPlayerTheVideoPlaysThroughMediaPlayer() throws Exception {
        // The flag has to be stored in the preferences file named by StorageKeys.getKey before qo
        // is constructed, because the next check reads the texture view the constructor chose.
        context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), 0).edit()
                .putBoolean("adnw_video_exoplayer", false).commit();
        Uri uri = Uri.fromFile(VideoMedia.file(context.getCacheDir(), "m.mp4", VideoMedia.mp4(800, 32, 32, true)));
        // ShadowMediaPlayer prepares only sources that have registered media info. Here the
        // duration is 800 ms to match the file, with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(800, 0));
        final qo view = new qo(context);
        assertTrue(view.getTextureView() instanceof su);
        List<String> events = record(view, ri.class, rg.class, qy.class, rk.class);
        view.setVideoURI(uri);
        // A preparation delay of 0 lets run(0) reach PAUSED without await.
        run(0);
        assertEquals(PlaybackState.PAUSED, view.getState());
        view.a(qt.b);
        run(1000);
        assertEquals(PlaybackState.COMPLETED, view.getState());
        // 1000 ms is more than the 800 ms duration, so the rk entries stop at 600 and qy follows.
        assertEquals(Arrays.asList("ri", "rg", "rk200", "rk400", "rk600", "qy"), events);
    }
}
