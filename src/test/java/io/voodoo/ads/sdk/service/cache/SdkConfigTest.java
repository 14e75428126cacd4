/*
 * Checks SdkConfig.initialize against a stub backend. It exposes the publisher ID and the app's
 * package as bundle ID. It sends a sync request carrying the publisher, the SDK version and the
 * device type. A sync answer that disables the SDK is logged with code sdkDisabled and clears
 * isAppEnabled. The synced timeout then bounds a RequestFactory ad request, so a one-second delay
 * ends as a NetworkTimeoutException carrying the URL. A newer latest_sdk_version leads to an
 * outdated-version line under the VoodooAds log tag.
 */
package io.voodoo.ads.sdk.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.data.RequestFactory;
import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder;
import io.voodoo.ads.sdk.domain.error.NetworkTimeoutException;
import io.voodoo.ads.sdk.net.interceptor.AdResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @Test
    public void initializesAndSyncsTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.start(app)
                .answer("/api/sync", 200, "{\"enabled\":false,\"latest_sdk_version\":\"3.1\",\"timeout\":200}")
                .answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        // The expected publisher ID is never passed in here, so it comes from the setup that
        // backend.start performs.
        assertEquals("pub-1", SdkConfig.INSTANCE.getPublisherId());
        assertEquals(app.getPackageName(), SdkConfig.INSTANCE.getAppBundleId());

        HttpUrl sync = backend.take("/api/sync").getRequestUrl();
        assertEquals("pub-1", sync.queryParameter("publisher_id"));
        assertEquals("3.0.1", sync.queryParameter("sdk_version"));
        assertEquals("phone", sync.queryParameter("device_type"));

        // The backend disabled the SDK: the sync reports it, and the settings take the new values.
        assertTrue(backend.take("/api/log").getBody().readUtf8().contains("\"code\":\"sdkDisabled\""));
        assertFalse(SdkConfig.INSTANCE.isAppEnabled());
        // The synced timeout bounds the SDK's own requests: past it, one ends as a timeout with its URL.
        backend.answer("/api/ad", new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS));
        // execute returns an AdResult. The cast to AdResult.Error holds only because the request
        // fails once the one-second header delay outlasts the synced timeout.
        Exception late = ((AdResult.Error) new RequestFactory()
                .requestAd(new AdParametersBuilder(Collections.emptyMap())).execute()).getException();
        assertTrue(late instanceof NetworkTimeoutException);
        // The detail is the full ad URL, the same form the interceptor gives every
        // NetworkException.
        assertEquals(backend.server.url("/api/ad").toString(), ((NetworkTimeoutException) late).getDetail());
        // The outdated-version warning is polled for rather than asserted at once, because it is
        // logged asynchronously.
        VoodooBackend.waitFor(() -> ShadowLog.getLogsForTag("VoodooAds").stream()
                .anyMatch(log -> log.msg.contains("3.0.1 is outdated: version 3.1")));
    }
}
