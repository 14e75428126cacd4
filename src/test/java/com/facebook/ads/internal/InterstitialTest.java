/*
 * Exercises the interstitial wrapper from loading through to its full-screen Activity, under
 * Robolectric and against a fake backend rule. A test builds a payload with image() or playable(),
 * and load() hands it to an interstitial wrapper and waits until the listener hears something.
 * shown() then calls the wrapper's load() and show() and returns the Activity intent that was
 * started, and open() builds that Activity and makes its window visible. Listener callbacks
 * collect in heard in order, and every screen timer moves only when a test calls idle(). Several
 * helpers are package-visible or static so that ChooseYourAdTest can reuse them.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.InterstitialAdapterListener;
import com.facebook.ads.internal.protocol.AdPlacementType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerAdTest.LaidOutWebView.class)
public class InterstitialTest {
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the app's listener heard. */
    final List<String> heard = new ArrayList<>();
    /**
     * Each callback is recorded as a word, and errors include their code, so a failed load shows
     * up as "error 1000".
     */
    private final InterstitialAdapterListener listener = new InterstitialAdapterListener() {
        @Override public void onInterstitialAdLoaded(AdAdapter adapter) { heard.add("loaded"); }
        @Override public void onInterstitialError(AdAdapter adapter, AdError error) { heard.add("error " + error.getErrorCode()); }
        @Override public void onInterstitialAdClicked(AdAdapter adapter) { heard.add("clicked"); }
        @Override public void onInterstitialLoggingImpression(AdAdapter adapter) { heard.add("impression"); }
        @Override public void onInterstitialAdDismissed(AdAdapter adapter) { heard.add("dismissed"); }
    };

    /** An image ad's payload, as the ad backend sends it. */
    JSONObject image() throws Exception {
        // Answers are registered on every call, so any test that starts from image() can log
        // events, follow the ad's link and ping the end URL.
        backend.answer("/log", 200, "").answer("/shop", 200, "shop").answer("/end", 200, "");
        // action_uri carries the shop URL as an encoded link parameter, and the click tests expect
        // exactly that decoded URL to be opened. skip_after 2 is the skip timer that the back and
        // close checks wait out.
        return new JSONObject().put("client_token", "tok-7").put("request_id", "req-1").put("ct", "Install")
                .put("page", new JSONObject().put("name", "Shop").put("subtitle", "Sponsored")).put("advertiser", "Shop")
                .put("title", "Big sale").put("body", "All week long")
                .put("action_uri", "fbad://open?link=" + Uri.encode(backend.url("/shop")))
                .put("markup_url", backend.url("/page.html")).put("skip_after", 2);
    }

    JSONObject playable() throws Exception {
        // The playable keeps all the image fields and adds its own page, a 3 s skip, a landscape
        // orientation, a load timer and a skip toast whose "[secs]" is filled with the seconds
        // left.
        return image().put("end_url", backend.url("/end")).put("playable_data", new JSONObject()
                .put("markup_url", backend.url("/game.html")).put("skip_after", 3).put("orientation", "landscape")
                .put("load_timer", true).put("skip_toast", "Skip in [secs]"));
    }

    InterstitialAdWrapper load(JSONObject payload, CacheFlag... flags) throws Exception {
        InterstitialAdWrapper ad = (InterstitialAdWrapper) new r().a(AdPlacementType.INTERSTITIAL);
        ad.placementId = "place-1";
        // The payload goes in under the "data" key. With no flags the cache set is empty;
        // otherwise EnumSet.of(first, all) is used, and the first flag appearing twice does no
        // harm in a set.
        ad.initDelegate(app, listener, Collections.<String, Object>singletonMap("data", payload),
                flags.length == 0 ? EnumSet.noneOf(CacheFlag.class) : EnumSet.of(flags[0], flags), null);
        // Blocks until at least one callback, loaded or an error, has been heard. Callers clear
        // heard before loading again so that this waits for the new result.
        FacebookBackend.waitFor(() -> !heard.isEmpty());
        return ad;
    }

    Intent shown(InterstitialAdWrapper ad) {
        ad.load();
        ad.show();
        // show() only starts the Activity, so the intent is read back from the application's queue
        // of started activities. It is null when nothing started, as the failed-cache test checks.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The Activity that the intent starts, on screen. */
    static ActivityController<AudienceNetworkActivity> open(Intent intent) {
        ActivityController<AudienceNetworkActivity> controller =
                Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
        // After setup() (create, start, resume, visible), the view root is also sent
        // dispatchAppVisibility(true) by reflection. The looper is then run once, so work posted
        // during start-up is done before the test looks at the views.
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle(0);
        return controller;
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due; idle(0) runs only
        // tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The first view of that type under root. */
    static <T> T find(View root, Class<T> type) {
        // The search is depth-first with the parent checked first, so the outermost match wins,
        // and it returns null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static void pageLoaded(oa web) {
        // The shadow WebView loads nothing itself, so the page is made to finish by calling the
        // client's onPageFinished with the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loadPicksTheDelegateOfThePayloadAndShowStartsTheActivityWithItsExtras() throws Exception {
        // The payloads are a plain image, a playable, an image with video_url and an image with a
        // two-ad carousel, in the same order as the viewType each must open.
        String[] kinds = {"IMAGE", "PLAYABLE", "VIDEO", "CAROUSEL"};
        JSONObject[] payloads = {image(), playable(), image().put("video_url", backend.url("/v.mp4")),
                image().put("carousel", new JSONArray().put(image()).put(image()))};
        for (int i = 0; i < kinds.length; i++) {
            heard.clear();
            Intent intent = shown(load(payloads[i]));
            assertEquals(Collections.singletonList("loaded"), heard);
            assertEquals(AudienceNetworkActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(kinds[i], intent.getSerializableExtra("viewType").toString());
            assertEquals("place-1", intent.getStringExtra("placementId"));
            assertNotNull(intent.getStringExtra("uniqueId"));
            assertFalse(intent.getBooleanExtra("useCache", true));
            // getIntExtra returns 7 only if the extra is absent. So the playable must carry
            // landscape, and every other kind must carry -1.
            assertEquals(i == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : -1,
                    intent.getIntExtra("predefinedOrientationKey", 7));
            Object ad = intent.getSerializableExtra("ad_data_bundle");
            // A playable's extra is a bd wrapped around the ax data, so its token and ads are read
            // through bd's ad field.
            ax data = i == 1 ? ((bd) ad).ad : (ax) ad;
            assertEquals("tok-7", data.c());
            // Only the carousel payload (i == 3) carries two ads.
            assertEquals(i == 3 ? 2 : 1, data.d().size());
            assertEquals("Install", data.d().get(0).b().b());
        }

        // The image ad's Activity shows ms, and finishes when its page's close button is pressed.
        heard.clear();
        // skip_after 0 lets the close button act at once.
        AudienceNetworkActivity activity = open(shown(load(image().put("skip_after", 0)))).get();
        ms screen = find(activity.getWindow().getDecorView(), ms.class);
        assertNotNull(screen);
        find(find(screen, qc.class), CloseIconView.class).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadedAgainAdHearsEachEventOnceAndADestroyedOneNone() throws Exception {
        InterstitialAdWrapper ad = load(image());
        // The wrapper is loaded twice, but the click broadcast below must still be heard only
        // once.
        ad.load();
        ad.load();
        // Receivers filter on "event:uniqueId", so the wrapper's id is read by reflection to build
        // the actions.
        String id = ReflectionHelpers.getField(ad, "uniqueId");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(AdEvents.DEFAULT.getValue() + ":" + id));
        // LocalBroadcastManager delivers on the main looper, so the test idles before checking
        // heard.
        idle(0);
        ad.onDestroy();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(AdEvents.DISMISSED.getValue() + ":" + id));
        idle(0);
        // Nothing after onDestroy reaches the listener, so the dismissed broadcast adds no entry.
        assertEquals(Arrays.asList("loaded", "clicked"), heard);
    }

    @Test
    public void theImageScreenShowsThePageLogsTheImpressionAndTheClickAndCloses() throws Exception {
        ActivityController<AudienceNetworkActivity> controller = open(shown(load(image().put("intro", true))));
        AudienceNetworkActivity activity = controller.get();
        ms screen = find(activity.getWindow().getDecorView(), ms.class);
        assertEquals(View.GONE, screen.b.getVisibility());
        // 1700 ms is enough for the page to fade in, after which the intro card must have been
        // detached.
        idle(1700);
        assertNull("the intro card goes once the page faded in", mu.access$7300(screen).getParent());

        qc page = find(screen, qc.class);
        oa web = page.getAdWebView();
        assertEquals(backend.url("/page.html"), shadowOf(web).getLastLoadedUrl());
        // After the page finishes, the web view shows within 100 ms, and an impression with the
        // ad's token reaches both the backend and the listener.
        pageLoaded(web);
        idle(100);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("tok-7", waitForEvent(backend, "impression").get("token"));
        FacebookBackend.waitFor(() -> heard.contains("impression"));

        // Back and close wait for the skip timer (2 s); the click opens the ad's link.
        activity.onBackPressed();
        find(page, CloseIconView.class).performClick();
        assertFalse(activity.isFinishing());
        find(page, oj.class).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(backend.url("/shop"), link.getDataString());
        assertEquals("tok-7", waitForEvent(backend, "click").get("token"));
        FacebookBackend.waitFor(() -> heard.contains("clicked"));
        // Once past the skip timer, back finishes the Activity, and destroying it logs close and
        // makes the listener hear dismissed.
        idle(2000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("tok-7", waitForEvent(backend, "close").get("token"));
        FacebookBackend.waitFor(() -> heard.contains("dismissed"));
    }

    @Test
    public void thePlayableEndCardShowsItsInfoCardThenThePageWithToolbarBottomBarAndSkipHint() throws Exception {
        AudienceNetworkActivity activity = open(shown(load(playable()))).get();
        qc card = find(activity.getWindow().getDecorView(), qc.class);
        // Until its page is loaded the card shows an AdCardView and has no web view. After 2000 ms
        // the game page has been loaded with the FbPlayableAd JavaScript bridge attached.
        assertTrue(card.getChildAt(0) instanceof AdCardView);
        assertNull(card.getAdWebView());
        idle(2000);
        oa web = card.getAdWebView();
        assertEquals(backend.url("/game.html"), shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("FbPlayableAd");
        assertNotNull(bridge);
        pageLoaded(web);
        idle(500);
        assertNull("the info card goes once the page shows", find(card, AdCardView.class));
        assertEquals(View.VISIBLE, web.getVisibility());
        ot details = find(card, ot.class);
        assertEquals("Shop", details.getTitleTextView().getText().toString());
        assertEquals("Big sale", details.getDescriptionTextView().getText().toString());
        oj cta = find(card, oj.class);
        assertEquals("Install", cta.getText().toString());
        // The button stays GONE until the playable's 3 s skip_after has passed.
        assertEquals("the call to action waits for the skip timer", View.GONE, cta.getVisibility());

        idle(1000);
        mn toolbar = find(card, mn.class);
        // 33 out of 100 means one of the three skip seconds has passed, and the toast the bridge
        // click raises reports the two that remain.
        assertEquals(33, find(toolbar, nv.class).getProgress());
        assertFalse(toolbar.a());
        ((qc.d) bridge).onCTAClick();
        idle(10);
        assertEquals("Skip in 2", ShadowToast.getTextOfLatestToast());
        assertNull("a click before the skip opens nothing", shadowOf(activity).getNextStartedActivity());

        // After another 2000 ms the skip is over, so the button shows and toolbar.a() turns true.
        idle(2000);
        assertEquals(View.VISIBLE, cta.getVisibility());
        assertTrue(toolbar.a());
    }

    @Test
    public void theSkipCountdownStopsWhileTheActivityIsPaused() throws Exception {
        ActivityController<AudienceNetworkActivity> controller = open(shown(load(playable())));
        qc card = find(controller.get().getWindow().getDecorView(), qc.class);
        idle(2000);
        pageLoaded(card.getAdWebView());
        controller.pause();
        // While paused for 5000 ms, longer than the whole 3 s skip, the button must stay hidden.
        // After resume, 3100 ms is enough for the skip to run out.
        idle(5000);
        oj cta = find(card, oj.class);
        assertEquals(View.GONE, cta.getVisibility());
        controller.resume();
        idle(3100);
        assertEquals(View.VISIBLE, cta.getVisibility());
    }

    @Test
    public void theWebScreenLocksTheOrientationOpensTheClickAtTheEndAndPingsTheEndUrl() throws Exception {
        Intent intent = shown(load(playable()));
        // Without the orientation extra the Activity still locks to landscape, which comes from
        // the playable's own "orientation".
        intent.removeExtra("predefinedOrientationKey");
        ActivityController<AudienceNetworkActivity> controller = open(intent);
        AudienceNetworkActivity activity = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        qc card = find(activity.getWindow().getDecorView(), qc.class);
        idle(2000);
        pageLoaded(card.getAdWebView());
        idle(1000);
        find(card, oj.class).performClick();
        assertEquals("tok-7", waitForEvent(backend, "click").get("token"));
        // A click during the skip is logged at once, but no link opens yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 2100 ms later the skip ends, the shop link opens and end_url is pinged. Destroying the
        // Activity then gives the orientation back as unspecified.
        idle(2100);
        assertEquals(backend.url("/shop"), shadowOf(activity).getNextStartedActivity().getDataString());
        FacebookBackend.waitFor(() -> !backend.to("/end").isEmpty());
        controller.pause().stop().destroy();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertEquals("tok-7", waitForEvent(backend, "close").get("token"));
    }

    @Test
    public void htmlCachingLoadsThePageFromItsCopyAndAFailedCacheIsAnError() throws Exception {
        backend.answer("/page.html", 200, "<p>sale</p>");
        AudienceNetworkActivity activity = open(shown(load(image(), CacheFlag.HTML))).get();
        oa web = find(activity.getWindow().getDecorView(), qc.class).getAdWebView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file://"));

        heard.clear();
        // /gone.html has no registered answer, so caching fails and loading ends with error 1000.
        // A later show() then reports show-called-before-load and starts no Activity.
        InterstitialAdWrapper missing = load(image().put("markup_url", backend.url("/gone.html")), CacheFlag.HTML);
        assertEquals(Collections.singletonList("error 1000"), heard);
        missing.load();
        missing.show();
        assertEquals("error " + AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorCode(), heard.get(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPageThatDoesNotLoadInTimeClosesTheAdAsAnError() throws Exception {
        // The page never finishes, and with a 500 ms timeout, idling 600 ms makes the Activity
        // finish. The listener hears error 1000 and no impression is logged.
        AudienceNetworkActivity activity = open(shown(load(image().put("timeout_ms", 500)))).get();
        idle(600);
        assertTrue(activity.isFinishing());
        FacebookBackend.waitFor(() -> heard.contains("error 1000"));
        assertEquals(0, count(backend, "impression"));
    }
}
