/*
 * Checks ImageAdView with an ImageCreativeController for a creative served by the stub backend.
 * The show helper builds the ad, puts the view in a started Activity, records the ready, shown and
 * finished events and calls load. It is static and takes the backend and event list as arguments,
 * so the failure test can start a second backend. The first test serves a real PNG after a delay
 * to check the loader, the decoded image, a finish after refresh and a tap that opens the ad's
 * link. The second test serves a body that is not an image and then a 404, and each finishes the
 * ad and hides the view.
 */
package io.voodoo.ads.sdk.ui.views.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import io.voodoo.ads.sdk.R;
import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.service.cache.SdkConfig;
import io.voodoo.ads.sdk.service.controller.creative.ImageCreativeController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding, so a file that is no image fails to decode
public class ImageAdViewTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();
    private final List<String> events = new ArrayList<>();

    /** An ImageAdView in an Activity for the creative the backend serves at /c/img, started. */
    static ImageAdView show(VoodooBackend backend, MockResponse creative, List<String> events) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The creative path gets the given response. Log posts are answered so that error reports
        // can be read back.
        backend.start(app).answer("/c/img", creative).answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        Ad ad = new Ad("c1", null, new Ad.Asset(backend.server.url("/c/img").toString(), "https://example.com/app"),
                new Ad.Video(new Ad.Duration(0)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tracking map is null, so only the asset URL and its click link are exercised.
        ImageAdView view = new ImageAdView(activity, new ImageCreativeController(ad));
        view.setEventListener(new AdView.EventListener() {
            public void onAdReady(Ad.Asset asset) { events.add("ready"); }
            public void onAdShown(Ad.Asset asset) { events.add("shown"); }
            public void onAdFinished(Ad.Asset asset) { events.add("finished"); }
        });
        activity.setContentView(view);
        // load starts the download. The loader stays visible until the image arrives.
        view.load();
        return view;
    }

    @Test
    public void showsTheDownloadedImageAndOpensItsLinkOnTap() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 6 bitmap compressed to PNG gives real image bytes. The width of 8 is checked
        // after decoding.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockResponse creative = new MockResponse().setBody(new Buffer().write(png.toByteArray()))
                .setHeadersDelay(1, TimeUnit.SECONDS);
        ImageAdView view = show(backend, creative, events);
        View loader = view.findViewById(R.id.va__loader);
        assertEquals(View.VISIBLE, loader.getVisibility());

        VoodooBackend.waitFor(() -> !events.isEmpty());
        // Only shown fires: the image flow does not call onAdReady.
        assertEquals(List.of("shown"), events);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(8, ((ImageView) view.findViewById(R.id.va__imageView)).getDrawable().getIntrinsicWidth());
        view.refresh();
        view.complete();
        assertEquals(List.of("shown", "finished"), events); // once shown, the ad doesn't load again, but finishes

        // The tap starts an activity for the asset's second URL, the click link.
        view.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://example.com/app", opened.getDataString());
    }

    @Test
    public void anImageThatCannotBeShownIsReportedAndFinishesTheAd() throws Exception {
        ImageAdView view = show(backend, new MockResponse().setBody("not an image"), events);
        // Waits for the IMAGE_ERROR report, so the decode failure has been handled before the
        // events are checked.
        backend.waitForLog("IMAGE_ERROR");
        assertEquals(List.of("finished"), events);
        assertEquals(View.GONE, view.getVisibility());

        // A failed download finishes the ad too, once.
        ImageAdView missing = show(new VoodooBackend(), new MockResponse().setResponseCode(404), events);
        VoodooBackend.waitFor(() -> events.size() == 2);
        // refresh after a failed download must not fire another finish, so the list stays at two
        // entries.
        missing.refresh();
        assertEquals(List.of("finished", "finished"), events);
        assertEquals(View.GONE, missing.getVisibility());
    }
}
