/*
 * Checks that error reports written while the device has no active network are kept as files in
 * the app's va_reporters directory and sent later. The test syncs SdkConfig against the stub
 * backend and removes connectivity. It then logs a NetworkException and waits for one saved file.
 * It restores a Wi-Fi connection and calls sendPendingLogs. Finally it checks the JSON posted to
 * /api/log, that the saved file is gone, and that exactly one log request reached the backend.
 */
package io.voodoo.ads.sdk.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.error.NetworkException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LogEventReporterTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @Test
    public void keepsReportsWhileOfflineAndSendsThemLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app).answer("/api/sync", 200, "{}").answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        // Taking the sync request confirms that initialization reached the backend before the
        // reporter is built.
        assertNotNull(backend.take("/api/sync"));
        LogEventReporter reporter = LogEventReporter.getInstance(app, SdkConfig.INSTANCE);
        File saved = app.getDir("va_reporters", Context.MODE_PRIVATE);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device count as offline, so the report goes to disk
        // instead of being sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        reporter.logError(new NetworkException("http://ads/x", new IOException("boom")), null, null);
        // The saved file is polled for rather than checked at once, because the report is written
        // asynchronously.
        VoodooBackend.waitFor(() -> saved.list().length == 1);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        reporter.sendPendingLogs();
        // The body is the stored report, so fields such as network_type hold the values captured
        // when it was written, not when it was sent.
        JsonObject log = JsonParser.parseString(backend.take("/api/log").getBody().readUtf8()).getAsJsonObject();
        // The file is deleted only after a successful send, so the test waits for the deletion
        // rather than asserting it at once.
        VoodooBackend.waitFor(() -> saved.list().length == 0);
        assertEquals("NETWORK", log.get("code").getAsString());
        assertEquals("http://ads/x", log.get("details").getAsString());
        assertEquals("boom", log.get("message").getAsString());
        assertEquals("error", log.get("level").getAsString());
        assertEquals(app.getPackageName(), log.get("app_bundleId").getAsString());
        assertEquals("3.0.1", log.get("sdk_version").getAsString());
        assertEquals("UNKNOWN", log.get("network_type").getAsString()); // offline when it was written
        assertEquals("portrait", log.get("orientation").getAsString());
        // A count of one shows the report was sent once, and was not also posted while offline.
        assertEquals(1, backend.received.stream().filter(r -> r.getPath().equals("/api/log")).count());
    }
}
