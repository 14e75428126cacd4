/*
 * Checks that the OkHttp clients from NetworkModule and from an anonymous ClientConfigurer both
 * put ResponseErrorInterceptor first in their interceptor list, ahead of anything the configure
 * hook adds. It also checks that the default client completes a real round trip to a
 * MockWebServer.
 */
package io.voodoo.ads.sdk.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import io.voodoo.ads.sdk.net.interceptor.ResponseErrorInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    @Test
    public void buildsTheClientWithTheErrorInterceptorFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = new NetworkModule(app).getHttpClient();
        assertTrue(client.interceptors().get(0) instanceof ResponseErrorInterceptor);

        // A pass-through interceptor, compared by identity below. It shows that what configure
        // adds lands after the error interceptor and in the order given.
        Interceptor own = chain -> chain.proceed(chain.request());
        OkHttpClient custom = new ClientConfigurer() {
            @Override
            public void configure(OkHttpClient.Builder builder, Context context) {
                builder.addInterceptor(own);
            }
        }.createHttpClient(app);
        assertTrue(custom.interceptors().get(0) instanceof ResponseErrorInterceptor);
        assertTrue(custom.interceptors().get(1) == own);

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("pong"));
            // Try-with-resources closes the response, and so releases its connection, before the
            // server shuts down.
            try (Response response = client.newCall(new Request.Builder().url(server.url("/ping")).build()).execute()) {
                assertEquals("pong", response.body().string());
            }
        }
    }
}
