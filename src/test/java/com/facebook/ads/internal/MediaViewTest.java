package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaViewTest {
    @Rule
    public final FacebookBackend backend = new FacebookBackend();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String image(String path, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        backend.answer(path, new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
        return "{\"url\":\"" + backend.url(path) + "\",\"width\":" + width + ",\"height\":" + height + "}";
    }

    private List<NativeAd> load(String... ads) throws InterruptedException {
        backend.answer("/ads", 200, "{\"ads\":[" + String.join(",", ads) + "]}");
        NativeAdsManager manager = new NativeAdsManager(activity, "placement", ads.length);
        manager.loadAds();
        FacebookBackend.waitFor(manager::isLoaded);
        List<NativeAd> loaded = new ArrayList<>();
        for (String ignored : ads) loaded.add(manager.nextNativeAd());
        return loaded;
    }

    private static NativeAd ad(String json) throws Exception {
        v adapter = new v();
        adapter.a(new JSONObject(json));
        return new NativeAd(null, new ht(null, adapter, null, ht.getDefaultSettings()));
    }

    private static boolean shows(ImageView view) {
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0;
    }

    @Test
    public void mediaViewShowsARegisteredAdsImageOrCarouselKeepsOutsideChildrenOutAndReleasesIt() throws Exception {
        List<NativeAd> ads = load("{\"title\":\"Image\",\"image\":" + image("/main.png", 40, 30) + "}",
                "{\"title\":\"Carousel\",\"children\":[{\"image\":" + image("/card1.png", 20, 20)
                        + "},{\"image\":" + image("/card2.png", 24, 24) + "}]}");
        FrameLayout adView = new FrameLayout(activity);
        MediaView mediaView = new MediaView(activity);
        adView.addView(mediaView);
        activity.setContentView(adView);
        assertTrue(mediaView.getMediaViewApi() instanceof ej);
        assertEquals(0, mediaView.getChildCount());

        ads.get(0).registerViewForInteraction(adView, mediaView);
        ImageView image = (ImageView) mediaView.getAdContentsView();
        assertSame(mediaView, image.getParent());
        FacebookBackend.waitFor(() -> shows(image));
        assertEquals(40, mediaView.getMediaWidth());
        assertEquals(30, mediaView.getMediaHeight());
        mediaView.addView(new View(activity));
        mediaView.addView(new View(activity), new ViewGroup.LayoutParams(1, 1));
        assertEquals(1, mediaView.getChildCount());

        // Another ad's media takes the place of the first's.
        ads.get(1).registerViewForInteraction(adView, mediaView);
        assertEquals(1, mediaView.getChildCount());
        ViewGroup row = (ViewGroup) ((ViewGroup) mediaView.getAdContentsView()).getChildAt(0);
        assertEquals(2, row.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView card = ((mp) row.getChildAt(i)).getImageCardView();
            FacebookBackend.waitFor(() -> shows(card));
        }
        assertEquals(20, mediaView.getMediaWidth());

        mediaView.destroy();
        assertEquals(0, mediaView.getChildCount());
        assertNull(mediaView.getAdContentsView());
        assertEquals(0, mediaView.getMediaHeight());
    }

    @Test
    public void anAdsCreativeTypeGivesVideoFirstThenCarouselThenImage() throws Exception {
        String image = "\"image\":{\"url\":\"https://cdn/a.png\",\"width\":5,\"height\":5}";
        String cards = "\"children\":[{\"title\":\"card\"}]";
        assertEquals(NativeAd.AdCreativeType.VIDEO,
                ad("{\"video_url\":\"https://cdn/a.mp4\"," + cards + "," + image + "}").getAdCreativeType());
        assertEquals(NativeAd.AdCreativeType.CAROUSEL, ad("{" + cards + "," + image + "}").getAdCreativeType());
        assertEquals(NativeAd.AdCreativeType.IMAGE,
                ad("{\"video_url\":\"\",\"children\":[]," + image + "}").getAdCreativeType());
        assertEquals(NativeAd.AdCreativeType.UNKNOWN,
                ad("{\"image\":{\"url\":\"\",\"width\":5,\"height\":5}}").getAdCreativeType());

        // Nothing to show: the media view stays empty, and still keeps outside children out.
        MediaView mediaView = new MediaView(activity);
        ad("{\"title\":\"none\"}").registerViewForInteraction(new FrameLayout(activity), mediaView);
        mediaView.addView(new View(activity));
        assertEquals(0, mediaView.getChildCount());
        assertEquals(0, mediaView.getMediaWidth());
    }

    @Test
    public void iconViewsGetTheAdsIconNotItsMedia() throws Exception {
        NativeAd nativeAd = load("{\"title\":\"Icon\",\"icon\":" + image("/icon.png", 12, 10)
                + ",\"image\":" + image("/big.png", 60, 50) + "}").get(0);
        em api = new em(nativeAd, nativeAd.getInternalNativeAd());
        MediaView mediaView = new MediaView(activity);
        MediaView iconView = new MediaView(activity);
        api.a(new FrameLayout(activity), mediaView, iconView);
        assertEquals(60, mediaView.getMediaWidth());
        assertEquals(12, iconView.getMediaWidth());
        ImageView icon = (ImageView) iconView.getAdContentsView();
        FacebookBackend.waitFor(() -> shows(icon));
        assertEquals(12, icon.getDrawable().getIntrinsicWidth());

        ImageView plainIcon = new ImageView(activity);
        api.a(new FrameLayout(activity), mediaView, plainIcon);
        FacebookBackend.waitFor(() -> shows(plainIcon));
    }
}
