/*
 * Tests FacebookBannerAdapter and the WebView it loads an ad into: loading the markup, reporting
 * loaded or error, activation and the impression once the view is seen long enough, and clicks
 * that open links. load passes a definition and data through params, then reads the adapter's
 * private webView field by reflection; tests call the WebViewClient callbacks by hand and advance
 * the main looper with idle. Other tests import its LaidOutWebView shadow and its events,
 * waitForEvent and count, which parse the fake backend's /log requests into form fields.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.BannerAdapterListener;
import com.facebook.ads.internal.protocol.AdPlacementType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerAdTest.LaidOutWebView.class)
public class BannerAdTest {
    /**
     * Robolectric's WebView hands its frame and handler to a provider that does nothing, so it
     * never gets a size or a thread; a device's WebView has both, as a plain View does.
     */
    @Implements(WebView.class)
    public static class LaidOutWebView extends ShadowWebView {
        @RealObject WebView real;

        @Implementation protected boolean setFrame(int l, int t, int r, int b) {
            // reflector with @Direct runs View's own setFrame on the real object, so the bounds
            // set by layout stick and visibility checks see a real size.
            return reflector(PlainView.class, real).setFrame(l, t, r, b);
        }

        @Implementation public Handler getHandler() {
            // View's getHandler returns the attached window's handler, or null when detached, so
            // posts run on the main looper only once the WebView is attached.
            return reflector(PlainView.class, real).getHandler();
        }
    }

    @ForType(View.class)
    interface PlainView {
        @Direct boolean setFrame(int l, int t, int r, int b);

        @Direct Handler getHandler();
    }

    @Rule public final FacebookBackend backend = new FacebookBackend();
    private Activity activity;
    private FrameLayout frame;
    /**
     * Every callback is kept, so tests can check counts as well as values.
     */
    private final List<View> loaded = new ArrayList<>();
    private final List<AdError> errors = new ArrayList<>();
    private FacebookBannerAdapter banner;

    /** Stands in for the app: it shows the banner's view once the banner says it loaded. */
    private final BannerAdapterListener listener = new BannerAdapterListener() {
        @Override public void onBannerAdLoaded(AdAdapter adapter, View view) {
            loaded.add(view);
            // Adding the view to the frame attaches it to the window and gives it a size, which
            // the viewability tests rely on.
            frame.addView(view, new FrameLayout.LayoutParams(320, 50));
        }

        @Override public void onBannerError(AdAdapter adapter, AdError error) {
            errors.add(error);
        }
    };

    @Before
    public void setUp() {
        backend.answer("/log", 200, "");
        // setup() resumes the Activity before the frame becomes its content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(activity);
        activity.setContentView(frame);
        // The window manager that would tell the window it is shown is not there under Robolectric.
        ReflectionHelpers.callInstanceMethod(frame.getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    private oa load(String markup, int minViewableMs) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // minViewableMs goes to gc as its last argument;
        // theImpressionWaitsForTheMinimumViewableTime shows its effect.
        params.put("definition", new gc(50, 100, minViewableMs));
        params.put("data", new JSONObject().put("client_token", "tok-1").put("markup", markup)
                .put("activation_script", "fbActivate()"));
        banner = new FacebookBannerAdapter();
        banner.loadAd(activity, new hh(), new ie(), listener, params);
        // With empty markup no WebView is created, so this field read returns null.
        java.lang.reflect.Field field = FacebookBannerAdapter.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (oa) field.get(banner);
    }

    private static void pageFinished(oa web) {
        // Calls onPageFinished as the WebView would, with the base URL the markup was loaded
        // under.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.facebook.com/");
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs what was posted up to then, which is how
        // the viewability delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The form fields of each event that reached the logging backend. */
    static List<Map<String, String>> events(FacebookBackend backend) {
        List<Map<String, String>> events = new ArrayList<>();
        for (RecordedRequest request : backend.to("/log")) {
            Map<String, String> fields = new HashMap<>();
            // clone() reads a copy of the body buffer, so every call of events can read each
            // request again.
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                String[] kv = pair.split("=", 2);
                // Limit 2 keeps any '=' inside a value; '+' becomes a space before Uri.decode, as
                // form encoding writes spaces.
                fields.put(kv[0], Uri.decode(kv[1].replace('+', ' ')));
            }
            events.add(fields);
        }
        return events;
    }

    /** Waits for the first event of that name to reach the logging backend. */
    static Map<String, String> waitForEvent(FacebookBackend backend, String name) throws Exception {
        FacebookBackend.waitFor(() -> count(backend, name) > 0);
        // Once count is above zero, findFirst takes the earliest matching event in request order.
        return events(backend).stream().filter(e -> name.equals(e.get("event"))).findFirst().get();
    }

    static long count(FacebookBackend backend, String name) {
        return events(backend).stream().filter(e -> name.equals(e.get("event"))).count();
    }

    @Test
    public void eachPlacementTypeGetsItsAdapter() {
        r factory = new r();
        // Looping over values() means every placement type must map to an adapter reporting that
        // same type.
        for (AdPlacementType type : AdPlacementType.values()) {
            assertEquals(type, factory.a(type).getPlacementType());
        }
        assertTrue(factory.a(AdPlacementType.BANNER) instanceof FacebookBannerAdapter);
        assertTrue(factory.a(AdPlacementType.NATIVE) instanceof v);
    }

    @Test
    public void loadsTheMarkupAndReportsLoadedOnceWhenThePageIsReady() throws Exception {
        oa web = load("<p>ad</p>", 0);

        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("https://www.facebook.com/", page.baseUrl);
        assertEquals("<p>ad</p>", page.data);
        assertEquals("text/html", page.mimeType);
        assertTrue("not loaded before the page is ready", loaded.isEmpty());

        pageFinished(web);
        // onPageFinished is called twice to show loaded is reported only once.
        pageFinished(web);
        assertEquals(1, loaded.size());
        assertSame(web, loaded.get(0));
        assertTrue(errors.isEmpty());
        assertEquals("tok-1", banner.getClientToken());
        assertEquals("tok-1", waitForEvent(backend, "load").get("token"));
    }

    @Test
    public void aPayloadWithoutMarkupReachesTheErrorCallback() throws Exception {
        // Empty markup stops the load before any WebView exists, so load returns null and only the
        // error callback runs.
        assertNull(load("", 0));

        assertEquals(2006, errors.get(0).getErrorCode());
        assertTrue(loaded.isEmpty());
        assertEquals("no_markup", waitForEvent(backend, "error").get("reason"));
    }

    @Test
    public void aPageThatFailsIsANetworkErrorAndNeverLoaded() throws Exception {
        oa web = load("<p>ad</p>", 0);
        // A main-frame error before onPageFinished turns the later finish into error 1000 instead
        // of a load.
        shadowOf(web).getWebViewClient().onReceivedError(web, request("https://www.facebook.com/", false), null);
        pageFinished(web);

        assertEquals(1000, errors.get(0).getErrorCode());
        assertTrue(loaded.isEmpty());
        assertEquals("1000", waitForEvent(backend, "error").get("code"));
    }

    @Test
    public void activatesOnceAndLogsTheImpressionWhenTheBannerIsSeen() throws Exception {
        oa web = load("<p>ad</p>", 0);
        pageFinished(web);
        // With minimum viewable time 0, 300 ms is enough for the checks to see the banner.
        idle(300);

        // Activation loads the script as a javascript: URL and resumes the WebView.
        assertEquals("javascript:fbActivate()", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).wasOnResumeCalled());
        Map<String, String> impression = waitForEvent(backend, "impression");
        assertEquals("tok-1", impression.get("token"));
        assertEquals("100", impression.get("visible_percent"));

        // Hiding pauses the WebView; after it shows again, the last URL stays about:blank, so
        // activation doesn't run twice and only one impression is logged.
        web.setVisibility(View.GONE);
        idle(300);
        assertTrue("paused while not seen", shadowOf(web).wasOnPauseCalled());
        web.loadUrl("about:blank");
        web.setVisibility(View.VISIBLE);
        idle(300);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, count(backend, "impression"));
    }

    @Test
    public void theImpressionWaitsForTheMinimumViewableTime() throws Exception {
        // With a 500 ms minimum, 300 ms of visibility triggers neither activation nor an
        // impression.
        oa web = load("<p>ad</p>", 500);
        pageFinished(web);
        idle(300);
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(0, count(backend, "impression"));

        // 400 ms more brings the total to 700, past 500, so activation and the impression follow.
        idle(400);
        assertEquals("javascript:fbActivate()", shadowOf(web).getLastLoadedUrl());
        waitForEvent(backend, "impression");
    }

    /** The main frame's GET of url, by a tap (gesture) or not. */
    private static WebResourceRequest request(String url, boolean gesture) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return gesture; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void aClickInThePageOpensItsLinkAndIsLoggedOnce() throws Exception {
        oa web = load("<p>ad</p>", 0);
        pageFinished(web);
        String[][] clicks = {{"https://example.com/shop", "https://example.com/shop"},
                {"fbad://open?link=" + Uri.encode("https://coffee.example/menu"), "https://coffee.example/menu"}};
        for (String[] click : clicks) {
            // True means the WebView doesn't navigate; the adapter starts an Activity instead.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(click[0], true)));
            assertEquals(click[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        assertEquals("https://example.com/shop", waitForEvent(backend, "click").get("url"));
        FacebookBackend.waitFor(() -> count(backend, "click") == 2);
        // The sleep gives a duplicate click log time to arrive before the count is checked.
        Thread.sleep(200);
        assertEquals("one click logged for each", 2, count(backend, "click"));
    }

    @Test
    public void activationRunsOnlyOnTheMainThreadOfALiveWebView() throws Exception {
        // Not attached: the WebView has no handler, so nothing runs, and the one try is used up.
        oa detached = new oa(activity, new java.lang.ref.WeakReference<>(null), 50);
        WebViewAdActivator activator = activator(detached);
        activator.activateWebView();
        frame.addView(detached);
        activator.activateWebView();
        idle(10);
        assertNull(shadowOf(detached).getLastLoadedUrl());

        // Destroyed after the post but before it runs: skipped.
        oa attached = new oa(activity, new java.lang.ref.WeakReference<>(null), 50);
        frame.addView(attached);
        activator(attached).activateWebView();
        attached.destroy();
        idle(10);
        assertNull(shadowOf(attached).getLastLoadedUrl());
    }

    private WebViewAdActivator activator(oa web) throws Exception {
        // A bare activator for a WebView made outside load, with listener callbacks that do
        // nothing.
        WebViewAdActivator activator = new WebViewAdActivator(activity, new hh(), web,
                web.getViewabilityChecker(), new AdComponent3.AdEventListener() {
                    @Override public void onBecameNotViewable() { }
                    @Override public void onBecameViewableImpression() { }
                });
        // The response holds only a token and an activation script; go() is the script whose
        // javascript: URL the tests check never loads.
        activator.setAdResponse(y.a(new JSONObject().put("client_token", "t").put("activation_script", "go()")));
        return activator;
    }
}
