/*
 * Runs RequestFactory's calls against VoodooBackend and checks the parsed results together with
 * the requests the server received. The calls are a sync, an ad request and two tracker sends. The
 * sync and the body tracker carry an Authorization header equal to Bearer plus JwtSigner's
 * signature, computed over the full request URL for the sync and over the body for the tracker.
 * The backend rule stops the server after the test.
 */
package io.voodoo.ads.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder;
import io.voodoo.ads.sdk.data.network.builder.SyncParametersBuilder;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.domain.model.PendingTracker;
import io.voodoo.ads.sdk.domain.model.RequestType;
import io.voodoo.ads.sdk.domain.model.SyncResponse;
import io.voodoo.ads.sdk.net.interceptor.AdResult;
import io.voodoo.ads.sdk.network.client.NetworkModule;
import io.voodoo.ads.sdk.service.locator.ServiceLocator;
import io.voodoo.ads.sdk.service.signing.JwtSigner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RequestFactoryTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @SuppressWarnings("unchecked")
    private static <T> T value(AdResult<?> result) {
        // Fails with the result in the message unless it is a Success. The cast is unchecked
        // because the caller picks T.
        assertTrue("not a success: " + result, result instanceof AdResult.Success);
        return ((AdResult.Success<T>) result).getValue();
    }

    @Test
    public void runsTheSignedApiCallsAgainstTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only these four paths have answers, and the backend gives 404 for any other.
        backend.start(app)
                .answer("/api/sync", 200, "{\"enabled\":false,\"timeout\":5000}")
                .answer("/api/ad", 200, "{\"id\":\"c1\",\"trackers\":{\"click\":[\"http://t/c\"]}}")
                .answer("/api/tracker", 200, "")
                .answer("/pixel", 200, "");
        // No SdkConfig.initialize here, which would attach the app to the locator.
        ServiceLocator.ServiceLocatorHolder.getLocator().attachContext(app);
        RequestFactory factory = new RequestFactory(new NetworkModule(app).getHttpClient());

        // The builder's map reaches the server as query parameters, so bundle=b can be read from
        // the recorded URL.
        SyncResponse sync = value(factory.sync(new SyncParametersBuilder(Collections.singletonMap("bundle", "b"))).execute());
        assertEquals(Boolean.FALSE, sync.getEnabled());
        assertEquals(Long.valueOf(5000), sync.getTimeout());
        RecordedRequest syncCall = backend.take("/api/sync");
        assertEquals("b", syncCall.getRequestUrl().queryParameter("bundle"));
        // The signature covers the URL as the server received it, query included.
        assertEquals("Bearer " + JwtSigner.INSTANCE.signUrl(syncCall.getRequestUrl(), app.getPackageName()),
                syncCall.getHeader("Authorization"));

        Ad ad = value(factory.requestAd(new AdParametersBuilder(Collections.singletonMap("placement_id", "p"))).execute());
        assertEquals("c1", ad.getId());
        assertEquals(Collections.singletonList("http://t/c"), ad.getTrackerUrls(Ad.TrackingEvent.CLICK));
        // The ad body lists only click trackers, so asking for impressions gives null rather than
        // an empty list.
        assertNull(ad.getTrackerUrls(Ad.TrackingEvent.IMPRESSION));

        String body = "{\"event\":\"click\"}";
        // A tracker with no URL and a body is posted to /api/tracker, and the server must see that
        // body unchanged.
        value(factory.sendTracker(new PendingTracker(1, null, body, "A", 0, RequestType.SYNC)).execute());
        RecordedRequest trackerCall = backend.take("/api/tracker");
        assertEquals(body, trackerCall.getBody().readUtf8());
        assertEquals("Bearer " + JwtSigner.INSTANCE.signBody(body, app.getPackageName()), trackerCall.getHeader("Authorization"));
        String pixel = backend.server.url("/pixel?e=1").toString();
        // A tracker that carries a URL and no body is sent to that URL itself, here the /pixel
        // path on the same server.
        value(factory.sendTracker(new PendingTracker(2, pixel, null, "A", 0, RequestType.AD)).execute());
        assertNotNull(backend.take("/pixel"));
    }
}
