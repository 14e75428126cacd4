/*
 * Robolectric tests that play a host app: each one wires the ad libraries together the way an app
 * would and prints what it sees. The two JUnit rules give the Voodoo and Facebook code loopback
 * backends. A test registers that backend's answers before it starts any SDK call that hits them,
 * then polls with the backend's waitFor until the asynchronous work is done. HostApplication is
 * installed through @Config, so its lifecycle printouts show up for every Activity built in every
 * test.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.e.a;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.internal.AdRequestParams;
import com.facebook.ads.internal.AdSizeHelper;
import com.facebook.ads.internal.FacebookBackend;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.error.NetworkException;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.domain.model.PlacementFormat;
import io.voodoo.ads.sdk.domain.usecase.RequestAdUseCase;
import io.voodoo.ads.sdk.domain.usecase.SyncUseCase;
import io.voodoo.ads.sdk.network.client.NetworkModule;
import io.voodoo.ads.sdk.service.cache.AdvertisingIdManager;
import io.voodoo.ads.sdk.service.cache.SdkConfig;
import io.voodoo.ads.sdk.service.controller.creative.ImageCreativeController;
import io.voodoo.ads.sdk.service.interfaces.RequestAdCallback;
import io.voodoo.ads.sdk.service.locator.ServiceLocator;
import io.voodoo.ads.sdk.service.request.AdRequester;
import io.voodoo.ads.sdk.ui.views.ads.AdView;
import io.voodoo.ads.sdk.ui.views.ads.ImageAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * The README's example: a host app, with Robolectric standing in for the phone, that joins the
 * libraries the way an app does and prints what happened. Run it with
 * {@code mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.HostApplication.class)
public class HostExample {
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh backend rule;
     * voodooImageAd starts it with the Application before queuing answers.
     */
    @Rule
    public final VoodooBackend voodooBackend = new VoodooBackend();
    /**
     * The Facebook backend rule is answered directly in facebookNativeAd, with no explicit start
     * call there.
     */
    @Rule
    public final FacebookBackend facebookBackend = new FacebookBackend();

    /** The host's Application: registers its com.applovin lifecycle listener at start. */
    public static class HostApplication extends Application {
        @Override
        public void onCreate() {
            // The framework's onCreate runs before the listener is registered, and the listener is
            // in place before any test builds an Activity.
            super.onCreate();
            registerActivityLifecycleCallbacks(new a() {
                @Override
                public void safedk_a_onActivityCreated_dd1e4b6ff86576c867c63869ddfbbd63(Activity activity, Bundle bundle) {
                    // Prints only the simple class name; for the tests here that is "Activity".
                    System.out.println("com.applovin: created " + activity.getClass().getSimpleName());
                }

                @Override
                public void safedk_a_onActivityResumed_4eb044219a6ecc0a7ca0fb3001423cff(Activity activity) {
                    System.out.println("com.applovin: resumed " + activity.getClass().getSimpleName());
                }

                @Override
                public void safedk_a_onActivityDestroyed_ac4aa71551ae4a2d6c920f9322b6b5da(Activity activity) {
                    System.out.println("com.applovin: destroyed " + activity.getClass().getSimpleName());
                }
            });
        }
    }

    @Test
    public void run() {
        // Robolectric's setup() drives the Activity through create, start and resume, so the host
        // listener prints its created and resumed lines before "activity shown".
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        System.out.println("host: activity shown");
        View banner = new View(activity.get());
        // Activity.setContentView(View) gives the banner MATCH_PARENT layout params, so
        // getLayoutParams() below is read from a view that is already attached.
        activity.get().setContentView(banner);
        AdSizeHelper.applyAdSize(activity.get().getResources().getDisplayMetrics(), banner, AdRequestParams.SMALL_BANNER);
        // The printed width and height are in pixels, so they depend on the display metrics passed
        // to applyAdSize.
        System.out.println("com.facebook.ads: banner sized " + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height + " px");
        // Walking down through pause and stop to destroy lets the host listener print its
        // destroyed line.
        activity.pause().stop().destroy();
    }

    /** io.voodoo.ads.sdk: the SDK's HTTP client calls a loopback server; a failed call ends in the SDK's exception. */
    @Test
    public void voodooHttpClient() throws Exception {
        // try-with-resources shuts the server down. Queued responses are served in order: the
        // first call gets "pong" with 200, and the second gets 503.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("pong"));
            server.enqueue(new MockResponse().setResponseCode(503));
            // Uses the SDK's own configured client, not a bare OkHttpClient, so that the SDK's
            // handling of failed responses applies.
            OkHttpClient client = new NetworkModule(RuntimeEnvironment.getApplication()).getHttpClient();
            try (Response response = client.newCall(new Request.Builder().url(server.url("/ping")).build()).execute()) {
                System.out.println("io.voodoo.ads.sdk: " + response.code() + " " + response.body().string());
            }
            // This call receives the queued 503. The catch expects the client to raise
            // NetworkException and prints its cause's message.
            try {
                client.newCall(new Request.Builder().url(server.url("/ping")).build()).execute();
            } catch (NetworkException e) {
                System.out.println("io.voodoo.ads.sdk: " + e.getCause().getMessage());
            }
        }
    }

    /**
     * io.voodoo.ads.sdk: the SDK started, an ad requested from the loopback backend stand-in, and
     * the ImageAdView of its image creative put in the Activity.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voodooImageAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 320x50 ARGB bitmap, banner sized. PNG is lossless, so the quality value of 100
        // has no effect.
        Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Every route is answered before SdkConfig initialises, because the sync and ad request go
        // to this server. The /api/ad body embeds the image URL from the same server, so the
        // creative also loads over loopback.
        voodooBackend.start(app).answer("/api/sync", 200, "{}").answer("/api/log", 200, "")
                .answer("/c/banner.png", new MockResponse().setBody(new Buffer().write(png.toByteArray())))
                .answer("/api/ad", 200, "{\"id\":\"c1\",\"asset\":{\"url\":\"" + voodooBackend.server.url("/c/banner.png")
                        + "\",\"link\":\"https://example.com/app\"}}");
        // Must run before the AdRequester is built, because SdkConfig.INSTANCE is passed to it as
        // its configuration.
        SdkConfig.INSTANCE.initialize(app, true, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects callback events in arrival order; they are printed only after the wait below
        // ends.
        List<String> heard = new ArrayList<>();
        AdView.EventListener printer = new AdView.EventListener() {
            public void onAdReady(Ad.Asset asset) { heard.add("ready"); }
            public void onAdShown(Ad.Asset asset) { heard.add("shown " + asset.getUrl()); }
            public void onAdFinished(Ad.Asset asset) { heard.add("finished " + asset.getUrl()); }
        };
        // Both use cases take the same API repository from the locator.
        ServiceLocator locator = ServiceLocator.ServiceLocatorHolder.getLocator();
        new AdRequester(PlacementFormat.BANNER, "home", new RequestAdCallback() {
            public void onCampaign(Ad ad) {
                heard.add("campaign " + ad.getId());
                ImageAdView view = new ImageAdView(activity, new ImageCreativeController(ad));
                view.setEventListener(printer);
                activity.setContentView(view);
                // load() is called after the view is set as content and given its listener, so the
                // view's ready and shown events reach the printer.
                view.load();
            }

            public void onAdRequestFinished() { heard.add("no ad"); }
        }, app, AdvertisingIdManager.Companion.getInstance(), new SyncUseCase(locator.getApiRepository()),
                new RequestAdUseCase(locator.getApiRepository()), SdkConfig.INSTANCE).requestAd();
        // Ends once two entries exist (the campaign plus at least one view event), or when "no ad"
        // arrives as the only outcome.
        VoodooBackend.waitFor(() -> heard.size() > 1 || heard.contains("no ad"));
        heard.forEach(line -> System.out.println("io.voodoo.ads.sdk: " + line));
    }

    /**
     * com.facebook.ads: a native ad loaded from the loopback backend stand-in, rendered in a
     * NativeAdView template whose MediaView shows the ad's image, and a click on that media.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void facebookNativeAd() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        facebookBackend.answer("/log", 200, "").answer("/main.png", new MockResponse().setBody(new Buffer().write(png.toByteArray())))
                .answer("/ads", 200, "{\"ads\":[{\"client_token\":\"t1\",\"title\":\"Shoes\",\"call_to_action\":\"Shop\","
                        + "\"image\":{\"url\":\"" + facebookBackend.url("/main.png") + "\",\"width\":300,\"height\":150},"
                        + "\"click_uri\":\"fbad://open?link=https%3A%2F%2Fexample.com%2Fshoes\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for 1 ad, matching the single entry in the /ads answer.
        NativeAdsManager manager = new NativeAdsManager(activity, "home", 1);
        manager.loadAds();
        // nextNativeAd returns null before a load, so the test polls isLoaded first.
        FacebookBackend.waitFor(manager::isLoaded);
        NativeAd ad = manager.nextNativeAd();
        System.out.println("com.facebook.ads: native ad loaded: " + ad.getAdHeadline() + ", " + ad.getAdCallToAction());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // HEIGHT_300 is a template that shows the ad's media, so it holds a MediaView for
        // mediaViewIn to find.
        View adView = NativeAdView.render(activity, ad, NativeAdView.Type.HEIGHT_300, new NativeAdViewAttributes());
        root.addView(adView);
        // Draining the main looper runs the pending layout pass; without it, getWidth and
        // getHeight would still read 0.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("com.facebook.ads: NativeAdView " + adView.getWidth() + "x" + adView.getHeight() + " px");
        MediaView mediaView = mediaViewIn(adView);
        System.out.println("com.facebook.ads: its MediaView shows a " + mediaView.getMediaWidth() + "x" + mediaView.getMediaHeight()
                + " image in " + mediaView.getWidth() + "x" + mediaView.getHeight() + " px");
        // The click follows the ad's click_uri. The started Activity's data string is what the
        // click opened.
        mediaView.performClick();
        System.out.println("com.facebook.ads: a click on the media opened " + shadowOf(activity).getNextStartedActivity().getDataString());
        // Waits until three requests have reached /log. Each body is form-encoded, so the "?"
        // prefix lets Uri.parse read it as a query and pull out its event parameter.
        FacebookBackend.waitFor(() -> facebookBackend.to("/log").size() == 3);
        facebookBackend.to("/log").forEach(request -> System.out.println("com.facebook.ads: logged the "
                + Uri.parse("?" + request.getBody().readUtf8()).getQueryParameter("event")));
    }

    /**
     * Depth-first search that checks a view's children, in order, before the view itself and
     * returns the first MediaView found. A view that is not a ViewGroup skips the loop; null means
     * none was found.
     */
    private static MediaView mediaViewIn(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MediaView found = mediaViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof MediaView ? (MediaView) view : null;
    }
}
