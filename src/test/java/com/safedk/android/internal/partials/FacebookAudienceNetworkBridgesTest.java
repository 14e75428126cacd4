/*
 * Checks that the SafeDK switches for com.facebook.ads cut the SDK off. With files off, the IPC
 * file looks absent and can be neither hashed nor opened. With the SDK off, a connection that is
 * already open reports status 0, opening a new one throws IOException, and loading data into a
 * WebView leaves nothing loaded. Both switches are turned back on after each test so that later
 * tests start with them enabled.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.facebook.ads.internal.FileHasher;
import com.facebook.ads.internal.HttpResponse;
import com.facebook.ads.internal.IpcFileChecker;
import com.facebook.ads.internal.WebViewUtils;
import com.safedk.android.internal.DexBridge;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;

@RunWith(RobolectricTestRunner.class)
public class FacebookAudienceNetworkBridgesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void enableFacebook() {
        FilesBridge.setFilesEnabled("com.facebook.ads", true);
        DexBridge.setSDKEnabled("com.facebook.ads", true);
    }

    @Test
    public void filesBridgeSeesNoFileWhileSwitchedOff() throws Exception {
        File ipc = new File(context.getFilesDir(), "com.facebook.ads.ipc");
        // The file really exists on disk, so the false result below comes from the switch and not
        // from a missing file.
        assertTrue(ipc.createNewFile());
        FilesBridge.setFilesEnabled("com.facebook.ads", false);
        assertFalse(IpcFileChecker.ipcFileExists(context));
        try {
            FileHasher.computeMd5(ipc);
            fail("read while switched off");
        } catch (Exception expected) {
            // The hashing failure surfaces as an exception with exactly this message.
            assertEquals("File not found or not accessible.", expected.getMessage());
        }
        try {
            // close runs only if the constructor returns, which the test treats as a failure.
            FacebookAudienceNetworkFilesBridge.randomAccessFileCtor(ipc, "r").close();
            fail("opened while switched off");
        } catch (FileNotFoundException expected) {
            // the exception a missing file gives
        }
    }

    @Test
    public void networkBridgeReachesTheServerOnlyWhileEnabled() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(204));
            HttpURLConnection connection = (HttpURLConnection)
                    FacebookAudienceNetworkNetworkBridge.urlOpenConnection(server.url("/ping").url());
            // The single queued 204 is read while the SDK is enabled.
            assertEquals(204, new HttpResponse(connection, new byte[0]).getStatusCode());
            DexBridge.setSDKEnabled("com.facebook.ads", false);
            // The same connection, read again once the SDK is off, reports 0 instead of 204.
            assertEquals(0, new HttpResponse(connection, new byte[0]).getStatusCode());
            FacebookAudienceNetworkNetworkBridge.httpUrlConnectionDisconnect(connection);
            try {
                FacebookAudienceNetworkNetworkBridge.urlOpenConnection(server.url("/ping").url());
                fail("opened while switched off");
            } catch (IOException expected) {
                // what an unreachable network gives
            }
            // Only the first connection reached the server, because the second open failed before
            // sending anything.
            assertEquals(1, server.getRequestCount());
        }

        WebView webView = new WebView(context);
        WebViewUtils.clearWebView(webView);
        // Clearing the WebView left no loaded URL, so the null below shows that the bridged load
        // did nothing.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        FacebookAudienceNetworkNetworkBridge.webviewLoadDataWithBaseURL(webView, "https://a.test/", "<p>", "text/html",
                "utf-8", null);
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
    }
}
