/*
 * Shows a three-card carousel interstitial in a Robolectric activity on a 360x640 dp mdpi screen,
 * and drives it with synthetic swipes, taps and rotations, calling run with a span of milliseconds
 * after each. Payloads come from the video interstitial test's video helper with a carousel array
 * added. Every answer, from card images to logged events, goes through that test's backend rule.
 * The SDK keeps screen metrics in a static field that an earlier test may have filled for another
 * screen, so that field is replaced before each test and put back after. Views are located by
 * class with find.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static com.facebook.ads.internal.InterstitialTest.find;
import static com.facebook.ads.internal.VideoInterstitialTest.until;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CarouselInterstitialTest {
    /**
     * Reuses that test's show, video and heard helpers; its backend becomes this class's rule, so
     * one server serves both.
     */
    private final VideoInterstitialTest interstitial = new VideoInterstitialTest();
    @Rule public final FacebookBackend backend = interstitial.backend;
    /** The screen's size that the SDK read when a test before loaded it. */
    private final DisplayMetrics metrics = ViewUtils.displayMetrics;

    @Before
    public void measureThisScreen() {
        // Rereads the metrics after Robolectric has applied this class's qualifiers, so the SDK
        // lays out for 360x640 dp.
        ViewUtils.displayMetrics = Resources.getSystem().getDisplayMetrics();
    }

    @After
    public void restore() {
        // Puts back the value saved when this instance was built, so later test classes see what
        // they saw before.
        ViewUtils.displayMetrics = metrics;
    }

    /** Turns the screen to that orientation ("land" or "port"), as the Activity hears it. */
    private static void rotate(px screen, String orientation) {
        // The plus prefix adds the orientation to the current qualifiers instead of replacing
        // them, so the 360x640 size and mdpi density stay.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        // The static metrics must be read again after the qualifier change, or the field would
        // keep the old orientation's size.
        ViewUtils.displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The activity is not recreated; the screen view gets the new configuration directly,
        // which is why the tests look the list up again after each rotation.
        screen.onConfigurationChanged(Resources.getSystem().getConfiguration());
        run(1000);
    }

    /** A carousel payload of three cards, each with its image; the one at video plays a 10 s video. */
    private JSONObject carousel(int video) throws Exception {
        JSONObject payload = interstitial.video();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap compressed to PNG gives the bytes that every card's image URL is answered
        // with.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.answer("/card.png", new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        JSONArray cards = new JSONArray();
        for (int i = 0; i < 3; i++) {
            cards.put(new JSONObject().put("title", "Card " + i).put("body", "Body " + i)
                    .put("call_to_action", "Buy " + i)
                    .put("action_uri", "fbad://open?link=" + Uri.encode(backend.url("/shop")))
                    .put("image", new JSONObject().put("url", backend.url("/card.png")))
                    .put("video_url", i == video ? backend.url("/v.mp4") : ""));
        }
        return payload.put("carousel", cards);
    }

    /** A finger moved across the list from x from to x to, through the screen, and lifted. */
    private static void swipe(View decor, mj list, int from, int to) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The vertical middle of the list in window coordinates, so every event of the gesture
        // lands on the list.
        float y = at[1] + list.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // Sends ten events 10 ms apart: DOWN at i=0, MOVE for 1 to 8, and UP at 9. For 240 to 90,
        // x steps by -18.75 and reaches 90 at i=8; min(i, 8) keeps the UP at 90 too, so the finger
        // is still when it lifts.
        for (int i = 0; i <= 9; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            decor.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, action,
                    from + (to - from) * Math.min(i, 8) / 8f, y, 0));
        }
        run(1000);
    }

    private static void tap(View decor, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Touches 5 px inside the view's top-left corner, in window coordinates because the
            // events go to the decor view.
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0));
        }
        run(16);
    }

    private static pm card(mj list, int position) {
        return (pm) list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(pm card) {
        // Joins the first text child and the CTA label with a slash, for example "Card 0/Buy 0"
        // for the first card.
        return ((TextView) find(card, ot.class).getChildAt(0)).getText() + "/" + card.getCtaButton().getText();
    }

    @Test
    public void theCarouselShowsItsCardsTheSwipedToCardPlaysItsVideoAndARotationKeepsThePage() throws Exception {
        // carousel(1) puts the only video on the second card, the one the first swipe brings into
        // the middle.
        ActivityController<AudienceNetworkActivity> controller = interstitial.show(carousel(1));
        AudienceNetworkActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        px screen = find(decor, px.class);
        mj list = find(screen, mj.class);
        om indicator = find(screen, om.class);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, indicator.getChildCount());
        assertTrue("in portrait the texts stand on a panel below the media", card(list, 0) instanceof pn);
        assertEquals("Card 0/Buy 0", text(card(list, 0)));
        ot texts = find(card(list, 0), ot.class);
        assertNotEquals("the title reads on its panel", ((ColorDrawable) ((View) texts.getParent()).getBackground()).getColor(),
                ((TextView) texts.getChildAt(0)).getCurrentTextColor());
        assertTrue(indicator.getChildAt(0).isSelected());
        pw video = card(list, 1).getVideoView();
        assertEquals("only the card on show plays", qt.a, video.getVideoStartReason());

        // A leftward swipe from x 240 to x 90 is expected to move one card forward, to index 1.
        swipe(decor, list, 240, 90);
        assertTrue(indicator.getChildAt(1).isSelected() && !indicator.getChildAt(0).isSelected());
        int centre = (card(list, 1).getLeft() + card(list, 1).getRight()) / 2;
        // Allows 1 px either way, because both the centre and half the width are rounded down by
        // integer division.
        assertEquals("the card snaps to the middle", list.getWidth() / 2, centre, 1);
        until(() -> video.getState() == PlaybackState.PLAYING);
        assertEquals("tok-9", waitForEvent(backend, "impression").get("token"));
        FacebookBackend.waitFor(() -> interstitial.heard.contains("impression"));

        // A second leftward swipe goes to index 2; the rightward one after it returns to index 1,
        // where the same video must play again.
        swipe(decor, list, 240, 90);
        assertTrue(indicator.getChildAt(2).isSelected());
        assertEquals("the video stops when its card goes", PlaybackState.STALLED, video.getState());
        swipe(decor, list, 90, 240);
        until(() -> video.getState() == PlaybackState.PLAYING);

        rotate(screen, "land");
        mj wide = find(screen, mj.class);
        assertNull("no indicator in landscape", find(screen, om.class));
        assertTrue("the texts stand over the media", card(wide, 1) instanceof pl);
        assertEquals("Card 1/Buy 1", text(card(wide, 1)));
        assertEquals("light over the media", Color.WHITE, ((TextView) find(card(wide, 1), ot.class).getChildAt(0)).getCurrentTextColor());
        until(() -> card(wide, 1).getVideoView().getState() == PlaybackState.PLAYING);
        rotate(screen, "port");
        // Playing at index 1 both before and after two rotations still yields a single impression.
        assertEquals("the ad is seen once", 1, Collections.frequency(interstitial.heard, "impression"));
        mj tall = find(screen, mj.class);
        assertTrue(find(screen, om.class).getChildAt(1).isSelected());
        assertEquals(tall.getWidth() / 2, (card(tall, 1).getLeft() + card(tall, 1).getRight()) / 2, 1);

        tap(decor, card(tall, 1).getCtaButton());
        assertEquals("1", waitForEvent(backend, "click").get("carousel_index"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        Map<String, String> close = waitForEvent(backend, "close");
        // The touch data counts four touches, the number of gestures sent: three swipes and one
        // tap.
        assertTrue(close.get("touch").contains("\"touches\":\"4\""));
        assertEquals("1", waitForEvent(backend, "video").get("carousel_index"));
        assertEquals(1, count(backend, "impression"));
    }

    @Test
    public void aCompletedVideoMovesOnPausesWithTheScreenAndBackWaitsForTheCountdown() throws Exception {
        JSONObject payload = carousel(0);
        // Mutes the first card and sets skip_after to 2 on it, so the first back press below is
        // expected not to finish the activity.
        payload.getJSONArray("carousel").getJSONObject(0).put("muted", true).put("skip_after", 2);
        ActivityController<AudienceNetworkActivity> controller = interstitial.show(payload);
        AudienceNetworkActivity activity = controller.get();
        px screen = find(activity.getWindow().getDecorView(), px.class);
        pw video = card(find(screen, mj.class), 0).getVideoView();
        until(() -> video.getState() == PlaybackState.PLAYING);
        assertEquals("the first ad's video starts muted", 0f, video.getVolume(), 0f);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        controller.pause();
        until(() -> video.getState() == PlaybackState.STALLED);
        controller.resume();
        until(() -> video.getState() == PlaybackState.PLAYING);

        // 11 s is longer than the 10 s video, so playback is expected to complete and the carousel
        // to move on to the second card.
        run(11000);
        assertEquals(PlaybackState.COMPLETED, video.getState());
        assertTrue("the carousel moved on", find(screen, om.class).getChildAt(1).isSelected());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutItsMediaTheCarouselLogsNoImpression() throws Exception {
        JSONObject payload = carousel(-1);
        // Replaces the PNG answer the carousel helper queued, because each path keeps only its
        // last answer.
        backend.answer("/card.png", 404, "");
        interstitial.show(payload);
        run(3000);
        assertFalse(interstitial.heard.contains("impression"));
    }
}
