/*
 * Checks how TrackingDispatcher sends and stores tracking events. Two trackers are stored first.
 * One has expiration 1, long past. The other never expires and points at a URL that answers 500.
 * Tracking an impression then calls the campaign's pixel URL with event, campaign and placement
 * query parameters and posts a matching body to /api/tracker. The failing tracker is retried and
 * stays stored, while the expired one is dropped without a request and its removal is logged.
 */
package io.voodoo.ads.sdk.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.model.Ad;
import io.voodoo.ads.sdk.domain.model.PendingTracker;
import io.voodoo.ads.sdk.domain.model.RequestType;
import io.voodoo.ads.sdk.domain.repository.TrackerRepository;
import io.voodoo.ads.sdk.service.ad.BaseAd;
import io.voodoo.ads.sdk.service.locator.ServiceLocator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class TrackingDispatcherTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @Test
    public void storesTrackingEventsAndSendsThemUntilExpired() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app)
                .answer("/api/sync", 200, "{}")
                .answer("/api/tracker", 200, "")
                .answer("/api/log", 200, "")
                .answer("/pixel", 200, "")
                .answer("/down", 500, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        TrackerRepository trackers = ServiceLocator.ServiceLocatorHolder.getLocator().getTrackerRepository();
        // Expiration is in epoch milliseconds, so 1 is long past and this tracker counts as
        // expired on any pass. /stale has no answer set up.
        trackers.insertTracker(new PendingTracker(0, backend.server.url("/stale").toString(), null, "Old", 1, RequestType.AD));
        // Long.MAX_VALUE never expires, so this tracker can leave the store only through a
        // successful send, which the 500 from /down never gives.
        trackers.insertTracker(new PendingTracker(0, backend.server.url("/down").toString(), null, "Down", Long.MAX_VALUE, RequestType.AD));

        // The tracking map keys URL lists by event name. Its single impression URL is the pixel
        // that the dispatcher must call for IMPRESSION.
        Ad campaign = new Ad("c1", Collections.singletonMap("impression",
                Collections.singletonList(backend.server.url("/pixel").toString())),
                new Ad.Asset("", ""), new Ad.Video(new Ad.Duration(0)));
        // The BaseAd supplies the placement p1 and the last argument the ad format. Both end up in
        // the pixel query and in the tracker body.
        TrackingDispatcher.Companion.getInstance(app).track(app, Ad.TrackingEvent.IMPRESSION, campaign, new BaseAd("p1"), "Interstitial");

        HttpUrl pixel = backend.take("/pixel").getRequestUrl();
        assertEquals("impression", pixel.queryParameter("event"));
        assertEquals("c1", pixel.queryParameter("campaign_id"));
        assertEquals("p1", pixel.queryParameter("placement"));
        String body = backend.take("/api/tracker").getBody().readUtf8();
        assertTrue(body.contains("\"event\":\"impression\"") && body.contains("\"placement\":\"p1\""));
        // The tracker whose send failed stays in the store and goes again on the next pass; the sent ones are gone.
        VoodooBackend.waitFor(() -> backend.received.stream().filter(r -> r.getPath().equals("/down")).count() >= 2);
        assertEquals(1, trackers.getPendingTrackers().size());

        // The expired tracker was dropped unsent, and its removal reported.
        assertFalse(backend.received.stream().anyMatch(r -> r.getPath().startsWith("/stale")));
        // The removal of the expired tracker reaches the backend as a log containing "Remove
        // tracker".
        assertTrue(backend.take("/api/log").getBody().readUtf8().contains("Remove tracker"));
    }
}
