/*
 * Drives a full-screen video ad from start to end. A payload served by a local backend rule is
 * loaded through the interstitial wrapper and shown, and the Activity it starts is built by
 * Robolectric with frames under the test's control. The tests then walk the view tree with find,
 * advance time with run and until, and check both the listener's calls collected in heard and the
 * events the backend logged. show clears heard, and each payload comes from video(), which first
 * sets up the backend's answers for the log and the media.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static com.facebook.ads.internal.InterstitialTest.find;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.InterstitialAdapterListener;
import com.facebook.ads.internal.protocol.AdPlacementType;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerAdTest.LaidOutWebView.class)
public class VideoInterstitialTest {
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * waitFor polls this list while listener callbacks add to it; the copy-on-write list lets both
     * go on without locking.
     */
    final List<String> heard = new CopyOnWriteArrayList<>();

    /** A video ad's payload: a 10 s video with sound that may be closed after 20 s. */
    JSONObject video() throws Exception {
        // /log gets an empty 200, and /v.mp4 gets a generated 10,000 ms, 64 by 48 MP4 that has an
        // audio track.
        backend.answer("/log", 200, "").answer("/v.mp4",
                new MockResponse().setBody(new Buffer().write(VideoMedia.mp4(10000, 64, 48, true))));
        // skip_after 20 is longer than the 10 s video, so in the first test only completion lets
        // the ad close. action_uri carries the /shop URL, encoded by Uri.encode, as its link
        // parameter; the landing page test expects that URL to load.
        return new JSONObject().put("client_token", "tok-9").put("ct", "Install")
                .put("page", new JSONObject().put("name", "Shop")).put("advertiser", "Shop")
                .put("title", "Big sale").put("body", "All week long").put("skip_after", 20)
                .put("action_uri", "fbad://open?link=" + Uri.encode(backend.url("/shop")))
                .put("video_url", backend.url("/v.mp4"))
                .put("image", new JSONObject().put("width", 1200).put("height", 628));
    }

    /** The Activity of the ad, loaded and shown as the app does it. */
    ActivityController<AudienceNetworkActivity> show(JSONObject payload) throws Exception {
        heard.clear();
        InterstitialAdWrapper ad = (InterstitialAdWrapper) new r().a(AdPlacementType.INTERSTITIAL);
        ad.initDelegate(app, new InterstitialAdapterListener() {
            @Override public void onInterstitialAdLoaded(AdAdapter adapter) { heard.add("loaded"); }
            @Override public void onInterstitialError(AdAdapter adapter, AdError error) { heard.add("error"); }
            @Override public void onInterstitialAdClicked(AdAdapter adapter) { heard.add("clicked"); }
            @Override public void onInterstitialLoggingImpression(AdAdapter adapter) { heard.add("impression"); }
            @Override public void onInterstitialAdDismissed(AdAdapter adapter) { heard.add("dismissed"); }
        }, Collections.<String, Object>singletonMap("data", payload), EnumSet.noneOf(com.facebook.ads.CacheFlag.class), null);
        // load and show are called only once the listener has heard loaded.
        FacebookBackend.waitFor(() -> heard.contains("loaded"));
        ad.load();
        ad.show();
        // show only starts the Activity by intent; Robolectric records the intent, and the
        // Activity is built from it below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Frames run as the test lets time pass, not on their own: a playing video keeps asking for
        // them, and would else play to its end at the first idle.
        ShadowChoreographer.setPaused(true);
        ActivityController<AudienceNetworkActivity> controller =
                Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
        // One 16 ms frame lets the first layout and any posted work run before the window is
        // marked visible.
        run(16);
        // dispatchAppVisibility is hidden API on the view root, so reflection is used to tell the
        // window it is visible.
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return controller;
    }

    /** Lets time pass a frame at a time until done holds, while the player's loader reads. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 5 ms of real time for the loader thread and then runs one 16 ms frame
        // for main-thread work, for at most 300 rounds; the final assert reports a timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            run(16);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theVideoScreenPlaysTheVideoEndsOnItsEndCardAndKeepsItAcrossARotation() throws Exception {
        ActivityController<AudienceNetworkActivity> controller = show(video());
        AudienceNetworkActivity activity = controller.get();
        mt screen = find(activity.getWindow().getDecorView(), mt.class);
        pa layout = find(screen, pa.class);
        qo video = find(layout, qo.class);
        until(() -> video.getState() == PlaybackState.PLAYING);
        run(16);
        // Playback must begin without a tap, with qt.c as its start reason.
        assertEquals("the video starts by itself", qt.c, video.getVideoStartReason());
        assertEquals("Install", find(layout, ol.class).getCTAButton().getText().toString());
        assertEquals(View.GONE, find(video, sk.class).getVisibility());
        sf sound = find(video, sf.class);
        assertEquals("the video has sound", View.VISIBLE, sound.getVisibility());
        // The click leaves the volume at 0, which the video event logged at teardown later reports
        // as 0.0.
        sound.performClick();
        assertEquals(0f, video.getVolume(), 0f);
        run(1000);
        // The impression event's token must be the payload's client_token.
        assertEquals("tok-9", waitForEvent(backend, "impression").get("token"));
        FacebookBackend.waitFor(() -> heard.contains("impression"));

        // Back is refused while the 20 s countdown runs and the video has not completed.
        activity.onBackPressed();
        assertFalse("back waits for the close button", activity.isFinishing());
        // Pausing the Activity stalls playback and resuming restarts it; each change needs a frame
        // before the state shows it.
        controller.pause();
        run(16);
        assertEquals(PlaybackState.STALLED, video.getState());
        controller.resume();
        run(16);
        assertEquals(PlaybackState.PLAYING, video.getState());

        // 10,000 ms more plays the 10 s video to its end, which removes the video and the ol and
        // shows an oh with the same Install text.
        run(10000);
        assertNull("the video gives way to the end card", video.getParent());
        assertNull(find(layout, ol.class));
        assertEquals("Install", find(layout, oh.class).getText().toString());
        assertTrue("the close button works once the video completed", screen.b.a());

        // The landscape copy goes straight to the screen, which builds a new pa that has no qo but
        // keeps the oh.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.onConfigurationChanged(landscape);
        pa rotated = find(screen, pa.class);
        assertTrue(rotated != layout && find(rotated, qo.class) == null && find(rotated, oh.class) != null);

        // Back now finishes the Activity, and teardown logs close with touch data and the video
        // event with the muted volume.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNotNull(waitForEvent(backend, "close").get("touch"));
        assertEquals("0.0", waitForEvent(backend, "video").get("volume"));
        FacebookBackend.waitFor(() -> heard.contains("dismissed"));
    }

    /** A finger put down at fromY on the view, moved up 20 px at a time to toY, and lifted. */
    static void drag(View view, int fromY, int toY) {
        // Every event shares one downTime, and eventTime steps by 50 ms.
        long time = android.os.SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        // For example, fromY 260 and toY 20 give DOWN at 260, MOVE from 240 to 40, and UP at 20,
        // since 20 - 20 < 20. With fromY 250 the UP lands at 30, short of toY. If fromY is less
        // than toY nothing is sent, and if fromY - 20 < toY only a DOWN is sent.
        for (int y = fromY, i = 0; y >= toY; y -= 20, i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, i == 0 ? MotionEvent.ACTION_DOWN
                    : y - 20 < toY ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
    }

    @Test
    public void theLandingPagePanelOpensTheAdsLinkWhenSwipedUpAndFoldsBackOnBack() throws Exception {
        // With landing_page set, the screen holds a pf layout with a pd panel whose parent is an
        // na.
        AudienceNetworkActivity activity = show(video().put("landing_page", true)).get();
        mt screen = find(activity.getWindow().getDecorView(), mt.class);
        pf layout = find(screen, pf.class);
        pd panel = find(screen, pd.class);
        na drag = (na) panel.getParent();
        // collapsed is the panel's folded top: the exact media height less mn.a_4, which must stay
        // above 0.
        int collapsed = layout.getExactMediaHeightIfAvailable() - mn.a_4;
        assertTrue(collapsed > 0);
        assertEquals(collapsed, panel.getTop());
        pj ad = find(panel, pj.class);
        // The button text has two characters before the CTA, so substring(2) of the trimmed text
        // leaves Install.
        assertEquals("Install", ad.getSwipeUpCtaButton().getText().toString().trim().substring(2));
        assertEquals(View.VISIBLE, find(panel, pk.class).getVisibility());

        // The drag goes to the na parent, starting 60 px below the panel's top and ending at 20.
        drag(drag, collapsed + 60, 20);
        run(16);
        assertEquals("the panel is open", 0, panel.getTop());
        nz web = find(panel, nz.class);
        // Opening loads the /shop URL taken from action_uri, hides the pk, and logs click and
        // swipe_up.
        assertEquals(backend.url("/shop"), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, find(panel, pk.class).getVisibility());
        assertTrue(panel.d());
        assertEquals("tok-9", waitForEvent(backend, "click").get("token"));
        waitForEvent(backend, "swipe_up");

        nv progress = find(web, nv.class);
        // No page really loads, so the progress and page-finished callbacks are called directly
        // through the shadow.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebViewClient().onPageFinished(web, backend.url("/shop"));
        // onPageFinished is called twice, yet only one load event may be logged, as the last
        // assert checks.
        shadowOf(web).getWebViewClient().onPageFinished(web, backend.url("/shop"));
        assertEquals(View.GONE, ((View) progress.getParent()).getVisibility());
        waitForEvent(backend, "load");

        // With the page open, back folds the panel down to collapsed instead of finishing the
        // Activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("back folds the page down again", collapsed, panel.getTop());
        assertEquals(1, count(backend, "load"));
    }

    @Test
    public void theVideoMayCloseAfterItsCountdownAndAVideoThatFailsClosesTheAd() throws Exception {
        // skip_after 2 lets the ad close 2 s into play: screen.b.a() is false at the start and
        // true after 2,100 ms.
        ActivityController<AudienceNetworkActivity> controller = show(video().put("skip_after", 2));
        AudienceNetworkActivity activity = controller.get();
        mt screen = find(activity.getWindow().getDecorView(), mt.class);
        until(() -> find(screen, qo.class).getState() == PlaybackState.PLAYING);
        assertFalse(screen.b.a());
        run(2100);
        assertTrue("the countdown let the ad close", screen.b.a());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // autoplay is true because playback started without a tap.
        assertEquals("true", waitForEvent(backend, "video").get("autoplay"));
        waitForEvent(backend, "close");

        // The backend has no answer for /gone.mp4, so playback fails and the Activity finishes by
        // itself. show cleared heard, so only this ad's calls count, and they must come in the
        // order loaded, error, dismissed.
        ActivityController<AudienceNetworkActivity> failed = show(video().put("video_url", backend.url("/gone.mp4")));
        until(failed.get()::isFinishing);
        failed.pause().stop().destroy();
        FacebookBackend.waitFor(() -> heard.contains("dismissed"));
        assertEquals(List.of("loaded", "error", "dismissed"), heard);
        assertEquals("tok-9", waitForEvent(backend, "error").get("token"));
    }
}
