/*
 * Tests how the HTML and playable ad views drive their web pages and report ready, shown and
 * finished events. start() runs a local backend that answers log posts, sets up the SDK
 * configuration and builds an activity. show() then attaches an event recorder, adds the view to
 * that activity, calls load() and returns its web view. Each test plays the web engine's part by
 * calling the view's WebViewClient by hand, then checks the loaded URLs, the recorded events and
 * the error logs.
 */
package io.voodoo.ads.sdk.ui.views.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.service.cache.SdkConfig;
import io.voodoo.ads.sdk.service.controller.creative.CreativeController;
import io.voodoo.ads.sdk.service.controller.creative.PlayableCreativeController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The HTML and playable ads on BaseWebView; the test plays the web engine's part through the view's client. */
@RunWith(RobolectricTestRunner.class)
public class WebAdViewTest {
    /**
     * Every ad's asset points here, so it is the URL the HTML view loads first and the playable
     * view loads second.
     */
    private static final String PAGE = "https://cdn.example.com/creative/index.html";

    @Rule
    public final VoodooBackend backend = new VoodooBackend();
    /**
     * One list records the events of both views in a test, so the second view's checks count the
     * first's entries too, as in ["shown", "shown"].
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    /**
     * Sets the listener before load() so that no event the load raises goes unrecorded; the view's
     * first child is taken to be its WebView.
     */
    private WebView show(AdView view) {
        view.setEventListener(new AdView.EventListener() {
            public void onAdReady(Ad.Asset asset) { events.add("ready"); }
            public void onAdShown(Ad.Asset asset) { events.add("shown"); }
            public void onAdFinished(Ad.Asset asset) { events.add("finished"); }
        });
        activity.setContentView(view);
        view.load();
        return (WebView) view.getChildAt(0);
    }

    private static Ad ad() {
        return new Ad("c3", null, new Ad.Asset(PAGE, "https://example.com/game"), new Ad.Video(new Ad.Duration(0)));
    }

    /**
     * Must run before show(): the backend answers /api/log with 200 and an empty body, and the SDK
     * config is set before any view is built.
     */
    private void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app).answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void htmlAndPlayableStartOnceLoaded() throws Exception {
        start();
        WebView html = show(new HtmlAdView(activity, new CreativeController(ad())));
        assertEquals(PAGE, shadowOf(html).getLastLoadedUrl());
        WebViewClient client = shadowOf(html).getWebViewClient();
        client.onPageFinished(html, PAGE);
        // A second finish of the same page must not report the ad as shown again.
        client.onPageFinished(html, PAGE);
        assertEquals(List.of("shown"), events);

        // The playable's page loads once the base page has.
        WebView playable = show(new PlayableAdView(activity, new PlayableCreativeController(ad())));
        assertEquals("about:blank", shadowOf(playable).getLastLoadedUrl());
        shadowOf(playable).getWebViewClient().onPageFinished(playable, "about:blank");
        assertEquals(PAGE, shadowOf(playable).getLastLoadedUrl());
        shadowOf(playable).getWebViewClient().onPageFinished(playable, PAGE);
        assertEquals(List.of("shown", "shown"), events);
    }

    /**
     * The four-argument onReceivedError called below is deprecated.
     */
    @SuppressWarnings("deprecation")
    @Test
    public void aPageThatFailsToLoadIsReportedAndFinishesTheAd() throws Exception {
        start();
        HtmlAdView htmlView = new HtmlAdView(activity, new CreativeController(ad()));
        WebView html = show(htmlView);
        shadowOf(html).getWebViewClient().onReceivedError(html, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        shadowOf(html).getWebViewClient().onPageFinished(html, PAGE); // the error page's finish starts nothing
        // Blocks until the backend has received a log naming HTML_ERROR, so the checks after it
        // run once the failure is handled.
        backend.waitForLog("HTML_ERROR");
        assertEquals(List.of("finished"), events);
        assertEquals(View.GONE, htmlView.getVisibility());

        WebView playable = show(new PlayableAdView(activity, new PlayableCreativeController(ad())));
        // The error arrives while the blank base page is still loading, before the creative page
        // is requested, and it still finishes the ad.
        shadowOf(playable).getWebViewClient().onReceivedError(playable, WebViewClient.ERROR_TIMEOUT, "timeout", "about:blank");
        backend.waitForLog("PLAYABLE_ERROR");
        assertEquals(List.of("finished", "finished"), events);
    }
}
