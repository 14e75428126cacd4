/*
 * Tests the ad reporting flow opened from a native ad's ad choices control and from the
 * full-screen ad's report controls: its steps, Back and Done, what it hides, and the ad_reporting
 * event it logs. A native ad is loaded from the fake backend's /ads answer and rendered in a
 * template, or an image ad's AudienceNetworkActivity is built from an intent. Tests find views by
 * class or by their shown text and click them; the flow's listener writes to heard, and
 * waitForEvent reads logged fields back from /log.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static com.facebook.ads.internal.InterstitialTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerAdTest.LaidOutWebView.class)
public class AdReportingTest {
    @Rule public final FacebookBackend backend = new FacebookBackend();
    /**
     * setup() takes the Activity to resumed, so it is on screen before any ad view is built.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** What a flow's listener (nj) heard. */
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback adds one line to heard, which the card test compares in order.
     */
    private final nj listener = new nj() {
        @Override public void a() { heard.add("shown"); }
        @Override public void a(boolean submitted) { heard.add("closed " + submitted); }
        @Override public void a(co response, cn.a state) { heard.add(state + " " + response.a()); }
    };

    @Before
    public void setUp() {
        backend.answer("/log", 200, "");
    }

    private NativeAd load() throws Exception {
        // One ad with a client token, title, call to action and ad choices URL; that URL is the
        // page a layout too small for a flow opens.
        backend.answer("/ads", 200, "{\"ads\":[{\"client_token\":\"tok-1\",\"title\":\"Shoes\","
                + "\"call_to_action\":\"Install\",\"ad_choices_url\":\"https://example.com/why\"}]}");
        NativeAdsManager manager = new NativeAdsManager(activity, "placement", 1);
        manager.loadAds();
        // Blocks until isLoaded returns true; only then is the ad taken from the manager.
        FacebookBackend.waitFor(manager::isLoaded);
        return manager.nextNativeAd();
    }

    /** The ad rendered in a template of that type, laid out 320 dp wide. */
    private NativeAdLayout rendered(NativeAdView.Type type) throws Exception {
        NativeAdLayout layout = (NativeAdLayout) NativeAdView.render(activity, load(), type, null);
        layOut(layout);
        return layout;
    }

    private static void layOut(View view) {
        FrameLayout container = new FrameLayout(view.getContext());
        container.addView(view);
        // The container is measured exactly 320 dp by 40 dp, turned into pixels with
        // ViewUtils.density; measure and layout both run so the ad's views get real sizes, which
        // the flow's minimum height and the too-small case read.
        container.measure(View.MeasureSpec.makeMeasureSpec((int) (320 * ViewUtils.density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (40 * ViewUtils.density), View.MeasureSpec.EXACTLY));
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
    }

    /** The ad choices control's click. */
    private static void adChoices(View root) {
        // The AdOptionsView's first child takes the click; performClick returns true only when a
        // click listener ran, so the assert also proves one is set.
        assertTrue(((ViewGroup) find(root, AdOptionsView.class)).getChildAt(0).performClick());
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, returning null
     * when none matches; a leaf that isn't a ViewGroup skips the loop.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the chip, row or button that shows the text. */
    static void click(View root, String text) {
        // Climbs from the label to the nearest ancestor with a click listener, since a chip, row
        // or button handles the click rather than its text; a text that isn't shown leaves view
        // null and throws.
        View view = text(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private void prefs(String key, String value) {
        // Writes into the shared preferences file whose name StorageKeys derives from FBAdPrefs
        // and the context, so the flow later finds these URLs there.
        activity.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", activity), 0).edit().putString(key, value).apply();
    }

    @Test
    public void adChoicesOfARenderedAdStartTheFlowWhichStepsThroughTheChoicesAndHidesTheAd() throws Exception {
        // With the HEIGHT_300 template the flow is an ns added to the ad's own layout.
        NativeAdLayout layout = rendered(NativeAdView.Type.HEIGHT_300);
        adChoices(layout);
        ns flow = find(layout, ns.class);
        assertSame(layout, flow.getParent());
        // The flow takes the ad's height as its minimum, so the ad's space keeps its size while
        // the flow shows.
        assertEquals(layout.getHeight(), flow.getMinimumHeight());
        assertEquals("Hide or report this ad", flow.g.getText().toString());
        click(flow, "Report ad");
        assertEquals("Why are you reporting this ad?", flow.g.getText().toString());
        assertTrue(text(flow, "Offensive").getParent() instanceof nn);
        assertTrue(text(flow, "Offensive").getParent().getParent() instanceof nt);
        click(flow, "Offensive");
        assertNotNull(text(flow, "Hateful"));
        // Back shows the earlier step again, and drops the choice that led away from it.
        click(flow, "Back");
        click(flow, "Misleading or a scam");

        // Misleading or a scam ends the flow at once, with no further step.
        assertEquals("Ad reported", flow.g.getText().toString());
        assertEquals("no way back from the end", View.GONE, flow.f.getVisibility());
        assertSame(layout, flow.getParent());
        // Hiding is done by visibility, not removal: the flow is the only visible child and every
        // other child of the layout is GONE.
        for (int i = 0; i < layout.getChildCount(); i++) {
            assertEquals(layout.getChildAt(i) == flow ? View.VISIBLE : View.GONE, layout.getChildAt(i).getVisibility());
        }
        // choices holds only misleading, because Back dropped Offensive, and finished is true
        // because the flow reached its end.
        Map<String, String> saved = waitForEvent(backend, "ad_reporting");
        assertEquals("tok-1", saved.get("token"));
        assertEquals("report", saved.get("state"));
        assertEquals("misleading", saved.get("choices"));
        assertEquals("true", saved.get("finished"));
    }

    @Test
    public void backFromTheFirstStepReturnsToTheAdAndOnlyWhatTheUserDidIsSaved() throws Exception {
        // Both URLs are stored before the ad renders, so the two link rows open them.
        prefs("adnw_why_this_ad_url", "https://example.com/about");
        prefs("adnw_ad_preferences_url", "https://example.com/prefs");
        NativeAdLayout layout = rendered(NativeAdView.Type.HEIGHT_300);
        int children = layout.getChildCount();
        adChoices(layout);
        click(find(layout, ns.class), "Back");
        // Back from the first step removes the flow, so the child count returns to what it was and
        // the ad shows again.
        assertEquals(children, layout.getChildCount());
        assertNull(find(layout, ns.class));
        assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());

        // Back to the first step starts the choices over; what the user asked for stays.
        adChoices(layout);
        ns flow = find(layout, ns.class);
        click(flow, "Hide ad");
        assertEquals("Why don't you want to see this ad?", flow.g.getText().toString());
        click(flow, "Back");
        click(flow, "Why am I seeing this ad?");
        assertSame(layout, flow.getParent());
        click(flow, "Ad preferences");
        assertNull(flow.getParent());
        // getNextStartedActivity hands back the latest start first, so the preferences page,
        // opened last, comes out before the why-this-ad page.
        assertEquals("https://example.com/prefs", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("https://example.com/about", shadowOf(activity).getNextStartedActivity().getDataString());
        Map<String, String> saved = waitForEvent(backend, "ad_reporting");
        assertEquals("none", saved.get("state"));
        assertEquals("", saved.get("choices"));
        // Hide then Back left no choice, so state is none and choices empty; finished is false
        // since no end step was reached, while both page visits are recorded.
        assertEquals(Arrays.asList("false", "true", "true"),
                Arrays.asList(saved.get("finished"), saved.get("why_this_ad"), saved.get("preferences")));
        assertEquals("the flow closed untouched saved nothing", 1, count(backend, "ad_reporting"));
    }

    @Test
    public void aMediumLayoutGetsTheChipFlowAndOneTooSmallForAFlowOpensTheAdChoicesPage() throws Exception {
        // With HEIGHT_100 the flow is an np, and a choice's label sits directly in an nn.
        NativeAdLayout medium = rendered(NativeAdView.Type.HEIGHT_100);
        adChoices(medium);
        np flow = find(medium, np.class);
        click(flow, "Hide ad");
        assertTrue(text(flow, "I keep seeing it").getParent() instanceof nn);
        click(flow, "I keep seeing it");
        assertNotNull(text(flow, "Ad hidden"));
        assertEquals("hide", waitForEvent(backend, "ad_reporting").get("state"));

        // A bare layout holding only the options view, laid out 40 dp high: the click adds no
        // child and opens the ad's ad_choices_url instead.
        NativeAdLayout small = new NativeAdLayout(activity);
        small.addView(new AdOptionsView(activity, load(), small));
        layOut(small);
        adChoices(small);
        assertEquals(1, small.getChildCount());
        assertEquals("https://example.com/why", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** An image ad's Activity, on screen. */
    private ActivityController<AudienceNetworkActivity> fullscreen() throws Exception {
        // markup_url points at the fake backend's /page.html, and buildAdData packs the payload
        // with token tok-7 into the extra the Activity reads.
        JSONObject payload = new JSONObject().put("title", "Big sale").put("markup_url", backend.url("/page.html"))
                .put("page", new JSONObject().put("name", "Shop"));
        Intent intent = new Intent(activity, AudienceNetworkActivity.class)
                .putExtra("viewType", AdPayload.PayloadType.IMAGE).putExtra("uniqueId", "u-1")
                .putExtra("ad_data_bundle", AdDelegate.buildAdData(activity, null, "tok-7", payload));
        return Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
    }

    private static ViewGroup root(Activity activity) {
        // The flow is added as the last child of the parent of the ms view, so that parent is root
        // and the newest flow is its last child.
        return (ViewGroup) find(activity.getWindow().getDecorView(), ms.class).getParent();
    }

    @Test
    public void theToolbarsReportButtonStartsTheFlowOverTheScreenAndItsDoneClosesTheAd() throws Exception {
        AudienceNetworkActivity activity = fullscreen().get();
        click(find(activity.getWindow().getDecorView(), mn.class), "Report");
        ViewGroup root = root(activity);
        // Taking the last child relies on the flow being added after everything else in root.
        no flow = (no) root.getChildAt(root.getChildCount() - 1);
        click(flow, "Hide ad");
        assertTrue("a step's choices are rows", text(flow, "Not relevant to me").getParent().getParent() instanceof nq);
        click(flow, "Not relevant to me");
        assertEquals("Ad hidden", flow.g.getText().toString());
        assertFalse(activity.isFinishing());
        click(flow, "Done");
        // For a single ad, Done at the end of the flow finishes the Activity.
        assertTrue(activity.isFinishing());
        Map<String, String> saved = waitForEvent(backend, "ad_reporting");
        assertEquals("tok-7", saved.get("token"));
        assertEquals("irrelevant", saved.get("choices"));
    }

    @Test
    public void theAdInfoRowShowsItsTextsAndIconsAndItsReportIconStartsTheFlow() throws Exception {
        ActivityController<AudienceNetworkActivity> controller = fullscreen();
        AudienceNetworkActivity activity = controller.get();
        // The row is built by hand and only its own views are checked; it is never added to the
        // Activity's layout.
        ou row = new ou(activity, "tok-7", ar.a.a, activity);
        row.a("Big sale", true, 16, Color.WHITE);
        row.b("Sponsored", false, 12, Color.WHITE);
        row.c("Shop", false, 12, Color.WHITE);
        row.d("All week", false, 12, Color.WHITE);
        row.a(true);
        row.setAdReportingFlowListener(listener);
        for (String shown : new String[] {"Big sale", "Sponsored", "All week"}) {
            assertEquals(shown, View.VISIBLE, text(row, shown).getVisibility());
        }
        // After row.a(true), the text set through c stays GONE while the other three texts show.
        assertEquals("one ad: no subtitle", View.GONE, text(row, "Shop").getVisibility());
        ViewGroup texts = (ViewGroup) text(row, "Shop").getParent();
        // The last child of the texts' parent holds the two icons, and the test later clicks that
        // group itself.
        ViewGroup infoAndReport = (ViewGroup) texts.getChildAt(texts.getChildCount() - 1);
        assertEquals(2, infoAndReport.getChildCount());
        assertNotNull(((ImageView) infoAndReport.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) infoAndReport.getChildAt(1)).getDrawable());

        // A card of several ads: Done closes the flow and the screen stays.
        ViewGroup root = root(activity);
        // Opening the flow through the Activity with true and the listener puts it as root's last
        // child.
        activity.a("tok-7", true, listener);
        no card = (no) root.getChildAt(root.getChildCount() - 1);
        click(card, "Hide ad");
        click(card, "Something else");
        click(card, "Done");
        assertNull(card.getParent());
        assertFalse(activity.isFinishing());
        // Three calls in order: shown, then the state and response for Something else, then closed
        // true after Done.
        assertEquals(Arrays.asList("shown", "b unknown", "closed true"), heard);

        heard.clear();
        // Clicking the icon group opens a fresh flow, and the listener set on the row hears shown.
        infoAndReport.performClick();
        no flow = (no) root.getChildAt(root.getChildCount() - 1);
        assertEquals(Arrays.asList("shown"), heard);
        click(flow, "Report ad");
        // Leaving the Activity saves the flow as it is.
        controller.pause();
        // Pausing the Activity logs the unfinished flow as a second ad_reporting event, and the
        // last event logged is that one.
        FacebookBackend.waitFor(() -> count(backend, "ad_reporting") == 2);
        Map<String, String> saved = BannerAdTest.events(backend).get(BannerAdTest.events(backend).size() - 1);
        assertEquals(Arrays.asList("report", "false"), Arrays.asList(saved.get("state"), saved.get("finished")));
    }
}
