/*
 * Robolectric tests with native graphics that check how native ads render, lay out and handle
 * clicks, using PNG images and ad JSON served by the mock backend rule. Each test loads an ad
 * through a NativeAdsManager, builds a template, banner row or registered view, and lays it out in
 * a 320 dp wide container. The test then asserts sizes, texts, visibility and click results, and
 * reads back the click and impression events that the backend records. The helpers all, one and
 * text walk the whole view tree, so a view is found wherever it sits in the hierarchy.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeAdRenderTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own backend and
     * its own activity.
     */
    @Rule
    public final FacebookBackend backend = new FacebookBackend();
    /**
     * The activity has gone through the setup lifecycle, so setContentView attaches views to a
     * live window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() {
        // Gives /log a 200 answer with an empty body, so that the logging the ads do during a test
        // succeeds.
        backend.answer("/log", 200, "");
    }

    /**
     * Encodes a solid blue width by height bitmap as PNG, serves it at path and returns a JSON
     * object for it. For example, image("/icon.png", 16, 16) gives the backend URL of /icon.png
     * with width 16 and height 16. The object has no trailing comma, so the caller splices it in
     * as a value.
     */
    private String image(String path, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        backend.answer(path, new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
        return "{\"url\":\"" + backend.url(path) + "\",\"width\":" + width + ",\"height\":" + height + "}";
    }

    /** An ad from the backend: texts, icon, a 200x100 image, and what more gives. */
    private NativeAd load(String more) throws Exception {
        // Whatever is passed as more is appended after the image object inside the ad's JSON, so
        // it must start with a comma, and "" adds nothing. A key in more may repeat an earlier
        // one, as call_to_action does in the second test, which expects the later value to win.
        backend.answer("/ads", 200, "{\"ads\":[{\"client_token\":\"tok-1\",\"title\":\"Shoes\",\"body\":\"Body of Shoes\","
                + "\"call_to_action\":\"Install\",\"advertiser\":\"Maker\",\"link_description\":\"Free shipping\","
                + "\"icon\":" + image("/icon.png", 16, 16) + ",\"image\":" + image("/main.png", 200, 100) + more + "}]}");
        // Asks for a single ad, then polls until the manager has loaded and returns that ad.
        NativeAdsManager manager = new NativeAdsManager(activity, "placement", 1);
        manager.loadAds();
        FacebookBackend.waitFor(manager::isLoaded);
        return manager.nextNativeAd();
    }

    /**
     * Checks the root itself and then recurses into each child in order, collecting every match
     * rather than stopping at the first.
     */
    private static List<View> all(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    /**
     * Requires exactly one view of the type, so the helper fails both when there is none and when
     * there are duplicates.
     */
    private static <T extends View> T one(View root, Class<T> type) {
        List<View> found = all(root, type::isInstance);
        assertEquals(1, found.size());
        return type.cast(found.get(0));
    }

    /**
     * Matches the whole text exactly, and the assertion message is that text, so a failure names
     * the string that was expected.
     */
    private static TextView text(View root, String text) {
        List<View> found = all(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertEquals(text, 1, found.size());
        return (TextView) found.get(0);
    }

    /**
     * The conversion truncates toward zero; at a density of 1.5, dp(23) is 34 pixels, not 35.
     */
    private static int dp(int dp) {
        return (int) (dp * ViewUtils.density);
    }

    /** Measures and lays out the view in a 320 dp wide container of that height (0: as high as it asks). */
    private static void layOut(View view, int heightDp) {
        // The view is detached first because addView throws if the view already has a parent, and
        // tests lay out the same view more than once.
        ViewUtils.removeFromParent(view);
        FrameLayout container = new FrameLayout(view.getContext());
        container.addView(view);
        // The width is exactly 320 dp. A heightDp of 0 measures the height as UNSPECIFIED, so the
        // view takes the height it asks for; any other value forces that height.
        container.measure(View.MeasureSpec.makeMeasureSpec(dp(320), View.MeasureSpec.EXACTLY), heightDp == 0
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(dp(heightDp), View.MeasureSpec.EXACTLY));
        // Laying out at the measured size gives valid getWidth, getHeight and getBottom values for
        // the assertions.
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
    }

    /**
     * A ColorDrawable reports an intrinsic width of -1, so a view holding only a plain colour does
     * not count as showing a loaded bitmap.
     */
    private static boolean shows(ImageView view) {
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0;
    }

    @Test
    public void aTemplateOfATypeShowsTheAdAtTheTypesHeightStyledByTheAttributes() throws Exception {
        NativeAd ad = load(",\"click_uri\":\"fbad://open?link=https%3A%2F%2Fexample.com%2Fshoes\"");
        NativeAdViewAttributes attributes = new NativeAdViewAttributes();
        attributes.getInternalAttributes().setTitleColor(Color.RED);
        attributes.getInternalAttributes().setPrimaryColor(Color.YELLOW);

        View view = NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_300, attributes);
        // A height of 0 lets the template pick its own height, which is then expected to equal the
        // 300 dp of its type.
        layOut(view, 0);

        assertTrue(view instanceof NativeAdLayout);
        assertEquals(dp(300), view.getHeight());
        assertEquals(Color.YELLOW, ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(Color.RED, text(view, "Shoes").getCurrentTextColor());
        text(view, "Body of Shoes");
        text(view, "Sponsored");
        TextView callToAction = text(view, "Install");
        assertEquals(View.VISIBLE, one(view, AdOptionsView.class).getVisibility());
        MediaView media = one(view, MediaView.class);
        assertEquals(dp(180), media.getHeight());
        // Images download in the background, so the test polls until both image views hold a
        // drawable with a real size.
        FacebookBackend.waitFor(() -> shows((ImageView) media.getAdContentsView()));
        FacebookBackend.waitFor(() -> shows(one(view, on.class)));

        // The template's call to action takes the ad's click until the layout is destroyed.
        assertTrue(callToAction.performClick());
        // getNextStartedActivity also removes the intent from the shadow's queue, so later checks
        // only see activities started after this point.
        assertEquals("https://example.com/shoes", shadowOf(activity).getNextStartedActivity().getDataString());
        ((NativeAdLayout) view).destroy();
        // After destroy, performClick returns false, which means no click listener remains on the
        // call to action.
        assertFalse(callToAction.performClick());
    }

    @Test
    public void eachTypeStacksItsOwnRowsAndTheAdaptiveSwitchSendsEveryTypeToNativeAdLayout4() throws Exception {
        // This call_to_action repeats the one in load, and the label checked below is "Learn
        // more".
        NativeAd ad = load(",\"call_to_action\":\"Learn more\"");
        View tallest = NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_400, null);
        layOut(tallest, 0);
        assertEquals(dp(400), tallest.getHeight());
        text(tallest, "Maker");
        // The tallest type adds a 110 dp row above the 180 dp media.
        assertEquals(dp(110), one(tallest, or.class).getHeight());
        assertEquals(dp(180), one(tallest, MediaView.class).getHeight());

        View smallest = NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_100, null);
        // The 100 dp type has no media view at all.
        assertTrue(all(smallest, v -> v instanceof MediaView).isEmpty());
        assertEquals(1, all(smallest, v -> v instanceof ok).size());
        layOut(smallest, 0);
        TextView label = text(smallest, "Learn more");
        // The label fits when its measured text width is no more than the button's width minus its
        // total left and right padding, that is, when it is not truncated.
        assertTrue("the whole label fits its button", label.getPaint().measureText("Learn more")
                <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());

        // apply updates the in-memory preferences at once, so the next render reads the adaptive
        // flag as true.
        activity.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", activity), 0).edit()
                .putBoolean("adnw_native_template_adaptive", true).apply();
        View adaptive = NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_100, null);
        assertEquals(1, all(adaptive, v -> v instanceof NativeAdLayout4).size());
        // The height here is read from the layout params without laying the view out; it is still
        // the type's 100 dp.
        assertEquals(dp(100), adaptive.getLayoutParams().height);
    }

    @Test
    public void anAutoSizedTemplateShowsHeaderMediaAndTextsAndLessAsItsHeightShrinks() throws Exception {
        // No type is given, so the view is sized by the height of its container.
        View view = NativeAdView.render(activity, load(""), null);
        layOut(view, 600);
        AdHeaderView header = one(view, AdHeaderView.class);
        assertSame(header, one(view, on.class).getParent());
        assertSame(header, text(view, "Maker").getParent().getParent());
        text(header, "Sponsored");
        one(header, AdOptionsView.class);
        TextView link = text(view, "Free shipping");
        TextView body = text(view, "Body of Shoes");
        MediaView media = one(view, MediaView.class);
        assertEquals(View.VISIBLE, link.getVisibility());
        // The media keep the image's 2:1 shape; the call to action sits at the bottom.
        assertEquals(media.getWidth() / 2, media.getHeight(), 1);
        assertEquals(view.getHeight() - dp(12), text(view, "Install").getBottom());
        assertEquals(View.VISIBLE, text(view, "Shoes").getVisibility());

        // Each smaller height removes one more part: 300 dp hides the link description, 200 dp the
        // body, and 150 dp the media.
        layOut(view, 300);
        assertEquals(View.GONE, link.getVisibility());
        assertEquals(View.VISIBLE, body.getVisibility());
        layOut(view, 200);
        assertEquals(View.GONE, body.getVisibility());
        assertEquals(View.VISIBLE, media.getVisibility());
        layOut(view, 150);
        assertEquals(View.GONE, media.getVisibility());

        // Placed lower in its parent, the layout still pins the call to action to its own bottom.
        view.setPadding(0, dp(10), 0, 0);
        // Laying out at 600 dp again after the shrinking checks the bottom against the inner
        // NativeAdLayout4's own height, not the outer view's, which is now offset by the 10 dp top
        // padding.
        layOut(view, 600);
        assertEquals(one(view, NativeAdLayout4.class).getHeight() - dp(12), text(view, "Install").getBottom());
    }

    @Test
    public void aNativeBannerLaysOutItsRoundIconDetailsAndCallToActionByItsLayoutType() throws Exception {
        // The banner wraps the internal ad of a loaded NativeAd, so it shares that ad's title,
        // texts and icon.
        NativeBannerAd banner = new NativeBannerAd(activity, load("").getInternalNativeAd());
        MediaView icon = new MediaView(activity);
        qk row = new qk(activity, banner, new NativeAdStyle(), hz.e, icon, new AdOptionsView(activity, banner, null));
        // With hz.e in a 50 dp slot the row is horizontal and the icon's parent is 42 dp wide;
        // further down, hz.b in a 120 dp slot gives a vertical row, a 54 dp parent, and the body
        // text.
        layOut(row, 50);

        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        assertTrue(icon.getParent() instanceof oo);
        assertEquals(dp(42), ((View) icon.getParent()).getWidth());
        qj details = one(row, qj.class);
        text(details, "Maker");
        text(details, "Sponsored");
        one(details, AdOptionsView.class);
        // The body text must not appear anywhere among the details in this layout.
        assertTrue(all(details, v -> v instanceof TextView && "Body of Shoes".contentEquals(((TextView) v).getText())).isEmpty());
        TextView callToAction = text(row, "Install");
        assertSame(row, callToAction.getParent());
        // The interaction views are the icon and then the call to action, in that order and
        // nothing else.
        assertEquals(List.of(icon, callToAction), row.getViewsForInteraction());

        MediaView bigIcon = new MediaView(activity);
        qk tall = new qk(activity, banner, new NativeAdStyle(), hz.b, bigIcon, new AdOptionsView(activity, banner, null));
        layOut(tall, 120);
        assertEquals(LinearLayout.VERTICAL, tall.getOrientation());
        assertEquals(dp(54), ((View) bigIcon.getParent()).getWidth());
        text(tall, "Body of Shoes");
    }

    @Test
    public void aRegisteredNativeBannerRowShowsItsIconAndItsButtonOpensTheAdsLink() throws Exception {
        NativeBannerAd banner = new NativeBannerAd(activity,
                load(",\"click_uri\":\"fbad://open?link=https%3A%2F%2Fexample.com%2Fshoes\"").getInternalNativeAd());
        MediaView icon = new MediaView(activity);
        NativeAdLayout layout = new NativeAdLayout(activity);
        // This AdOptionsView is given the layout that holds the row, and the layout becomes the
        // activity's content so the row is attached to a window.
        qk row = new qk(activity, banner, new NativeAdStyle(), hz.e, icon, new AdOptionsView(activity, banner, layout));
        layout.addView(row);
        activity.setContentView(layout);

        banner.registerViewForInteraction(row, icon, row.getViewsForInteraction());
        // The icon's content view may still be null right after registration, so the check for
        // null comes before the cast.
        FacebookBackend.waitFor(() -> icon.getAdContentsView() != null && shows((ImageView) icon.getAdContentsView()));
        assertTrue(text(row, "Install").performClick());
        assertEquals("https://example.com/shoes", shadowOf(activity).getNextStartedActivity().getDataString());
        // Both events carry the client_token of the served ad.
        assertEquals("tok-1", waitForEvent(backend, "click").get("token"));
        assertEquals("tok-1", waitForEvent(backend, "impression").get("token"));
    }

    @Test
    public void registeredViewsTakeTheAdsClicksAndTheWindowItsImpressionUntilUnregistered() throws Exception {
        NativeAd ad = load(",\"click_uri\":\"fbad://open?link=https%3A%2F%2Fexample.com%2Fshoes\"");
        FrameLayout adView = new FrameLayout(activity);
        TextView title = new TextView(activity);
        TextView callToAction = new TextView(activity);
        adView.addView(title);
        adView.addView(callToAction);
        MediaView mediaView = new MediaView(activity);
        ImageView icon = new ImageView(activity);

        ad.registerViewForInteraction(adView, mediaView, icon, List.of(callToAction));
        // Registration alone logs no impression; only attaching the view to the activity's window
        // does.
        assertEquals(0, count(backend, "impression"));
        activity.setContentView(adView);
        assertEquals("tok-1", waitForEvent(backend, "impression").get("token"));
        FacebookBackend.waitFor(() -> shows(icon));
        // The media width is the 200 taken from the main image's JSON.
        assertEquals(200, mediaView.getMediaWidth());

        // Only the views in the list passed to registerViewForInteraction take the ad's click, so
        // the title does not.
        assertFalse(title.performClick());
        assertTrue(callToAction.performClick());
        assertEquals("https://example.com/shoes", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("tok-1", waitForEvent(backend, "click").get("token"));

        ad.unregisterView();
        assertFalse(callToAction.performClick());
        // Null means no activity was started, since the earlier intent was already taken from the
        // queue.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Through the binder, the whole view takes the clicks; showing it again logs no second impression.
        activity.setContentView(new View(activity));
        new NativeAdViewBinder(ad.getInternalNativeAd()).registerView(adView, mediaView);
        activity.setContentView(adView);
        assertTrue(adView.performClick());
        assertEquals("https://example.com/shoes", shadowOf(activity).getNextStartedActivity().getDataString());
        // The binder's click is the second click logged, but the impression count stays at one for
        // the same ad.
        FacebookBackend.waitFor(() -> count(backend, "click") == 2);
        assertEquals(1, count(backend, "impression"));
    }

    @Test
    public void adOptionsShowItsIconsAtTheGivenSizeAndColourAndItsClickOpensTheAdChoicesPage() throws Exception {
        NativeAd ad = load(",\"ad_choices_url\":\"https://example.com/why\"");
        AdOptionsView options = new AdOptionsView(activity, ad, new NativeAdLayout(activity));
        options.setIconSizeDp(30);
        options.setIconColor(Color.GREEN);
        // The test expects the first child to be a row of exactly two icons.
        LinearLayout row = (LinearLayout) options.getChildAt(0);
        assertEquals(2, row.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView icon = (ImageView) row.getChildAt(i);
            assertEquals(dp(30), icon.getLayoutParams().width);
            // Each icon is tinted with a SRC_ATOP colour filter of the given colour.
            assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
            assertTrue(shows(icon));
        }
        // No icon is smaller than 23 dp.
        options.setIconSizeDp(10);
        // A request of 10 dp is raised to the 23 dp floor.
        assertEquals(dp(23), row.getChildAt(0).getLayoutParams().height);

        assertTrue(row.performClick());
        assertEquals("https://example.com/why", shadowOf(activity).getNextStartedActivity().getDataString());

        // An ad that shows no ad options hides the row, which takes no click.
        NativeAd plain = load(",\"ad_options\":false");
        // The constructor accepts a null layout here.
        LinearLayout hidden = (LinearLayout) new AdOptionsView(activity, plain, null).getChildAt(0);
        assertEquals(View.GONE, hidden.getVisibility());
        assertFalse(hidden.performClick());
    }

    @Test
    public void aNativeAdLayoutKeepsBetweenItsMinimumAndMaximumWidth() {
        NativeAdLayout layout = new NativeAdLayout(activity);
        // The container asks for exactly 320 dp, yet the maximum width caps the layout at 200 dp
        // while the forced 100 dp height passes through.
        layout.setMaxWidth(dp(200));
        layOut(layout, 100);
        assertEquals(dp(200), layout.getMeasuredWidth());
        assertEquals(dp(100), layout.getMeasuredHeight());

        layout.setMaxWidth(0);
        // A minimum of 400 dp pushes the width past the 320 dp container.
        layout.setMinWidth(dp(400));
        layOut(layout, 100);
        assertEquals(dp(400), layout.getMeasuredWidth());
    }
}
