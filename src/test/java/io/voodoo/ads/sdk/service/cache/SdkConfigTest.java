package io.voodoo.ads.sdk.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @Test
    public void initializesAndSyncsTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app)
                .answer("/api/sync", 200, "{\"enabled\":false,\"latest_sdk_version\":\"3.1\",\"timeout\":7000}")
                .answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        assertEquals("pub-1", SdkConfig.INSTANCE.getPublisherId());
        assertEquals(app.getPackageName(), SdkConfig.INSTANCE.getAppBundleId());

        HttpUrl sync = backend.take("/api/sync").getRequestUrl();
        assertEquals("pub-1", sync.queryParameter("publisher_id"));
        assertEquals("3.0.1", sync.queryParameter("sdk_version"));
        assertEquals("phone", sync.queryParameter("device_type"));

        // The backend disabled the SDK: the sync reports it, and the settings take the new values.
        assertTrue(backend.take("/api/log").getBody().readUtf8().contains("\"code\":\"sdkDisabled\""));
        assertFalse(SdkConfig.INSTANCE.isAppEnabled());
        assertEquals(7000, SdkConfig.INSTANCE.getAppSettings().getTimeout());
        VoodooBackend.waitFor(() -> ShadowLog.getLogsForTag("VoodooAds").stream()
                .anyMatch(log -> log.msg.contains("3.0.1 is outdated: version 3.1")));
    }
}
