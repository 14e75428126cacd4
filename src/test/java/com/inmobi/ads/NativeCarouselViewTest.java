package com.inmobi.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.safedk.android.internal.DexBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeCarouselViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The first page sits at the start, the last at the end, the others in the middle. */
    private static final NativeScrollableContainer.GravityProvider GRAVITY =
            position -> position == 0 ? Gravity.START : position == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;

    /**
     * The SDK switch is turned back on after every test, so the next test starts with it on.
     */
    @After
    public void enableInMobi() {
        DexBridge.setSDKEnabled("com.inmobi", true);
    }

    /** A carousel 400x200 in an activity's window, where the pager fills itself. */
    private NativeCarouselView carousel(View... pages) {
        NativeCarouselView carousel = new NativeCarouselView(context);
        // Pages 160 wide (dp, at the test screen's density of 1).
        carousel.setContent(new NativeViewSource(new NativeElement(160, 200)), new CarouselPagerAdapter(pages), 0,
                Gravity.START, GRAVITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(carousel, new ViewGroup.LayoutParams(400, 200));
        layout(carousel);
        return carousel;
    }

    private static void layout(View view) {
        // Posted work on the main looper runs first, so the layout below sees what the activity
        // set up.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact 400x200 specs, matching the layout params the carousel was given in the activity.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
    }

    /** Taps the carousel at x, lays it out again and gives the pager's left edge. */
    private static int tap(NativeCarouselView carousel, float x) {
        // A down and an up at the same x, 50 ms apart, make a tap rather than a drag.
        carousel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 100, 0));
        layout(carousel);
        // Child 0 is the pager, so its left edge shows where the gravity put it.
        return carousel.getChildAt(0).getLeft();
    }

    @Test
    public void tappingAPeekingNeighbourPagesToItAndTheGravityFollows() {
        View[] pages = {new View(context), new View(context), new View(context)};
        NativeCarouselView carousel = carousel(pages);
        ViewPager pager = (ViewPager) carousel.getChildAt(0);
        // The pager is 160 wide at the start, after the margin of 20; its pages lie 16 apart.
        assertEquals(3, pager.getChildCount());
        assertEquals("20 160", pager.getLeft() + " " + pager.getWidth());
        assertEquals("0 176 352 160", pages[0].getLeft() + " " + pages[1].getLeft() + " " + pages[2].getLeft()
                + " " + pages[1].getWidth());
        // The next page peeks in from 196 to 356: a tap near its left edge moves to it, centred.
        assertEquals(120, tap(carousel, 210));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) pager.getLayoutParams()).gravity);
        // From the middle, the right neighbour peeks in from 296, the left one up to 104.
        assertEquals(220, tap(carousel, 300));
        assertEquals(2, pager.getCurrentItem());
        // With the pager at 220, page 1 lies at 220 - 176 = 44 up to 204, so 190 falls on it.
        assertEquals(120, tap(carousel, 190));
        assertEquals(1, pager.getCurrentItem());
        // Back in the middle, page 0 spans -56 to 104; going to it brings back the start margin of
        // 20.
        assertEquals(20, tap(carousel, 50));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withInMobiSwitchedOffTheViewTakesNoContent() {
        // Switched off before the carousel is built, so setContent already sees it off.
        DexBridge.setSDKEnabled("com.inmobi", false);
        NativeCarouselView carousel = carousel(new View(context));
        assertEquals(0, carousel.getChildCount());
        // Even with exact 400x200 specs the view measures to nothing.
        assertEquals("0x0", carousel.getMeasuredWidth() + "x" + carousel.getMeasuredHeight());
    }
}
