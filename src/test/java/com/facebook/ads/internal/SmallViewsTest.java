/*
 * Robolectric tests with native graphics that measure, lay out and draw small custom views, then
 * check measured sizes, layout rules and single pixel colours. draw renders at an exact size on a
 * fresh transparent bitmap, and measure returns the measured size as text. Each check is therefore
 * a plain equality on a colour or on a WxH string.
 */
package com.facebook.ads.internal;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lays the view out at the size and draws it on a clear bitmap. */
    private static Bitmap draw(View view, int width, int height) {
        // Exact specs force the given size whatever the view would ask for, and a new bitmap
        // starts fully transparent, so any pixel the view leaves unpainted reads as
        // Color.TRANSPARENT.
        view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static String measure(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void onRoundsItsCornersOrTheWholeCircle() {
        on image = new on(app);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.setRadius(10);
        // Pixel (1,1) is about 12.7 px from the corner arc's centre at (10,10), beyond the 10 px
        // radius.
        Bitmap rounded = draw(image, 40, 40);
        assertEquals(Color.TRANSPARENT, rounded.getPixel(1, 1));
        // Inside the 10 px corner arc.
        assertEquals(Color.RED, rounded.getPixel(4, 4));
        // (39,20) sits mid-edge, away from every corner, so it keeps the fill.
        assertEquals(Color.RED, rounded.getPixel(39, 20));

        image.setFullCircleCorners(true);
        Bitmap circle = draw(image, 40, 40);
        // On 40 by 40 the circle has radius 20 about (20,20); (4,4) lies about 22.6 px from that
        // centre, outside it.
        assertEquals(Color.TRANSPARENT, circle.getPixel(4, 4));
        assertEquals(Color.RED, circle.getPixel(20, 20));
    }

    @Test
    public void ooClipsItsChildrenToRoundedCorners() {
        oo frame = new oo(app);
        View child = new View(app);
        child.setBackgroundColor(Color.BLUE);
        frame.addView(child, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bitmap drawn = draw(frame, 40, 40);
        // The default radius is 4 px.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(0, 0));
        // (4,4) is the centre of the 4 px arc and so lies inside it, while (0,0) lies about 5.7 px
        // away, outside it.
        assertEquals(Color.BLUE, drawn.getPixel(4, 4));
        assertEquals(Color.BLUE, drawn.getPixel(20, 39));
    }

    @Test
    public void squareViewsTakeTheExactSideAndApplyTheScaleTypeWhenMeasured() {
        for (ImageView square : new ImageView[] {new SquareImageView(app), new SquareScaleTypeImageView(app)}) {
            square.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The scale type just set does not show until the view is measured; CENTER_CROP
            // appears only after measure.
            assertEquals(ImageView.ScaleType.FIT_CENTER, square.getScaleType());
            // An exact 150 by 400 gives a square on the smaller side, 150.
            assertEquals("150x150", measure(square, makeMeasureSpec(150, EXACTLY), makeMeasureSpec(400, EXACTLY)));
            assertEquals(ImageView.ScaleType.CENTER_CROP, square.getScaleType());
            // An unbounded side does not shrink the square; a bounded one does.
            assertEquals("120x120", measure(square, makeMeasureSpec(120, EXACTLY), makeMeasureSpec(0, UNSPECIFIED)));
            // AT_MOST 100 against an exact 80 gives 80, and an exact 60 against AT_MOST 200 gives
            // 60.
            assertEquals("80x80", measure(square, makeMeasureSpec(100, AT_MOST), makeMeasureSpec(80, EXACTLY)));
            assertEquals("60x60", measure(square, makeMeasureSpec(60, EXACTLY), makeMeasureSpec(200, AT_MOST)));
        }
    }

    @Test
    public void mpHoldsASquareCroppedImageOnAHalfWhiteCard() {
        mp card = new mp(app);
        ImageView image = card.getImageCardView();
        assertSame(image, card.getAdContentsView());
        assertTrue(image instanceof SquareImageView);
        assertSame(kr.n, image.getTag());
        // At the default mdpi density a dp is one pixel, so 200 minus 2 leaves 198 for each side
        // of the square.
        draw(card, 200, 300);
        // One density-pixel of padding on each side; the image is as wide as that leaves.
        assertEquals(198, image.getWidth());
        assertEquals(198, image.getHeight());
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
        // Alpha 0x80 over full white.
        assertEquals(0x80FFFFFF, ((ColorDrawable) image.getBackground()).getColor());
    }

    @Test
    public void closeIconViewDrawsARoundCrossPinnedTopRight() {
        CloseIconView close = new CloseIconView(app, 30, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) close.getLayoutParams();
        assertEquals(30, params.width);
        // Rules set at ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT pin the view to its RelativeLayout
        // parent's top-right corner.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        Bitmap icon = draw(close, 30, 30);
        assertEquals(Color.TRANSPARENT, icon.getPixel(1, 1));
        // (15,15) is the centre of the 30 px icon, where the two arms cross.
        assertEquals(Color.WHITE, icon.getPixel(15, 15));
        // Between the arms of the cross: the dark, partly see-through fill.
        int fill = icon.getPixel(15, 8);
        // A tolerance of 2 on each channel allows for antialiasing and blending.
        assertEquals(0xB3, Color.alpha(fill), 2);
        assertEquals(0x44, Color.red(fill), 2);

        Bitmap hidden = draw(new CloseIconView(app, 30, false), 30, 30);
        // With false, nothing is painted at the centre.
        assertEquals(Color.TRANSPARENT, hidden.getPixel(15, 15));

        // Drawn in its window, whose canvas is the whole window's: the cross is still at its centre.
        RelativeLayout window = new RelativeLayout(app);
        window.addView(new CloseIconView(app, 30, true));
        // Pinned top-right in a 100 px window, the icon spans x 70 to 100, so its centre is
        // (85,15).
        assertEquals(Color.WHITE, draw(window, 100, 100).getPixel(85, 15));
    }

    @Test
    public void roundedLabelViewShowsBoldBlackTextOnAWhiteRoundedCard() {
        RoundedLabelView label = new RoundedLabelView(app, "Ad");
        TextView text = (TextView) label.getChildAt(0);
        assertEquals("Ad", text.getText().toString());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        Bitmap drawn = draw(label, 100, 40);
        // The corners are rounded by 10 dp.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(1, 1));
        // (2,20) sits mid-height on the left edge, clear of the rounded corners.
        assertEquals(Color.WHITE, drawn.getPixel(2, 20));
    }

    @Test
    public void nvShowsAThinTrackAndAProgressOfAtLeastFive() {
        nv bar = new nv(app, null, android.R.attr.progressBarStyleHorizontal);
        bar.setProgress(2);
        assertEquals(5, bar.getProgress());
        bar.setProgress(100);
        assertEquals(0, bar.getProgress());
        bar.setProgress(40);
        assertEquals(40, bar.getProgress());
        // Progress 40 of the default maximum of 100 fills x 0 to 40 of the 100 px bar, so x 10 is
        // filled and x 80 is not.
        Bitmap drawn = draw(bar, 100, 10);
        assertEquals(Color.rgb(88, 144, 255), drawn.getPixel(10, 5));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(80, 5));
        // The light track runs the whole width along the top two rows.
        assertEquals(26, Color.alpha(drawn.getPixel(80, 1)));
    }
}
