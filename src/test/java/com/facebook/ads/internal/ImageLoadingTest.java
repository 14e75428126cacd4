/*
 * Checks that images reach views through chained od calls under Robolectric's native graphics.
 * setUp builds a 64x48 PNG, red on its left half and blue on its right, and writes it to the app's
 * files directory. A MockWebServer serves the same bytes at /image.png and answers 404 for any
 * other path. Each test starts loads on plain views or on ob, qh and PageInfoView, then polls with
 * await until a listener result or a drawable appears. It then checks bitmap sizes, the server's
 * request count, blurred backgrounds and layout positions.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * The test's listener appends each boolean it receives here in arrival order. Tests compare
     * the list's size with a saved count to know when one more load has reported.
     */
    private final List<Boolean> heard = new ArrayList<>();
    /**
     * The method reference makes every boolean handed to this listener an entry in heard.
     */
    private final oe listener = heard::add;
    private byte[] png;
    private File file;

    @Before
    public void setUp() throws Exception {
        // 64x48: left half red, right half blue.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled red, then columns 32 to 63 are repainted blue, so the colours
        // meet exactly at the middle column. The blur check relies on that meeting line.
        image.eraseColor(Color.RED);
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setPixel(x, y, Color.BLUE);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so decoding these bytes gives back
        // exactly the same red and blue pixels.
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        png = bytes.toByteArray();
        file = new File(app.getFilesDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the exact path /image.png gets the PNG, so /missing.png in the failure test
                // gets a 404.
                return "/image.png".equals(request.getPath())
                        ? new MockResponse().setBody(new Buffer().write(png)) : new MockResponse().setResponseCode(404);
            }
        });
        // The server must be started before any test calls server.url.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls at most 500 times, sleeping 10 ms and then idling the main looper on each pass, so it
     * gives up after roughly five seconds. Results posted to the main looper only run when it is
     * idled, so the idle call is needed for done to ever become true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The cast fails if the drawable is not a BitmapDrawable, so a wrong drawable type also fails
     * the test. A null drawable casts to null and then throws on getBitmap.
     */
    private static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Joining width and height as "WxH" lets one assertion report both sides, such as 16x12.
     */
    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void loadsAUrlAtTheTargetSizeAndKeepsTheDownloadOnDisk() throws Exception {
        String url = server.url("/image.png").toString();
        ImageView view = new ImageView(app);
        // Each side is divided by four: 64/4 = 16 and 48/4 = 12, exactly the 16x12 that was asked
        // for.
        new od(view).a(16, 12).a(listener).a(url);
        await(() -> heard.size() == 1);
        assertTrue(heard.get(0));
        // Decoded at a quarter: the largest halving that still covers 16x12.
        assertEquals("16x12", size(bitmap(view.getDrawable())));

        ImageView again = new ImageView(app);
        // This second chain has no size call and uses a() instead of a listener, so it waits on
        // the drawable. It gets the full 64x48, and the count of 1 shows that no second request
        // reached the server.
        new od(again).a(16, 12).a().a(url);
        await(() -> again.getDrawable() != null);
        assertEquals("64x48", size(bitmap(again.getDrawable())));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFileGoesToTheBodyOverABlurredBackground() throws Exception {
        ob card = new ob(app);
        new od(card).a(listener).a(file.getPath());
        FrameLayout frame = new FrameLayout(app);
        new od(frame).a(listener).a("file://" + file.getPath());
        await(() -> heard.size() == 2);
        assertEquals("[true, true]", heard.toString());

        ImageView body = card.getBodyImageView();
        assertEquals("64x48", size(bitmap(body.getDrawable())));
        assertEquals(64, card.getImageWidth());
        for (Drawable background : new Drawable[] {((ImageView) card.getChildAt(0)).getBackground(), frame.getBackground()}) {
            // Scaled down by 16 and blurred with radius 12: red and blue mix on every pixel.
            Bitmap blurred = bitmap(background);
            // 64/16 = 4 and 48/16 = 3.
            assertEquals("4x3", size(blurred));
            // Columns 0 and 3 are the outermost and are pure red and pure blue before the blur. A
            // red-blue difference under 40 at both shows that the colours mixed across the whole
            // width.
            for (int x : new int[] {0, 3}) {
                int color = blurred.getPixel(x, 1);
                assertTrue(Integer.toHexString(color), Math.abs(Color.red(color) - Color.blue(color)) < 40);
            }
        }
        // The body is fitted and centred: 48 rows scale to the 100 px height.
        card.measure(0, 0);
        card.layout(0, 0, 200, 100);
        // Fitting 48 rows into 100 px scales by 100/48, which makes the body about 133 px wide. A
        // delta of 1 allows for rounding, and its centre must sit at 200/2.
        assertEquals(100, body.getBottom() - body.getTop(), 1);
        assertEquals(100, (body.getLeft() + body.getRight()) / 2);
        // Placed lower right in its parent, the body stays centred in the card itself.
        card.layout(30, 20, 230, 120);
        // Child bounds are relative to the card, so moving the card by (30, 20) must leave the
        // body's centre at (100, 50).
        assertEquals(100, (body.getLeft() + body.getRight()) / 2);
        assertEquals(50, (body.getTop() + body.getBottom()) / 2, 1);
    }

    @Test
    public void aCornerRadiusSetsTheTransformedImageUnlessTheTransformIsSkipped() throws Exception {
        ImageView transformed = new ImageView(app);
        new od(transformed, 12, 8).a(file.getPath());
        ImageView plain = new ImageView(app);
        // The same constructor arguments plus a(true) must leave the full-size 64x48 image, while
        // the other view gets 8x6.
        new od(plain, 12, 8).a(true).a(file.getPath());
        await(() -> transformed.getDrawable() != null && plain.getDrawable() != null);
        assertEquals("8x6", size(bitmap(transformed.getDrawable())));
        assertEquals("64x48", size(bitmap(plain.getDrawable())));
    }

    @Test
    public void everyFailureReachesTheListenerAsFalse() throws Exception {
        // An empty string must fail before a() returns: false is already in heard without any
        // await.
        new od(new ImageView(app)).a(listener).a("");
        assertEquals("[false]", heard.toString());

        // A 404, a file that is not there, and a server that is gone.
        String[] urls = {server.url("/missing.png").toString(), new File(app.getFilesDir(), "none.png").getPath(), server.url("/image.png").toString()};
        for (String url : urls) {
            // The server is shut down only just before the last URL. The first two cases run
            // against a live server, and the third URL was built while it was still up.
            if (url.equals(urls[2])) {
                server.shutdown();
            }
            ImageView view = new ImageView(app);
            // The size is taken before the load so that the wait and the check look only at this
            // load's entry.
            int before = heard.size();
            new od(view).a(listener).a(url);
            await(() -> heard.size() == before + 1);
            assertFalse(url, heard.get(before));
            // bitmap() would throw on a null drawable, so this requires a BitmapDrawable that
            // holds a null bitmap.
            assertNull(bitmap(view.getDrawable()));
        }
    }

    @Test
    public void qhAndPageInfoViewShowTheLoadedImage() throws Exception {
        qh frame = new qh(app);
        frame.a(file.getPath());
        PageInfoView page = new PageInfoView(app);
        page.setPageDetails(new PageDetails(file.getPath(), "Page", "Sponsored"));
        page.setTextColors(Color.WHITE, Color.GRAY);
        // The image is expected as the frame's first child, and the cover as the page view's first
        // child.
        ImageView framed = (ImageView) frame.getChildAt(0);
        on cover = (on) page.getChildAt(0);
        await(() -> framed.getDrawable() != null && cover.getDrawable() != null);
        assertEquals("64x48", size(bitmap(framed.getDrawable())));
        // Asked for at the cover's 32 px square: a half would be only 24 px high.
        assertEquals(PageInfoView.imageSize, cover.getLayoutParams().width);
        assertEquals("64x48", size(bitmap(cover.getDrawable())));

        LinearLayout texts = (LinearLayout) page.getChildAt(1);
        TextView title = (TextView) texts.getChildAt(0);
        TextView subtitle = (TextView) texts.getChildAt(1);
        assertEquals("Page", title.getText().toString());
        assertEquals("Sponsored", subtitle.getText().toString());
        // Of the two text colours, the second must end up on the subtitle.
        assertEquals(Color.GRAY, subtitle.getCurrentTextColor());
    }
}
