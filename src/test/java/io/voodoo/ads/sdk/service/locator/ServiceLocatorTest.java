/*
 * Checks the wiring that ServiceLocator and ServiceContainer hand out after SdkConfig is
 * initialized. The locator returns the application context and the same HTTP client on each call.
 * Its API repository is a RequestFactory. Its tracker repository is a PendingTrackerStore shared
 * with the container. Two trackers are then round-tripped through the SQLite store to check their
 * order, their fields and their deletion.
 */
package io.voodoo.ads.sdk.service.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.data.PendingTrackerStore;
import io.voodoo.ads.sdk.data.RequestFactory;
import io.voodoo.ads.sdk.domain.model.PendingTracker;
import io.voodoo.ads.sdk.domain.model.RequestType;
import io.voodoo.ads.sdk.domain.repository.TrackerRepository;
import io.voodoo.ads.sdk.service.cache.SdkConfig;
import io.voodoo.ads.sdk.service.cache.ServiceContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @Test
    public void handsOutOneContextClientAndRepositories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app).answer("/api/sync", 200, "{}");
        SdkConfig.INSTANCE.initialize(app, true, false);

        ServiceLocator locator = ServiceLocator.ServiceLocatorHolder.getLocator();
        // obtain returns the same container for the same app, so the locator and the container
        // share one tracker repository.
        ServiceContainer container = ServiceContainer.Companion.obtain(app);
        assertSame(app, locator.context());
        assertSame(container, ServiceContainer.Companion.obtain(app));
        assertSame(locator.getHttpClient(), locator.getHttpClient());
        assertTrue(locator.getApiRepository() instanceof RequestFactory);
        TrackerRepository trackers = locator.getTrackerRepository();
        assertTrue(trackers instanceof PendingTrackerStore);
        assertSame(trackers, container.getTrackerProvider().getTrackerRepository());

        // The SQLite store keeps trackers by expiration, each kind's data in its own field.
        long later = System.currentTimeMillis() + 3_600_000;
        String url = backend.server.url("/none").toString();
        // The AD tracker expires one millisecond after the SYNC tracker, so it sorts second. Its
        // ID of 0 is replaced on insert, which is why the stored ID is reused in the check below.
        trackers.insertTracker(new PendingTracker(0, url, null, "Banner", later + 1, RequestType.AD));
        trackers.insertTracker(new PendingTracker(0, null, "{}", "Video", later, RequestType.SYNC));
        List<PendingTracker> stored = trackers.getPendingTrackers();
        assertEquals(2, stored.size());
        // Index 0 is the SYNC tracker, which has the earlier expiration. Its payload sits in the
        // sync field and the ad field stays null.
        assertEquals("{}", stored.get(0).getSyncData());
        assertNull(stored.get(0).getAdData());
        // Comparing with a fresh tracker that reuses only the stored ID checks that the AD tracker
        // came back unchanged apart from its assigned ID.
        assertEquals(new PendingTracker(stored.get(1).getId(), url, null, "Banner", later + 1, RequestType.AD), stored.get(1));
        // Deletion uses the tracker as read back, with its stored ID. The first deletion leaves
        // exactly the other tracker.
        trackers.deleteTracker(stored.get(0));
        assertEquals(1, trackers.getPendingTrackers().size());
        trackers.deleteTracker(stored.get(1));
        assertTrue(trackers.getPendingTrackers().isEmpty());
    }
}
