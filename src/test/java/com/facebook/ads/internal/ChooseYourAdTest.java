/*
 * Drives choose-your-ad interstitials end to end under Robolectric. Each test builds a carousel
 * payload with "is_cyoa" set, then loads and shows it through the InterstitialTest helpers and
 * opens the Activity. It then works the views on screen and checks the "ad_selection" event that
 * the backend receives. Time moves only through idle(), which advances the main looper, so
 * countdowns are checked by idling short of them or past them.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.AdReportingTest.click;
import static com.facebook.ads.internal.AdReportingTest.text;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static com.facebook.ads.internal.InterstitialTest.find;
import static com.facebook.ads.internal.InterstitialTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerAdTest.LaidOutWebView.class)
public class ChooseYourAdTest {
    private final InterstitialTest interstitial = new InterstitialTest();
    /**
     * The JUnit rule must be the helper's own backend field, because image() registers its answers
     * on that backend and builds the payload's URLs from it.
     */
    @Rule public final FacebookBackend backend = interstitial.backend;

    /** A choose-your-ad interstitial of that many playables on screen, as the ad server sends it. */
    private AudienceNetworkActivity open(int cards, JSONObject settings) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < cards; i++) {
            // Card i gets token tok-i, title "Game i", body "Play i" and its own page
            // /game<i>.html, which the tests later match by text and by token.
            list.put(new JSONObject().put("client_token", "tok-" + i).put("title", "Game " + i).put("body", "Play " + i)
                    .put("playable_data", new JSONObject().put("markup_url", backend.url("/game" + i + ".html"))));
        }
        // The carousel is laid over the plain image payload, so the interstitial's own token tok-7
        // and request id come from image(). An empty settings object leaves the screen's defaults
        // in force: title "Choose an ad", a 10000 ms countdown, default card 0 and label "Play".
        // viewability_min_ms 500 is copied into each card's ad, and the first test reads it back
        // as g().
        JSONObject payload = interstitial.image().put("is_cyoa", true).put("carousel", list).put("cyoa", settings)
                .put("viewability_min_ms", 500);
        // get() returns the Activity only after open() has sent the window its visibility and run
        // the pending main-loop work.
        return InterstitialTest.open(interstitial.shown(interstitial.load(payload))).get();
    }

    /** Of the ad_selection event: cards, selected, default_card, timed_out. */
    private static List<String> selection(Map<String, String> event) throws Exception {
        // The event must be flagged as choose-your-ad before its selection JSON is read.
        assertEquals("true", event.get("is_cyoa"));
        JSONObject json = new JSONObject(event.get("ad_selection"));
        // The fields come back as strings in a fixed order. With three cards, card 1 tapped and
        // default 2, the result is [3, 1, 2, false].
        return Arrays.asList(json.getString("cards"), json.getString("selected"), json.getString("default_card"),
                json.getString("timed_out"));
    }

    /** Hides the card's ad through the report flow that its report icon starts over the screen. */
    private static no hide(qe card, ViewGroup root) {
        // Child 1 of the card is taken as its report icon. The flow it opens is the last child
        // added to the root, and the caller must still press Done.
        card.getChildAt(1).performClick();
        no flow = (no) root.getChildAt(root.getChildCount() - 1);
        click(flow, "Hide ad");
        click(flow, "Not relevant to me");
        return flow;
    }

    @Test
    public void aTappedCardIsChosenLoggedAndShown() throws Exception {
        // A 5000 ms countdown labelled "[secs] s" first reads "5 s". Card 2 is the default, so
        // tapping card 1 proves that the tap, not the default, decides.
        AudienceNetworkActivity activity = open(3, new JSONObject().put("title", "Pick one")
                .put("countdown", "[secs] s").put("timeout_ms", 5000).put("default_card", 2));
        View decor = activity.getWindow().getDecorView();
        ml screen = find(decor, ml.class);
        assertNotNull(text(find(screen, os.class), "5 s"));
        assertNotNull(text(screen, "Pick one"));
        LinearLayout cards = ml.b(screen);
        assertEquals(3, cards.getChildCount());
        // 2000 ms into the countdown the "5 s" text must be gone.
        idle(2000);
        assertNull("the countdown runs", text(find(screen, os.class), "5 s"));

        qe chosen = (qe) cards.getChildAt(1);
        assertNotNull(text(chosen, "Game 1"));
        chosen.performClick();
        assertNull("the choice screen goes", screen.getParent());
        // The same bundle object as the tapped card's must end up in the field b of the mx view
        // that is now on screen.
        assertSame("the chosen ad shows", chosen.getAdDataBundle(), ReflectionHelpers.getField(find(decor, mx.class), "b"));
        assertEquals("with the ad's viewable time", 500, chosen.getAdDataBundle().ad.g());
        Map<String, String> event = waitForEvent(backend, "ad_selection");
        assertEquals("tok-1", event.get("token"));
        // Three cards, card 1 chosen, default 2, and not timed out.
        assertEquals(Arrays.asList("3", "1", "2", "false"), selection(event));
    }

    @Test
    public void aCardsReportFlowPausesTheCountdownAndAHiddenCardIsNotChosenOnTimeout() throws Exception {
        ml screen = find(open(3, new JSONObject().put("timeout_ms", 3000).put("default_card", 0)).getWindow()
                .getDecorView(), ml.class);
        ViewGroup root = (ViewGroup) screen.getParent();
        qe first = (qe) ml.b(screen).getChildAt(0);
        no flow = hide(first, root);
        // 5000 ms is past the 3000 ms timeout, so a screen that is still attached proves the
        // countdown waited for the open flow.
        idle(5000);
        assertNotNull("the countdown waits for the flow", screen.getParent());
        click(flow, "Done");
        assertNull(flow.getParent());
        assertTrue(first.a());
        assertEquals(View.VISIBLE, text(first, "Ad hidden").getVisibility());
        first.performClick();
        assertNotNull("a hidden ad can't be chosen", screen.getParent());

        // After Done the countdown resumes, and 10000 ms covers whatever is left of it.
        idle(10000);
        assertNull(screen.getParent());
        Map<String, String> event = waitForEvent(backend, "ad_selection");
        assertEquals("tok-1", event.get("token"));
        // The default card 0 is hidden, so the timeout chooses card 1 instead, while default_card
        // still reports 0.
        assertEquals(Arrays.asList("3", "1", "0", "true"), selection(event));
    }

    @Test
    @Config(qualifiers = "land")
    public void cardsMakeARowInLandscapeAndAColumnInPortraitAndTheCountdownChoosesTheDefault() throws Exception {
        ml screen = find(open(3, new JSONObject().put("timeout_ms", 1000).put("default_card", 2)).getWindow()
                .getDecorView(), ml.class);
        LinearLayout cards = ml.b(screen);
        assertEquals(LinearLayout.HORIZONTAL, cards.getOrientation());
        assertTrue("three in a row: play over the image", text(cards.getChildAt(0), "Play").getParent() instanceof FrameLayout);
        Configuration portrait = new Configuration(screen.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Only the view receives the new configuration, so the same cards LinearLayout must switch
        // to a column in place.
        screen.dispatchConfigurationChanged(portrait);
        assertEquals(LinearLayout.VERTICAL, cards.getOrientation());
        assertTrue(text(cards.getChildAt(0), "Play").getParent() instanceof LinearLayout);

        // The timeout is 1000 ms with default card 2, so idling 5000 ms lets the countdown choose
        // card 2 and log [3, 2, 2, true].
        idle(5000);
        assertNull(screen.getParent());
        assertEquals(Arrays.asList("3", "2", "2", "true"), selection(waitForEvent(backend, "ad_selection")));
    }

    @Test
    public void twoCardsShowTheirDescriptionsMirroredAndHidingEveryCardClosesTheScreen() throws Exception {
        AudienceNetworkActivity activity = open(2, new JSONObject().put("expanded", true));
        ml screen = find(activity.getWindow().getDecorView(), ml.class);
        ViewGroup root = (ViewGroup) screen.getParent();
        for (int i = 0; i < 2; i++) {
            qe card = (qe) ml.b(screen).getChildAt(i);
            assertEquals(View.VISIBLE, text(card, "Play " + i).getVisibility());
            ViewGroup body = (ViewGroup) card.getChildAt(0);
            // Only the second card's body starts with a LinearLayout, which is the mirrored
            // layout.
            assertEquals("the second card mirrored", i == 1, body.getChildAt(0) instanceof LinearLayout);
            click(hide(card, root), "Done");
            // The Activity finishes only after the second card is hidden, when no card is left to
            // choose.
            assertEquals(i == 1, activity.isFinishing());
        }
    }
}
