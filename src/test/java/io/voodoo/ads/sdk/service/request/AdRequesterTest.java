/*
 * Checks AdRequester, which syncs, requests an ad for a placement and reports through a
 * RequestAdCallback. The request helper collects callbacks into answers and waits until the first
 * one arrives. adOrSyncCalls counts the backend requests other than logs, so the test can tell
 * whether a request reached the network. The test covers a campaign with its query parameters and
 * a 500 answer that ends with onAdRequestFinished and a NETWORK log. It also covers a sync that
 * disables the SDK, after which a further request makes no sync or ad call.
 */
package io.voodoo.ads.sdk.service.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.domain.model.PlacementFormat;
import io.voodoo.ads.sdk.domain.usecase.RequestAdUseCase;
import io.voodoo.ads.sdk.domain.usecase.SyncUseCase;
import io.voodoo.ads.sdk.service.cache.AdvertisingIdManager;
import io.voodoo.ads.sdk.service.cache.SdkConfig;
import io.voodoo.ads.sdk.service.interfaces.RequestAdCallback;
import io.voodoo.ads.sdk.service.locator.ServiceLocator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class AdRequesterTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();
    private final List<Object> answers = new ArrayList<>();

    private void request(Application app) throws InterruptedException {
        // Cleared first so that index 0 refers to the first callback of this request, not of an
        // earlier one.
        answers.clear();
        ServiceLocator locator = ServiceLocator.ServiceLocatorHolder.getLocator();
        new AdRequester(PlacementFormat.INTERSTITIAL, "p1", new RequestAdCallback() {
            @Override
            public void onCampaign(Ad ad) {
                answers.add(ad);
            }

            @Override
            public void onAdRequestFinished() {
                answers.add("finished");
            }
        }, app, AdvertisingIdManager.Companion.getInstance(), new SyncUseCase(locator.getApiRepository()),
                new RequestAdUseCase(locator.getApiRepository()), SdkConfig.INSTANCE).requestAd();
        // Returns as soon as any callback has fired. A later callback from the same request may
        // still be appended.
        VoodooBackend.waitFor(() -> !answers.isEmpty());
    }

    private long adOrSyncCalls() {
        // Log posts are left out because failures are reported there. The count is meant to track
        // only sync and ad traffic.
        return backend.received.stream().filter(r -> !r.getPath().startsWith("/api/log")).count();
    }

    @Test
    public void requestsACampaignAfterSyncing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app)
                .answer("/api/sync", 200, "{}")
                .answer("/api/ad", 200, "{\"id\":\"c9\"}")
                .answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);

        request(app);
        assertEquals("c9", ((Ad) answers.get(0)).getId());
        HttpUrl ad = backend.take("/api/ad").getRequestUrl();
        assertEquals("p1", ad.queryParameter("placement_id"));
        assertEquals("interstitial", ad.queryParameter("placement_format"));
        // The request marks tracking as limited and omits advertising_id entirely rather than
        // sending it empty.
        assertEquals("true", ad.queryParameter("limit_ad_tracking"));
        assertNull(ad.queryParameter("advertising_id"));

        // A failed ad request ends the request without a campaign, and is reported.
        backend.answer("/api/ad", 500, "");
        request(app);
        // The first callback is the finish, so no campaign was delivered for the 500 answer.
        assertEquals("finished", answers.get(0));
        assertTrue(backend.take("/api/log").getBody().readUtf8().contains("\"code\":\"NETWORK\""));

        // Once the backend disables the SDK, no ad is asked for.
        backend.answer("/api/sync", 200, "{\"enabled\":false}").answer("/api/ad", 200, "{\"id\":\"c9\"}");
        // This request syncs and learns that the SDK is disabled. The call count is taken only
        // after it.
        request(app);
        long calls = adOrSyncCalls();
        request(app);
        assertEquals("finished", answers.get(0));
        // An unchanged count shows that the request after the disabling sync made neither a sync
        // call nor an ad call.
        assertEquals(calls, adOrSyncCalls());
    }
}
