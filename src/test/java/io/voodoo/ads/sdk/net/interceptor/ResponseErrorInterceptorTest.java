/*
 * Checks that the HTTP client built by NetworkModule turns each kind of failed call into a
 * NetworkException whose detail is the requested URL. The call helper runs one request and returns
 * the NetworkException it caught. It fails the test on any other exception. The test drives one
 * MockWebServer through four cases: a success, a 404 status, a delayed header and a server that
 * has shut down. It checks which of the failures come back as a NetworkTimeoutException.
 */
package io.voodoo.ads.sdk.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.voodoo.ads.sdk.domain.error.HttpStatusException;
import io.voodoo.ads.sdk.domain.error.NetworkException;
import io.voodoo.ads.sdk.domain.error.NetworkTimeoutException;
import io.voodoo.ads.sdk.network.client.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ResponseErrorInterceptorTest {

    /**
     * Returns null only when the request completes without throwing. The detail must equal the
     * full URL string, including its path.
     */
    private static NetworkException call(OkHttpClient client, HttpUrl url) {
        try {
            client.newCall(new Request.Builder().url(url).build()).execute().close();
        } catch (NetworkException e) {
            assertEquals(url.toString(), e.getDetail());
            return e;
        } catch (Exception e) {
            fail("not a NetworkException: " + e);
        }
        return null;
    }

    @Test
    public void turnsFailuresIntoNetworkExceptionsCarryingTheUrl() throws Exception {
        // The read timeout is cut to 300 ms so that the one-second header delay on /slow exceeds
        // it.
        OkHttpClient client = new NetworkModule(RuntimeEnvironment.getApplication()).getHttpClient()
                .newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            // A plain 200 must pass through the interceptor without throwing.
            client.newCall(new Request.Builder().url(server.url("/ok")).build()).execute().close();

            server.enqueue(new MockResponse().setResponseCode(404));
            NetworkException status = call(client, server.url("/missing"));
            assertFalse(status instanceof NetworkTimeoutException);
            // A status failure is wrapped: the HttpStatusException, whose message names the code,
            // is kept as the cause.
            assertTrue(status.getCause() instanceof HttpStatusException);
            assertTrue(status.getCause().getMessage().contains("404"));

            server.enqueue(new MockResponse().setBody("late").setHeadersDelay(1, TimeUnit.SECONDS));
            assertTrue(call(client, server.url("/slow")) instanceof NetworkTimeoutException);

            HttpUrl closed = server.url("/closed");
            // Shutting the server down before the call makes the connection itself fail, which
            // must come back as a plain NetworkException rather than a timeout.
            server.shutdown();
            assertFalse(call(client, closed) instanceof NetworkTimeoutException);
        }
    }
}
