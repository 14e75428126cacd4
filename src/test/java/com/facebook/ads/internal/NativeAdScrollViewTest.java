/*
 * Tests how NativeAdScrollView turns a loaded NativeAdsManager's ads into the pages of a
 * ViewPager. A page can come from a template of a given type, from an app-supplied AdViewProvider,
 * or from a template sized to a minimum height. Each test loads one text-only ad per title and
 * attaches the view to the activity, running the main looper so the pager creates its pages. It
 * then checks page counts, page heights, padding and margins, which titles the created pages show,
 * and the provider's create and destroy calls. A synthetic drag changes pages in the swipe test,
 * and the jump test sets the current item directly.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeAdScrollViewTest {
    @Rule
    public final FacebookBackend backend = new FacebookBackend();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A manager loaded from the backend with one ad per title. */
    private NativeAdsManager loaded(String... titles) throws Exception {
        // Gives /log a 200 answer with an empty body so the ads' logging succeeds.
        backend.answer("/log", 200, "");
        List<String> ads = new ArrayList<>();
        for (String title : titles) {
            // Each ad has only a title, a call to action and the token tok-<title>; no image is
            // served.
            ads.add("{\"client_token\":\"tok-" + title + "\",\"title\":\"" + title + "\",\"call_to_action\":\"Install\"}");
        }
        backend.answer("/ads", 200, "{\"ads\":[" + String.join(",", ads) + "]}");
        // The manager asks for as many ads as there are titles.
        NativeAdsManager manager = new NativeAdsManager(activity, "placement", titles.length);
        manager.loadAds();
        FacebookBackend.waitFor(manager::isLoaded);
        return manager;
    }

    /**
     * Running the main looper until idle lets the pager finish its layout and build its pages
     * before the test reads the ViewPager, which is the view's first child.
     */
    private ViewPager show(NativeAdScrollView view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewPager) view.getChildAt(0);
    }

    /**
     * The loop condition tests instanceof on every pass, so a view that is not a ViewGroup adds
     * only its own text and is never cast.
     */
    private static void titles(View view, Set<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            titles(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The ad titles that the pager's pages show. */
    private static Set<String> shown(ViewPager pager) {
        // A TreeSet keeps the result sorted, and retainAll drops texts such as "Install" and
        // "Sponsored", leaving only ad titles.
        Set<String> found = new TreeSet<>();
        titles(pager, found);
        found.retainAll(Set.of("A", "B", "C", "D"));
        return found;
    }

    private static void swipeLeft(ViewPager pager) {
        long start = SystemClock.uptimeMillis();
        // The drag runs leftward along the middle of the pager: down at x 300, eight moves of 30
        // px ten milliseconds apart, then up at x 60 after 90 ms, for 240 px in total.
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, 300 - 30 * i, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 90, MotionEvent.ACTION_UP, 60, y, 0));
        // The page settles as frames draw its scroll to the end.
        View parent = (View) pager.getParent();
        // ViewPager advances its settling scroll while it draws, so each of the three rounds runs
        // 500 ms of looper time and then draws the parent into a fresh bitmap.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            parent.draw(new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int dp(int dp) {
        return (int) (dp * ViewUtils.density);
    }

    @Test
    public void aLoadedManagersAdsArePagesOfTheTemplateThatASwipeTurns() throws Exception {
        // HEIGHT_300 with no attributes and four ads.
        NativeAdScrollView view = new NativeAdScrollView(activity, loaded("A", "B", "C", "D"), NativeAdView.Type.HEIGHT_300, null);
        ViewPager pager = show(view);

        assertEquals(4, pager.getAdapter().getCount());
        // The current page and those that show in or next to the padding are made, each a
        // NativeAdView template of the type.
        assertEquals(Set.of("A", "B", "C"), shown(pager));
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(pager.getChildAt(i) instanceof NativeAdLayout);
        }
        assertEquals(dp(300), pager.getHeight());

        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        // After one page turn D has been created as well.
        assertEquals(Set.of("A", "B", "C", "D"), shown(pager));

        // Without a loaded manager there are no ads to page through: no view is made.
        NativeAdsManager unloaded = new NativeAdsManager(activity, "placement", 3);
        // The constructor throws when the manager has not loaded, instead of making an empty
        // pager.
        assertThrows(IllegalStateException.class,
                () -> new NativeAdScrollView(activity, unloaded, NativeAdView.Type.HEIGHT_300, null));
    }

    /** Pages of the app's provider: page i is 40 + 100 i pixels high; what it was asked and told. */
    private static final class Provider implements NativeAdScrollView.AdViewProvider {
        /**
         * Records createView and destroyView in order as text, such as "create A 0" or "destroy A
         * A", so a test can compare the whole sequence.
         */
        final List<String> calls = new ArrayList<>();
        final Activity activity;

        Provider(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View createView(NativeAd ad, int position) {
            calls.add("create " + ad.getAdHeadline() + " " + position);
            View page = new View(activity);
            // Positions 0 to 3 give pages of 40, 140, 240 and 340 px.
            page.setMinimumHeight(40 + 100 * position);
            // The tag lets destroyView report which page it was given, next to the ad's headline.
            page.setTag(ad.getAdHeadline());
            return page;
        }

        @Override
        public void destroyView(NativeAd ad, View view) {
            calls.add("destroy " + ad.getAdHeadline() + " " + view.getTag());
        }
    }

    @Test
    public void theProvidersPagesTakeTheTallestOrTheMinimumHeightAndLeavingPagesAreDestroyed()
            throws Exception {
        NativeAdsManager manager = loaded("A", "B", "C", "D");
        float density = ViewUtils.density;
        // The density is static and shared, so the test saves it and restores it in finally, even
        // when an assertion fails.
        ViewUtils.density = 1.5f;
        try {
            Provider provider = new Provider(activity);
            // The arguments are the provider, a minimum height of 200 and a limit of 4 ads.
            NativeAdScrollView view = new NativeAdScrollView(activity, manager, provider, 200, null, null, 4);
            ViewPager pager = show(view);
            assertEquals(List.of("create A 0", "create B 1", "create C 2"), provider.calls);
            // Pages of 40 to 240 px stay under the 200 dp minimum: 300 px at density 1.5.
            assertEquals(300, pager.getHeight());

            // Jumping to the last page without smooth scrolling makes D, destroys A as it leaves
            // the range of kept pages, and leaves B and C in place.
            pager.setCurrentItem(3, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("create A 0", "create B 1", "create C 2", "create D 3", "destroy A A"), provider.calls);
            // Page D's 340 px exceeds the 300 px minimum, so the pager grows to fit it.
            assertEquals(340, pager.getHeight());
        } finally {
            ViewUtils.density = density;
        }
    }

    @Test
    public void theInsetPadsThePagesAndHalvesInWholeDpForTheMarginMaxAdsCapsAndSomeSourceOfPagesIsNeeded() throws Exception {
        NativeAdsManager manager = loaded("A", "B");
        // Neither provider nor type: a template sized to the page, at least the given height; at
        // most maxAds pages.
        NativeAdScrollView view = new NativeAdScrollView(activity, manager, null, 250, null, null, 1);
        ViewPager pager = show(view);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof NativeAdLayout);
        assertTrue(pager.getHeight() >= dp(250));
        // By default the pager's side padding is 20 dp and its page margin 10 dp.
        assertEquals(dp(20), pager.getPaddingLeft());
        assertEquals(dp(10), pager.getPageMargin());

        view.setInset(5);
        assertEquals(dp(5), pager.getPaddingRight());
        // The margin is half the inset in whole dp: half of 5 is 2.
        assertEquals(dp(2), pager.getPageMargin());
        view.setInset(0);
        // After setInset(0) the left padding is still the 5 dp set before.
        assertEquals(dp(5), pager.getPaddingLeft());

        assertThrows(IllegalArgumentException.class,
                () -> new NativeAdScrollView(activity, manager, null, 0, null, null, 2));
    }
}
