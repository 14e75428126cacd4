/*
 * Checks how MediaView shows an ad's media: an image, a carousel of cards, or video played either
 * by the view's own renderer or by an app's MediaViewVideoRenderer. It also covers icons through
 * em and the release of media on destroy. Ads come from load, which serves an /ads response
 * through the backend rule and takes the ads from a NativeAdsManager, or from ad, which builds a
 * NativeAd directly from JSON with no network. image and video register a PNG or a generated MP4
 * on the backend and return the JSON fragment that points at it. player reaches the qo behind a
 * renderer to read playback state, and await and run come from VideoMedia.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.VideoMedia.await;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.MediaViewVideoRendererWithBackgroundPlayback;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.VideoStartReason;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
    /**
     * The controller is kept as a field so that the background playback test can pause the
     * Activity. setup() takes it through to resumed.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();

    /** A renderer that writes down each callback. */
    static final class Heard extends MediaViewVideoRenderer {
        /**
         * Callback names are kept in order, so a test can compare the whole sequence with one
         * list.
         */
        final List<String> events = new ArrayList<>();

        Heard(Context context) {
            super(context);
        }

        /**
         * Once a renderer is attached through setVideoRenderer, attaching another di must throw
         * IllegalStateException.
         */
        void attachAgain() {
            attach(new di());
        }

        @Override public void onPrepared() { events.add("prepared"); }
        @Override public void onPlayed() { events.add("played"); }
        @Override public void onPaused() { events.add("paused"); }
        @Override public void onCompleted() { events.add("completed"); }
        @Override public void onSeek() { events.add("seek"); }
        @Override public void onSeekEngaged() { events.add("engaged"); }
        @Override public void onSeekDisengaged() { events.add("disengaged"); }
        @Override public void onVolumeChanged() { events.add("volume"); }
        @Override public void onError() { events.add("error"); }
    }

    private String video(String path, String autoplay) {
        // The assertions expect a 1500 ms duration and a 64x48 size from this clip, matching the
        // first three arguments to mp4.
        backend.answer(path, new MockResponse().setBody(new Buffer().write(VideoMedia.mp4(1500, 64, 48, true))));
        // autoplay goes into the JSON as a string, such as "on" or "off".
        return "{\"title\":\"Video\",\"video_url\":\"" + backend.url(path) + "\",\"autoplay\":\"" + autoplay + "\"}";
    }

    private static qo player(MediaViewVideoRenderer renderer) {
        return (qo) renderer.getMediaViewVideoRendererApi().g();
    }

    private String image(String path, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        backend.answer(path, new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
        // The width and height in the JSON are what getMediaWidth and getMediaHeight report, such
        // as 40 and 30 for /main.png.
        return "{\"url\":\"" + backend.url(path) + "\",\"width\":" + width + ",\"height\":" + height + "}";
    }

    private List<NativeAd> load(String... ads) throws InterruptedException {
        // All the fragments are joined into one ads array, the manager is asked for ads.length
        // ads, and nextNativeAd is called that many times.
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
        // Builds the ad from a v filled straight from the JSON and wrapped in an ht with default
        // settings, so no request is made.
        adapter.a(new JSONObject(json));
        return new NativeAd(null, new ht(null, adapter, null, ht.getDefaultSettings()));
    }

    private static boolean shows(ImageView view) {
        // A positive intrinsic width rules out both a missing drawable and an empty one.
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0;
    }

    @Test
    public void mediaViewShowsARegisteredAdsImageOrCarouselKeepsOutsideChildrenOutAndReleasesIt() throws Exception {
        List<NativeAd> ads = load("{\"title\":\"Image\",\"image\":" + image("/main.png", 40, 30) + "}",
                "{\"title\":\"Carousel\",\"children\":[{\"image\":" + image("/card1.png", 20, 20)
                        + "},{\"image\":" + image("/card2.png", 24, 24) + "},{\"image\":" + image("/card3.png", 24, 24) + "}]}");
        FrameLayout adView = new FrameLayout(activity);
        MediaView mediaView = new MediaView(activity);
        adView.addView(mediaView);
        activity.setContentView(adView);
        // Before any ad is registered, the view's API is an ej and the view has no children.
        assertTrue(mediaView.getMediaViewApi() instanceof ej);
        assertEquals(0, mediaView.getChildCount());

        ads.get(0).registerViewForInteraction(adView, mediaView);
        ImageView image = (ImageView) mediaView.getAdContentsView();
        assertSame(mediaView, image.getParent());
        FacebookBackend.waitFor(() -> shows(image));
        assertEquals(40, mediaView.getMediaWidth());
        assertEquals(30, mediaView.getMediaHeight());
        // Both addView overloads are ignored while the ad's content is the only child, so the
        // count stays at 1.
        mediaView.addView(new View(activity));
        mediaView.addView(new View(activity), new ViewGroup.LayoutParams(1, 1));
        assertEquals(1, mediaView.getChildCount());

        // A video ad plays in a renderer of the view's own, by itself as its autoplay is on.
        List<NativeAd> videoAd = load(video("/clip.mp4", "on"));
        videoAd.get(0).registerViewForInteraction(adView, mediaView);
        MediaViewVideoRenderer renderer = (MediaViewVideoRenderer) mediaView.getAdContentsView();
        assertEquals(1, mediaView.getChildCount());
        // Once the video plays, the media size becomes the clip's 64x48.
        await(() -> player(renderer).getState() == PlaybackState.PLAYING);
        assertEquals(64, mediaView.getMediaWidth());
        assertEquals(48, mediaView.getMediaHeight());

        // Another ad's media takes the place of the first's, and the video is let go.
        ads.get(1).registerViewForInteraction(adView, mediaView);
        assertEquals(1, mediaView.getChildCount());
        // The carousel content's first child is a row of three mp cards, and each card's image
        // must load.
        ViewGroup row = (ViewGroup) ((ViewGroup) mediaView.getAdContentsView()).getChildAt(0);
        assertEquals(3, row.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView card = ((mp) row.getChildAt(i)).getImageCardView();
            FacebookBackend.waitFor(() -> shows(card));
        }
        // The row scrolls: the card past the view's width is a full square too.
        mediaView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        mediaView.layout(0, 0, 700, 270);
        // Three 270 px squares need 810 px, more than the 700 px width, yet the third card keeps
        // its full 270x270.
        assertEquals(270, row.getChildAt(2).getWidth());
        assertEquals(270, row.getChildAt(2).getHeight());
        // The media width becomes 20, the width of the first card's image.
        assertEquals(20, mediaView.getMediaWidth());
        // The video renderer that was replaced must be back at IDLE.
        assertEquals(PlaybackState.IDLE, player(renderer).getState());

        mediaView.destroy();
        // destroy must remove the child, clear the content view and reset the media size to 0.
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
        // An empty video_url and an empty children array count as absent, so the image decides.
        assertEquals(NativeAd.AdCreativeType.IMAGE,
                ad("{\"video_url\":\"\",\"children\":[]," + image + "}").getAdCreativeType());
        // An image with an empty url counts as no media at all.
        assertEquals(NativeAd.AdCreativeType.UNKNOWN,
                ad("{\"image\":{\"url\":\"\",\"width\":5,\"height\":5}}").getAdCreativeType());

        // Nothing to show: the media view stays empty, and still keeps outside children out.
        MediaView mediaView = new MediaView(activity);
        ad("{\"title\":\"none\"}").registerViewForInteraction(new FrameLayout(activity), mediaView);
        // With no media, addView is still ignored, so the count stays at 0.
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
        // The main media must take the 60 px wide image, and the icon view the 12 px wide icon.
        api.a(new FrameLayout(activity), mediaView, iconView);
        assertEquals(60, mediaView.getMediaWidth());
        assertEquals(12, iconView.getMediaWidth());
        ImageView icon = (ImageView) iconView.getAdContentsView();
        FacebookBackend.waitFor(() -> shows(icon));
        assertEquals(12, icon.getDrawable().getIntrinsicWidth());

        ImageView plainIcon = new ImageView(activity);
        // A plain ImageView given as the icon target must also receive the icon.
        api.a(new FrameLayout(activity), mediaView, plainIcon);
        FacebookBackend.waitFor(() -> shows(plainIcon));
    }

    @Test
    public void anAppsRendererDrivesTheAdsVideoAndHearsWhatItDoes() throws Exception {
        // Both ads are loaded while /gone.mp4 still answers with the clip. Its title is changed so
        // the two ads differ.
        List<NativeAd> ads = load(video("/clip.mp4", "off"), video("/gone.mp4", "on").replace("\"Video", "\"Gone"));
        // This second answer for /gone.mp4 must take over, since the test waits for "error" from
        // it.
        backend.answer("/gone.mp4", 404, "");
        MediaView mediaView = new MediaView(activity);
        activity.setContentView(mediaView);
        Heard renderer = new Heard(activity);
        mediaView.setVideoRenderer(renderer);
        assertTrue(renderer.getMediaViewVideoRendererApi() instanceof di);
        // setVideoRenderer has already attached a di, so attaching again must throw.
        assertThrows(IllegalStateException.class, renderer::attachAgain);

        ads.get(0).registerViewForInteraction(new FrameLayout(activity), mediaView);
        assertSame(renderer, mediaView.getAdContentsView());
        await(() -> renderer.events.contains("prepared"));
        run(100);
        assertFalse(renderer.shouldAutoplay());
        // With autoplay off, a prepared video waits in PAUSED.
        assertEquals(PlaybackState.PAUSED, player(renderer).getState());
        assertEquals(1500, renderer.getDuration());
        renderer.play(VideoStartReason.USER_STARTED);
        run(400);
        assertEquals(qt.b, player(renderer).getVideoStartReason());
        // A seek pauses the video while it is engaged, and plays it again after if it played.
        renderer.engageSeek();
        run(0);
        renderer.seekTo(1000);
        run(0);
        renderer.disengageSeek(VideoStartReason.USER_STARTED);
        run(200);
        renderer.pause(false);
        run(0);
        // Seeking to 1000 and then playing 200 ms after disengaging gives 1200 at the pause.
        assertEquals(1200, renderer.getCurrentTimeMs());
        renderer.setVolume(0.5f);
        assertEquals(0.5f, renderer.getVolume(), 0);
        // Engaging and disengaging the seek while paused must leave STALLED, and no "played" may
        // follow until play is called.
        renderer.engageSeek();
        renderer.disengageSeek(VideoStartReason.USER_STARTED);
        run(0);
        assertEquals(PlaybackState.STALLED, player(renderer).getState());
        renderer.play(VideoStartReason.AUTO_STARTED);
        // 400 ms of play from 1200 passes the clip's 1500 ms end, so "completed" closes the
        // sequence.
        run(400);
        assertEquals(List.of("prepared", "played", "engaged", "paused", "seek", "disengaged", "played", "paused",
                "volume", "engaged", "disengaged", "played", "completed"), renderer.events);

        renderer.events.clear();
        // The 404 must make the renderer report only "error".
        ads.get(1).registerViewForInteraction(new FrameLayout(activity), mediaView);
        await(() -> renderer.events.contains("error"));
        assertEquals(List.of("error"), renderer.events);
    }

    @Test
    public void aRendererWithBackgroundPlaybackKeepsPlayingWhenTheActivityPauses() throws Exception {
        NativeAd nativeAd = load(video("/long.mp4", "on")).get(0);
        MediaViewVideoRendererWithBackgroundPlayback background = new MediaViewVideoRendererWithBackgroundPlayback(activity);
        Heard plain = new Heard(activity);
        // Only the background playback renderer allows playback in the background.
        assertTrue(background.shouldAllowBackgroundPlayback());
        assertFalse(plain.shouldAllowBackgroundPlayback());
        LinearLayout layout = new LinearLayout(activity);
        // The same ad is registered on two media views in one layout, one with each renderer.
        for (MediaViewVideoRenderer renderer : new MediaViewVideoRenderer[] {background, plain}) {
            MediaView mediaView = new MediaView(activity);
            mediaView.setVideoRenderer(renderer);
            layout.addView(mediaView);
            nativeAd.registerViewForInteraction(layout, mediaView);
        }
        activity.setContentView(layout);
        await(() -> player(background).getState() == PlaybackState.PLAYING && plain.events.contains("played"));
        run(200);

        // On a device a pausing Activity's window loses focus.
        controller.pause().windowFocusChanged(false);
        run(300);
        // The plain renderer must record a pause, while the background one stays PLAYING and gets
        // further along in time.
        assertEquals(List.of("prepared", "played", "paused"), plain.events);
        assertEquals(PlaybackState.PLAYING, player(background).getState());
        assertTrue(background.getCurrentTimeMs() > plain.getCurrentTimeMs());
    }
}
