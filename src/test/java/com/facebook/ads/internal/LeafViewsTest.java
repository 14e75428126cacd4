/*
 * Draws single small views off screen with Robolectric's native graphics and checks both pixels
 * and layout. The views are the os countdown ring with its label, the op star row, the nn chip in
 * plain and selected states, and the nq row with and without a subtitle. Each test goes through
 * draw, which paints over black, so a black pixel means nothing was drawn there. Spacing and
 * padding are compared in pixels computed from ViewUtils.density.
 */
package com.facebook.ads.internal;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.view.component.CircularProgressView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeafViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Measures the view with the specs, lays it out at its measured size and draws it on black. */
    private static Bitmap draw(View view, int widthSpec, int heightSpec) {
        // Layout must follow measure so that getWidth and getHeight are set. Without it both would
        // be 0, and createBitmap throws for a zero size.
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        view.draw(canvas);
        return bitmap;
    }

    private static int exactly(int size) {
        return makeMeasureSpec(size, EXACTLY);
    }

    /**
     * Reads the pixel under the centre of a direct child. This works because draw lays the parent
     * out at (0, 0), so the child's bounds equal bitmap coordinates.
     */
    private static int centerPixel(Bitmap bitmap, View child) {
        return bitmap.getPixel((child.getLeft() + child.getRight()) / 2, (child.getTop() + child.getBottom()) / 2);
    }

    @Test
    public void countdownRingAnimatesToItsProgressBesideItsLabel() {
        os countdown = new os(app);
        countdown.setText("5");
        countdown.setProgress(50);
        CircularProgressView ring = (CircularProgressView) countdown.getChildAt(0);
        TextView label = (TextView) countdown.getChildAt(1);
        Bitmap before = draw(countdown, exactly(300), exactly(80));
        // The ring's stroke on the right (the first half of the arc) and on the left (only track).
        int rightX = ring.getRight() - ring.getPaddingRight() - 2;
        int leftX = ring.getLeft() + ring.getPaddingLeft() + 1;
        int middleY = (ring.getTop() + ring.getBottom()) / 2;
        // The track is white at alpha 77 over black.
        int track = before.getPixel(leftX, middleY);
        // White at alpha 77 over black gives a red value near 255 * 77 / 255 = 77, and the delta
        // of 3 allows for blending rounding.
        assertEquals(77, Color.red(track), 3);
        // Before any time passes, the right side still shows only track, so the progress starts
        // from nothing and animates.
        assertEquals(track, before.getPixel(rightX, middleY));

        // One second of main-looper time lets the animation finish. At 50 the right point turns
        // fully white, while the left point stays track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap after = draw(countdown, exactly(300), exactly(80));
        assertEquals(Color.WHITE, after.getPixel(rightX, middleY));
        assertEquals(track, after.getPixel(leftX, middleY));
        assertEquals(ring.getWidth(), ring.getHeight());

        // The label stands right of the ring, white, and its text is drawn.
        assertEquals("5", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertTrue(label.getLeft() >= ring.getRight() && label.getWidth() > 0);
        // Counts non-black pixels inside the label's box. More than 5 shows that glyphs were
        // drawn, not just an empty view.
        int lit = 0;
        for (int x = label.getLeft(); x < label.getRight(); x++) {
            for (int y = label.getTop(); y < label.getBottom(); y++) {
                lit += after.getPixel(x, y) != Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(lit > 5);
    }

    @Test
    public void starRowFillsWholeAndPartStarsFromTheLeft() {
        // The first colour is the track of every star, the second fills them.
        op stars = new op(app, 20, 5, Color.GRAY, Color.YELLOW);
        stars.setRating(2.5f);
        Bitmap drawn = draw(stars, exactly(200), exactly(20));
        // The third star is child 2, and a rating of 2.5 covers half of it.
        View first = stars.getChildAt(0);
        View half = stars.getChildAt(2);
        // Items are spaced by 4 dp.
        assertEquals(first.getRight() + (int) (4 * ViewUtils.density), stars.getChildAt(1).getLeft());
        assertEquals(Color.YELLOW, centerPixel(drawn, first));
        // A point 5 px into the third star is filled and one 15 px in is not, so the fill stops
        // between the two, from the left.
        assertEquals(Color.YELLOW, drawn.getPixel(half.getLeft() + 5, 10));
        assertEquals(Color.GRAY, drawn.getPixel(half.getLeft() + 15, 10));
        // The fifth star is entirely past 2.5, so only its track colour shows.
        assertEquals(Color.GRAY, centerPixel(drawn, stars.getChildAt(4)));
        // Outside the star's shape nothing is drawn.
        assertEquals(Color.BLACK, drawn.getPixel(first.getLeft(), 0));
    }

    @Test
    public void chipShowsIconAndLabelAndRecoloursWhenSelected() {
        nn chip = new nn(app);
        chip.a("Spam", lk.f);
        ImageView icon = (ImageView) chip.getChildAt(0);
        TextView label = (TextView) chip.getChildAt(1);
        // Unspecified specs on both axes let the chip take its own content size.
        int spec = makeMeasureSpec(0, UNSPECIFIED);
        Bitmap plain = draw(chip, spec, spec);
        assertEquals("Spam", label.getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(icon.getRight(), label.getLeft());
        assertEquals((int) (12 * ViewUtils.density), label.getPaddingLeft());
        // The name top is kept, but the value is an x at the middle of the chip's width; with y =
        // 2 it samples the background near the top edge.
        int top = chip.getWidth() / 2;
        assertEquals(0xFFEBEDF0, plain.getPixel(top, 2));
        assertEquals(0xFF606770, centerPixel(plain, icon));
        assertEquals(0xFF606770, label.getCurrentTextColor());

        // After a(), both the background and the icon and label colours must change.
        chip.a();
        Bitmap selected = draw(chip, spec, spec);
        assertEquals(0xFF3578E5, selected.getPixel(top, 2));
        assertEquals(Color.WHITE, centerPixel(selected, icon));
        assertEquals(Color.WHITE, label.getCurrentTextColor());

        // A null icon must hide the icon view and drop the label's left padding to 0.
        chip.a("Other", null);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(0, label.getPaddingLeft());
    }

    @Test
    public void rowShowsIconTitleAndOptionalSubtitle() {
        nq row = new nq(app);
        row.a(lk.i, "Hide ad", "See fewer ads like this");
        ImageView icon = (ImageView) row.getChildAt(0);
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        // The width is exactly 300, and the height is unspecified so the row sizes itself to its
        // texts.
        Bitmap drawn = draw(row, exactly(300), makeMeasureSpec(0, UNSPECIFIED));
        assertEquals(0xFF606770, centerPixel(drawn, icon));
        assertEquals("Hide ad", ((TextView) texts.getChildAt(0)).getText().toString());
        TextView subtitle = (TextView) texts.getChildAt(1);
        assertEquals("See fewer ads like this", subtitle.getText().toString());
        // The subtitle must sit below the title and have a height, so it is laid out and not
        // collapsed.
        assertTrue(subtitle.getTop() >= texts.getChildAt(0).getBottom() && subtitle.getHeight() > 0);
        assertEquals(icon.getRight(), texts.getLeft());
        assertEquals((int) (16 * ViewUtils.density), texts.getPaddingLeft());
        assertEquals((int) (8 * ViewUtils.density), row.getPaddingTop());

        nq single = new nq(app);
        // With a null subtitle only the title remains, and the top padding becomes 14.5 dp instead
        // of 8 dp.
        single.a(lk.f, "Report ad", null);
        draw(single, exactly(300), makeMeasureSpec(0, UNSPECIFIED));
        assertEquals(1, ((LinearLayout) single.getChildAt(1)).getChildCount());
        assertEquals((int) (14.5 * ViewUtils.density), single.getPaddingTop());
    }
}
