package com.facebook.ads.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics makes draw() really render. The qualifiers fix a 320 x 470 dp portrait screen at
 * mdpi, where 1 dp is 1 px, so the sizes asserted below are plain px.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-port-mdpi")
public class PagedRecyclerViewTest {
    /**
     * setup() takes the activity through create, start and resume, so it can take a content view
     * at once.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** What the listener was told: "page/state". */
    private final List<String> told = new ArrayList<>();

    /** n pages, each asking to be 100 px wide and as high as the carousel. */
    private static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;

        Pages(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View page = new View(parent.getContext());
            // The page asks for 100 px. The tests expect the carousel to override that on a phone
            // (137 px) and to keep it on a tablet.
            page.setLayoutParams(new RecyclerView.LayoutParams(100, MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Builds a carousel of n pages, sends each listener call into told, and settles it so pages
     * are laid out before any assert.
     */
    private PagedRecyclerView show(int pages) {
        PagedRecyclerView view = new PagedRecyclerView(activity);
        view.setAdapter(new Pages(pages));
        view.setOnPageChangedListener((position, state) -> told.add(position + "/" + state));
        // WRAP_CONTENT leaves the height to the view itself, which is what the tests measure.
        activity.setContentView(view, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        settle(view);
        return view;
    }

    /** Frames run and draw until scrolling has settled. */
    private static void settle(View view) {
        // Bitmap.createBitmap throws on a zero width or height, so this is only usable once the
        // root has been laid out.
        View root = view.getRootView();
        for (int frame = 0; frame < 3; frame++) {
            // Each round lets 500 ms of posted work and animation run, then draws the whole
            // window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // A last idle runs whatever the final draw posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger from x {@code from} to x {@code to} across the middle of the view, then lifted. */
    private static void swipe(RecyclerView view, int from, int to) {
        // All events share one down time and are spaced 10 ms apart, so the finger lifts at +90
        // ms.
        long start = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Step i is at from + (to - from) * i / 8. For 300 to 60 that is 270, 240, ... 60, 30
            // px per step.
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 8f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 90, MotionEvent.ACTION_UP, to, y, 0));
        settle(view);
    }

    private static View page(RecyclerView view, int position) {
        // This is null when the position is not laid out, so a later getLeft() fails with a
        // NullPointerException rather than a wrong number.
        return view.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aSwipeSnapsToThePagesItsDistanceCoversAndTellsTheListener() {
        // 320 px wide: 1.91:1 is 168 px high, and two pages and a third of one fit at 137 px each.
        PagedRecyclerView view = show(5);
        assertEquals(137, view.getHeight());
        assertEquals(137, page(view, 0).getWidth());
        assertEquals(0, page(view, 0).getLeft());

        // 240 px is one page and 240 / 137 more: page 2 stands centred, (320 - 137) / 2 from the start.
        swipe(view, 300, 60);
        assertEquals(2, view.getCurrentPosition());
        // Only the page it ends on is told, once, after the swipe. The pages passed on the way are
        // not.
        assertEquals(List.of("2/0"), told);
        // 183 / 2 is 91.5, which comes out as 91.
        assertEquals(91, page(view, 2).getLeft());
    }

    @Test
    public void swipesStopAtTheEndsShortOnesSnapBackAndOnlyAChangeIsTold() {
        PagedRecyclerView view = show(5);
        swipe(view, 300, 60);
        // Pages left between two, as a drag within the 10 px threshold leaves them, come back to
        // page 2 when the finger lifts.
        view.scrollBy(40, 0);
        // This 5 px drag stays under the threshold, so only the snap back on lift moves the pages.
        swipe(view, 150, 145);
        assertEquals(91, page(view, 2).getLeft());
        // 280 px back is 3 pages, but there are only 2 before page 2.
        swipe(view, 20, 300);
        assertEquals(0, view.getCurrentPosition());
        // From page 0, 300 px is one page and 300 / 137 more, so page 3. The next swipe would
        // reach page 6 and stops at the last, page 4.
        swipe(view, 310, 10);
        swipe(view, 310, 10);
        assertEquals(4, view.getCurrentPosition());
        assertEquals(List.of("2/0", "0/0", "3/0", "4/0"), told);

        // Setting the page it is on tells nothing; another is taken at once, centred.
        view.setCurrentPosition(4);
        view.setCurrentPosition(1);
        settle(view);
        assertEquals(List.of("2/0", "0/0", "3/0", "4/0", "1/0"), told);
        assertEquals(91, page(view, 1).getLeft());

        // Another adapter starts at its first page; the first one, set again, is back on page 1.
        RecyclerView.Adapter<?> first = view.getAdapter();
        view.setAdapter(new Pages(3));
        settle(view);
        // Page 0 sits flush at the start, as on first show, not centred.
        assertEquals(0, page(view, 0).getLeft());
        view.setAdapter(first);
        settle(view);
        assertEquals(91, page(view, 1).getLeft());
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h900dp-port-hdpi")
    public void onATabletPagesTakeAFixedHeightAndASwipeTurnsOne() {
        // ViewUtils.density and LayoutConstants.maxWidth are statics shared by every test, so they
        // are saved here and put back in finally.
        float density = ViewUtils.density;
        int maxWidth = LayoutConstants.maxWidth;
        // hdpi gives a density of 1.5.
        ViewUtils.density = activity.getResources().getDisplayMetrics().density;
        try {
            PagedRecyclerView view = new PagedRecyclerView(activity);
            // The 10 px top and bottom padding counts in the measured height.
            view.setPadding(0, 10, 0, 10);
            view.setAdapter(new Pages(12));
            activity.setContentView(view, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            settle(view);
            // 300 dp at 1.5 px a dp, and the padding.
            assertEquals(470, view.getHeight());
            // The pages keep their own width, and any swipe past the threshold turns one page.
            assertEquals(100, page(view, 0).getWidth());
            // 800 px would span eight 100 px pages.
            swipe(view, 850, 50);
            assertEquals(1, view.getCurrentPosition());
            // Page 1 sits at the start, not centred as on a phone.
            assertEquals(0, page(view, 1).getLeft());

            // The height stays within the widest a page grows.
            LayoutConstants.maxWidth = 200;
            // Measures again, so the new maxWidth is read.
            view.requestLayout();
            settle(view);
            // 200 px plus 20 px of padding: the 450 px page height is held to maxWidth.
            assertEquals(220, view.getHeight());
        } finally {
            ViewUtils.density = density;
            LayoutConstants.maxWidth = maxWidth;
        }
    }

    @Test
    public void aSnapViewTakesOnlyALinearLayoutAndWithoutAnAdapterStaysOnItsPage() {
        SnapRecyclerView view = new SnapRecyclerView(activity);
        LinearLayoutManager linear = new LinearLayoutManager(activity);
        view.setLayoutManager(linear);
        assertThrows(IllegalArgumentException.class,
                () -> view.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)));
        // The rejected manager leaves the linear one in place.
        assertSame(linear, view.getLayoutManager());
        // With no adapter set, asking for page 3 leaves the position at 0.
        view.scrollToPage(3, false);
        assertEquals(0, view.getCurrentPosition());
    }
}
