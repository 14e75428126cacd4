package example;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.sdk.e.a;
import com.facebook.ads.internal.AdRequestParams;
import com.facebook.ads.internal.AdSizeHelper;

import io.voodoo.ads.sdk.domain.error.NetworkException;
import io.voodoo.ads.sdk.network.client.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The README's example: a host app, with Robolectric standing in for the phone, that joins the
 * libraries the way an app does and prints what happened. Run it with
 * {@code mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.HostApplication.class)
public class HostExample {

    /** The host's Application: registers its com.applovin lifecycle listener at start. */
    public static class HostApplication extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            registerActivityLifecycleCallbacks(new a() {
                @Override
                public void safedk_a_onActivityCreated_dd1e4b6ff86576c867c63869ddfbbd63(Activity activity, Bundle bundle) {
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
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        System.out.println("host: activity shown");
        View banner = new View(activity.get());
        activity.get().setContentView(banner);
        AdSizeHelper.applyAdSize(activity.get().getResources().getDisplayMetrics(), banner, AdRequestParams.SMALL_BANNER);
        System.out.println("com.facebook.ads: banner sized " + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height + " px");
        activity.pause().stop().destroy();
    }

    /** io.voodoo.ads.sdk: the SDK's HTTP client calls a loopback server; a failed call ends in the SDK's exception. */
    @Test
    public void voodooHttpClient() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("pong"));
            server.enqueue(new MockResponse().setResponseCode(503));
            OkHttpClient client = new NetworkModule(RuntimeEnvironment.getApplication()).getHttpClient();
            try (Response response = client.newCall(new Request.Builder().url(server.url("/ping")).build()).execute()) {
                System.out.println("io.voodoo.ads.sdk: " + response.code() + " " + response.body().string());
            }
            try {
                client.newCall(new Request.Builder().url(server.url("/ping")).build()).execute();
            } catch (NetworkException e) {
                System.out.println("io.voodoo.ads.sdk: " + e.getCause().getMessage());
            }
        }
    }
}
