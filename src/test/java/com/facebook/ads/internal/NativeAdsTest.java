/*
 * Robolectric tests that run NativeAdsManager, NativeAdsController and AdMediaCache against canned
 * HTTP answers from the FacebookBackend rule, and that parse one ad JSON directly into a NativeAd.
 * A typical test registers answers by path, sets a recording listener, starts a load or caching
 * run, then blocks in FacebookBackend.waitFor until the listener holds an event. It then checks
 * the recorded events, the ads handed out and the requests the backend saw. Those request counts
 * show which media were fetched and which loads reused a cached answer.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.VideoAutoplayBehavior;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Native graphics mode lets png() encode a real bitmap, so the icon served by the mock backend
 * holds actual PNG bytes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeAdsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own
     * FacebookBackend object.
     */
    @Rule
    public final FacebookBackend backend = new FacebookBackend();
    private final Application app = RuntimeEnvironment.getApplication();

    /** What a NativeAdsManager.Listener was told: "loaded" or the error's code. */
    private static final class Heard implements NativeAdsManager.Listener {
        /**
         * Copy-on-write so the test thread can poll isEmpty() and compare the list while a
         * callback thread appends to it.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Override public void onAdsLoaded() { events.add("loaded"); }
        /**
         * Error codes are stored as boxed ints, so expected lists are written as List.of(1000) or
         * List.of(2001) and compare by value.
         */
        @Override public void onAdError(AdError error) { events.add(error.getErrorCode()); }
    }

    private static final class CacheHeard implements CacheCompletionListener {
        final List<Object> events = new CopyOnWriteArrayList<>();

        /**
         * Stores true when success is reported on the main looper's thread, which is where the
         * test calls startCaching; a failure stores a string instead.
         */
        @Override public void onCachingSucceeded() { events.add(Looper.myLooper() == Looper.getMainLooper()); }
        @Override public void onCachingFailed() { events.add("failed"); }
    }

    /**
     * Builds one ad object without escaping, so a title must not contain quotes, and more must
     * start with a comma: ad("A", "") gives {"title":"A","body":"Body of A"}.
     */
    private static String ad(String title, String more) {
        return "{\"title\":\"" + title + "\",\"body\":\"Body of " + title + "\"" + more + "}";
    }

    private void answerAds(String... ads) {
        // Registers a 200 answer for /ads with the given ads joined into one JSON array.
        backend.answer("/ads", 200, "{\"ads\":[" + String.join(",", ads) + "]}");
    }

    private String image(String path) {
        return "{\"url\":\"" + backend.url(path) + "\",\"width\":8,\"height\":8}";
    }

    private byte[] png() {
        // A solid green 8 by 8 bitmap, compressed losslessly at quality 100, gives a small valid
        // PNG body.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /**
     * Sets the listener before loading so no callback is missed, then returns as soon as the first
     * event arrives; any later events are not waited for.
     */
    private static Heard load(NativeAdsManagerApi api, NativeAdBase.MediaCacheFlag flag) throws InterruptedException {
        Heard heard = new Heard();
        api.setListener(heard);
        api.loadAdsWithCacheFlag(flag);
        FacebookBackend.waitFor(() -> !heard.events.isEmpty());
        return heard;
    }

    @Test
    public void managerLoadsAdsFromTheBackendPreCachesTheirMediaAndHandsThemOutInTurn() throws Exception {
        // A Buffer body carries the PNG bytes unchanged, which a string body could not.
        backend.answer("/icon.png", new MockResponse().setBody(new Buffer().write(png())));
        backend.answer("/page.html", 200, "<p>ad</p>");
        answerAds(ad("First", ",\"icon\":" + image("/icon.png")),
                ad("Second", ",\"html_url\":\"" + backend.url("/page.html") + "\""));
        // The count 2 becomes the num_ads query parameter checked below.
        NativeAdsManager manager = new NativeAdsManager(app, "placement-1", 2);
        assertNull(manager.nextNativeAd());
        Heard heard = new Heard();
        manager.setListener(heard);

        manager.loadAds();
        FacebookBackend.waitFor(() -> !heard.events.isEmpty());

        RecordedRequest request = backend.to("/ads").get(0);
        assertEquals("GET", request.getMethod());
        assertEquals("placement-1", request.getRequestUrl().queryParameter("placement_id"));
        assertEquals("2", request.getRequestUrl().queryParameter("num_ads"));
        assertEquals("NATIVE_ADS_MANAGER", request.getRequestUrl().queryParameter("ad_type"));
        // The media were fetched before the listener heard of the ads.
        assertEquals(1, backend.to("/icon.png").size());
        assertEquals(1, backend.to("/page.html").size());
        assertEquals(List.of("loaded"), heard.events);
        assertTrue(manager.isLoaded());
        assertEquals(2, manager.getUniqueNativeAdCount());
        NativeAd first = manager.nextNativeAd();
        assertEquals("First", first.getAdHeadline());
        assertEquals("Second", manager.nextNativeAd().getAdHeadline());
        // With only two unique ads, the third call wraps round: a new NativeAd object over the
        // same internal ad as the first.
        NativeAd again = manager.nextNativeAd();
        assertNotSame(first, again);
        assertSame(first.getInternalNativeAd(), again.getInternalNativeAd());
    }

    @Test
    public void backendErrorsReachTheListenerAsAdErrors() throws Exception {
        // An HTTP 500 is expected to reach the listener as error code 1000, and a 200 body without
        // an ads array as 2001, leaving the controller unloaded.
        backend.answer("/ads", 500, "");
        assertEquals(List.of(1000), load(new NativeAdsController(app, "p-error", 1), NativeAdBase.MediaCacheFlag.ALL).events);

        backend.answer("/ads", 200, "{\"no_ads\":1}");
        NativeAdsController controller = new NativeAdsController(app, "p-error", 1);
        assertEquals(List.of(2001), load(controller, NativeAdBase.MediaCacheFlag.ALL).events);
        assertFalse(controller.isLoaded());
    }

    @Test
    public void mediaCacheDownloadsEachMediaOnItsPoolAndReportsAllOrNothingOnTheCallersThread() throws Exception {
        // Arbitrary bytes; the test only checks that the cached file holds them byte for byte.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        backend.answer("/icon.png", new MockResponse().setBody(new Buffer().write(png())));
        backend.answer("/page.html", 200, "<p>ad</p>");
        backend.answer("/clip.mp4", new MockResponse().setBody(new Buffer().write(video)));
        AdMediaCache cache = new AdMediaCache(app);
        cache.enqueueImage(backend.url("/icon.png"), 8, 8);
        cache.enqueueHtml(backend.url("/page.html"));
        cache.enqueueVideo(backend.url("/clip.mp4"));
        // Nothing is cached until startCaching runs, so this lookup is still empty.
        assertNull(cache.getVideoPath(backend.url("/clip.mp4")));
        CacheHeard heard = new CacheHeard();

        cache.startCaching(heard);
        FacebookBackend.waitFor(() -> !heard.events.isEmpty());

        assertEquals(List.of(true), heard.events);
        // The returned paths name files on disk whose contents match what the backend served.
        assertArrayEquals(video, Files.readAllBytes(Paths.get(cache.getVideoPath(backend.url("/clip.mp4")))));
        assertEquals("<p>ad</p>", new String(Files.readAllBytes(Paths.get(cache.getHtmlPath(backend.url("/page.html"))))));

        // One missing file fails the whole batch, the files that came included.
        cache.enqueueVideo(backend.url("/clip.mp4"));
        // No answer is registered for /gone.html, unlike the video queued beside it.
        cache.enqueueHtml(backend.url("/gone.html"));
        CacheHeard failed = new CacheHeard();
        cache.startCaching(failed);
        FacebookBackend.waitFor(() -> !failed.events.isEmpty());
        assertEquals(List.of("failed"), failed.events);
        assertNull(cache.getHtmlPath(backend.url("/gone.html")));
        // A file already cached is not fetched again.
        assertEquals(1, backend.to("/clip.mp4").size());
    }

    @Test
    public void nativeAdReadsItsTextsMediaCarouselCardsAndAutoplayFromTheAd() throws Exception {
        v adapter = new v();
        // Card 1 carries only a title and body, and Card 2 adds an autoplay value that is neither
        // on nor off; both cards are expected to read as DEFAULT below.
        adapter.a(new JSONObject(ad("Headline", ",\"call_to_action\":\"Install\",\"advertiser\":\"Maker\","
                + "\"icon\":{\"url\":\"https://cdn/icon.png\",\"width\":50,\"height\":40},"
                + "\"image\":{\"url\":\"https://cdn/main.png\",\"width\":600,\"height\":300},"
                + "\"video_url\":\"https://cdn/clip.mp4\",\"autoplay\":\"on\","
                + "\"children\":[" + ad("Card 1", "") + "," + ad("Card 2", ",\"autoplay\":\"sometimes\"") + "]")));
        ht internal = new ht(app, adapter, null, ht.getDefaultSettings());
        NativeAd nativeAd = new NativeAd(app, internal);

        assertEquals("Headline", nativeAd.getAdHeadline());
        assertEquals("Body of Headline", nativeAd.getAdBodyText());
        assertEquals("Install", nativeAd.getAdCallToAction());
        assertEquals("Maker", nativeAd.getAdvertiserName());
        assertEquals("https://cdn/icon.png", internal.D().getUrl());
        // The height comes from the icon's own JSON entry, 40, not from its width of 50.
        assertEquals(40, internal.D().getHeight());
        assertEquals("https://cdn/main.png", internal.E().getUrl());
        assertEquals("https://cdn/clip.mp4", internal.H());
        assertEquals(VideoAutoplayBehavior.ON, ia.a(internal.J()));
        List<ht> cards = internal.K();
        assertEquals(2, cards.size());
        assertEquals("Card 2", new NativeAd(cards.get(1).C(), cards.get(1)).getAdHeadline());
        // Card 1 has no children, image or call_to_action keys, so each of these lookups is
        // expected to give null.
        assertNull(cards.get(0).K());
        assertNull(cards.get(0).E());
        assertNull(cards.get(0).B().getAdCallToAction());
        assertEquals(VideoAutoplayBehavior.DEFAULT, ia.a(cards.get(0).J()));
        assertEquals(VideoAutoplayBehavior.DEFAULT, ia.a(cards.get(1).J()));
        assertEquals(VideoAutoplayBehavior.OFF, ia.a("off"));
    }

    @Test
    public void aFailedOrSkippedMediaCacheStillDeliversTheAds() throws Exception {
        // No answer is registered for /missing.png, so caching the image fails while the ad itself
        // is still served.
        answerAds(ad("A", ",\"image\":" + image("/missing.png")));
        NativeAdsController controller = new NativeAdsController(app, "p-media", 1);
        assertEquals(List.of("loaded"), load(controller, NativeAdBase.MediaCacheFlag.ALL).events);
        // The single request shows that ALL tried the image once, and the load still reported
        // loaded above.
        assertEquals(1, backend.to("/missing.png").size());
        assertEquals("A", controller.nextAd().getAdHeadline());

        assertEquals(List.of("loaded"), load(controller, NativeAdBase.MediaCacheFlag.NONE).events);
        // With NONE the media step is skipped, so the image count stays at 1 on this second load.
        assertEquals(1, backend.to("/missing.png").size());
    }

    @Test
    public void aNewLoadDropsTheAnswerToTheLoadBeforeIt() throws Exception {
        answerAds(ad("A", ""));
        NativeAdsController controller = new NativeAdsController(app, "p-twice", 1);
        Heard heard = new Heard();
        controller.setListener(heard);
        // Both loads reach the server, yet the test expects a single report for them.
        controller.loadAds();
        controller.loadAds();
        FacebookBackend.waitFor(() -> backend.to("/ads").size() == 2 && !heard.events.isEmpty());
        // About 300 ms of main-looper idling gives a stray second callback time to land before the
        // single loaded event is checked.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("loaded"), heard.events);
    }

    @Test
    public void withCachingALoaderReusesAFreshAnswerInsteadOfAskingAgain() throws Exception {
        // cache_ttl_ms of 60000 keeps this answer fresh for one minute, far longer than the test
        // runs.
        backend.answer("/ads", 200, "{\"ads\":[" + ad("Kept", "") + "],\"cache_ttl_ms\":60000}");
        NativeAdsController controller = new NativeAdsController(app, "p-cached", 1);
        controller.enableCaching();
        // The keyword travels as the keyword query parameter of the /ads request.
        controller.setKeyword("shoes");
        load(controller, NativeAdBase.MediaCacheFlag.NONE);
        assertEquals("shoes", backend.to("/ads").get(0).getRequestUrl().queryParameter("keyword"));

        // This new answer is never requested: the cached one is reused, so /ads still shows one
        // request and the ad handed out is Kept.
        backend.answer("/ads", 200, "{\"ads\":[" + ad("New", "") + "]}");
        assertEquals(List.of("loaded"), load(controller, NativeAdBase.MediaCacheFlag.NONE).events);
        assertEquals(1, backend.to("/ads").size());
        assertEquals("Kept", controller.nextAd().getAdHeadline());

        // Without caching, the same placement asks the server.
        load(new NativeAdsController(app, "p-cached", 1), NativeAdBase.MediaCacheFlag.NONE);
        assertEquals(2, backend.to("/ads").size());
    }
}
