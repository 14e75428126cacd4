/*
 * Builds the parts of a video screen directly, without loading an ad, and checks which layout and
 * panel classes are chosen for orientation, landing page, end card and media shape. It then drives
 * the landing-page panel and the play buttons of a qo by hand. parts makes new ad data and views
 * on each call, and the one Activity per test hosts whatever is set as its content.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static com.facebook.ads.internal.InterstitialTest.find;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerAdTest.LaidOutWebView.class)
public class VideoLayoutsTest {
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The parts of a video screen in this orientation, for an ad with these keys and media size. */
    oz parts(int orientation, int width, int height, String... flags) throws Exception {
        // Answering /log lets the tests wait for the events the panel sends.
        backend.answer("/log", 200, "");
        JSONObject payload = new JSONObject().put("ct", "Install").put("advertiser", "Shop").put("title", "Big sale")
                .put("action_uri", "fbad://open?link=" + Uri.encode(backend.url("/shop")))
                .put("image", new JSONObject().put("width", width).put("height", height));
        // Each flag becomes a boolean key: +landing_page sets landing_page to true, and -end_card
        // sets end_card to false.
        for (String flag : flags) {
            payload.put(flag.substring(1), flag.charAt(0) == '+');
        }
        // tok-4 is the token that the events logged later must carry.
        ax ad = AdDelegate.buildAdData(activity, null, "tok-4", payload);
        qo video = new qo(activity);
        return new oz.a(activity, new hh(), null, ad, video, new sy(video, 50, null), new le()).a(mn.a_4)
                .b(orientation).a(new sm(activity)).a(new sf(activity)).a(new mn(activity, null, mn.a.a)).a();
    }

    @Test
    public void theLayoutFollowsTheLandingPageTheEndCardAndWhetherTheMediaFits() throws Exception {
        int portrait = Configuration.ORIENTATION_PORTRAIT;
        int landscape = Configuration.ORIENTATION_LANDSCAPE;
        // With a landing page, portrait gives a pf and landscape a pe.
        assertTrue(oy.a(parts(portrait, 1200, 628, "+landing_page"), null) instanceof pf);
        assertTrue(oy.a(parts(landscape, 1200, 628, "+landing_page"), null) instanceof pe);
        // pc.a returns a pd only when landing_page is set, and null otherwise.
        assertTrue(pc.a(parts(portrait, 1200, 628, "+landing_page"), 300, 320, false) instanceof pd);
        assertNull("no landing page, no panel", pc.a(parts(portrait, 1200, 628), 300, 320, false));

        assertTrue("a video with an end card", oy.a(parts(portrait, 1200, 628), null) instanceof pa);
        ox wide = oy.a(parts(portrait, 1200, 628, "-end_card"), null);
        assertTrue("wide media fits above its texts and button", wide instanceof pb);
        View media = find(wide, pg.class).getChildAt(0);
        // The media keeps its 1200 by 628 ratio across the screen width less ox.a_4 on each side:
        // if that span is 1040 px, 1040 / (1200 / 628.0) = 544.27, which the cast cuts to 544.
        assertEquals((int) ((ViewUtils.displayMetrics.widthPixels - 2 * ox.a_4) / (1200 / 628.0)),
                media.getLayoutParams().height);
        // Media taller than wide in portrait, and any media in landscape, fall back to pa.
        assertTrue("tall media doesn't", oy.a(parts(portrait, 600, 1200, "-end_card"), null) instanceof pa);
        assertTrue("nor does any in landscape", oy.a(parts(landscape, 1200, 628, "-end_card"), null) instanceof pa);
    }

    @Test
    public void theLandingPageOpensOnATapOfItsButtonAndItsToolbarTakesItDown() throws Exception {
        // With frames paused, layout happens only when run is called.
        ShadowChoreographer.setPaused(true);
        pd panel = (pd) pc.a(parts(Configuration.ORIENTATION_PORTRAIT, 1200, 628, "+landing_page"), 300, 320, false);
        // 200 is where the panel rests, since the close icon later returns it to top 200.
        na drag = new na(activity, panel, 200, 0);
        activity.setContentView(drag);
        run(16);
        pi button = find(panel, pj.class).getSwipeUpCtaButton();
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // A DOWN and an UP at the same point, 5 px inside the button and 50 ms apart, are passed
        // to panel.a as a tap.
        panel.a(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        panel.a(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        nz web = find(panel, nz.class);
        assertEquals(backend.url("/shop"), shadowOf(web).getLastLoadedUrl());
        assertTrue(panel.d());
        waitForEvent(backend, "click");

        // panel.a() and a layout pass bring the panel to top 0 with the toolbar showing; the tap
        // had already opened the page, so no swipe_up is logged.
        panel.a();
        drag.requestLayout();
        run(16);
        assertEquals("dragged open, the panel shows its toolbar", 0, panel.getTop());
        mn toolbar = find(panel, mn.class);
        assertEquals(View.VISIBLE, ((View) toolbar.getParent()).getVisibility());
        assertEquals("the page was open already", 0, count(backend, "swipe_up"));
        // The toolbar's close icon drops the panel back to 200 and logs two_step_cancel with the
        // token.
        find(toolbar, CloseIconView.class).performClick();
        assertEquals(200, panel.getTop());
        assertEquals("tok-4", waitForEvent(backend, "two_step_cancel").get("token"));
    }

    @Test
    public void aVideoThatWaitsForATapShowsItsPlayButtonUntilItPlays() throws Exception {
        qo video = new qo(activity);
        // The sk built with true is paired with sc.a.a and shows while the video waits for a tap;
        // the sk built with false is paired with sc.a.c and shows only once a started video stops.
        sk button = new sk(activity, true);
        video.b(button);
        video.b(new sc(button, sc.a.a, true));
        sk resume = new sk(activity, false);
        video.b(resume);
        video.b(new sc(resume, sc.a.c, false));
        activity.setContentView(video);
        // A silent 3,000 ms MP4 is written to the cache directory and played from there.
        video.setVideoURI(Uri.fromFile(VideoMedia.file(activity.getCacheDir(), "v.mp4",
                VideoMedia.mp4(3000, 64, 48, false))));
        // PAUSED means the media is loaded and waiting; run(0) then drains the main looper so the
        // buttons update.
        VideoMedia.await(() -> video.getState() == PlaybackState.PAUSED);
        run(0);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("a video that starts by itself has no button yet", View.GONE, resume.getVisibility());
        // The click starts playback with start reason qt.b and hides the tap button.
        button.performClick();
        VideoMedia.await(() -> video.getState() == PlaybackState.PLAYING);
        run(0);
        assertEquals(qt.b, video.getVideoStartReason());
        assertEquals(View.GONE, button.getVisibility());
        // After video.e() the second button appears.
        video.e();
        run(0);
        assertEquals(View.VISIBLE, resume.getVisibility());
        // Restarting with qt.b and running 3,100 ms passes the 3 s end: the tap button stays
        // hidden while the second one still shows.
        video.a(qt.b);
        run(3100);
        assertEquals("hidden at the end", View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, resume.getVisibility());
    }
}
