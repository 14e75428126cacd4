package com.facebook.ads.internal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.internal.settings.AdInternalSettings;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The tests' stand-in for the com.facebook.ads servers: a MockWebServer on loopback, over HTTPS
 * (the bot-detection client th speaks nothing else), that answers each path with what the test
 * gave it (404 otherwise) and records each request. As a rule it starts before the test: this
 * JVM's HttpsURLConnection then trusts its certificate, and AdInternalSettings' server URL points
 * at it; it stops after the test and clears that setting.
 */
public final class FacebookBackend extends Dispatcher implements TestRule {
    /**
     * Public so a test can stop the server mid-test and make later requests find nothing
     * listening.
     */
    public final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because dispatch() adds from the server's threads while the test thread
     * iterates; each loop sees a snapshot.
     */
    public final List<RecordedRequest> received = new CopyOnWriteArrayList<>();
    /**
     * Answers may be added while the server is already dispatching, hence a concurrent map.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // Naming both "localhost" and the loopback's canonical host name lets the hostname
                // check pass whichever name the URL carries.
                HeldCertificate certificate = new HeldCertificate.Builder()
                        .addSubjectAlternativeName("localhost")
                        .addSubjectAlternativeName(InetAddress.getByName("localhost").getCanonicalHostName())
                        .build();
                HandshakeCertificates serverSide = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
                HandshakeCertificates clientSide = new HandshakeCertificates.Builder()
                        .addTrustedCertificate(certificate.certificate()).build();
                // False: the server speaks HTTPS itself rather than acting as a tunnelling proxy.
                server.useHttps(serverSide.sslSocketFactory(), false);
                server.setDispatcher(FacebookBackend.this);
                server.start();
                // Process-wide: every HttpsURLConnection opened after this trusts only the
                // certificate above, and the finally block does not reset it.
                HttpsURLConnection.setDefaultSSLSocketFactory(clientSide.sslSocketFactory());
                // url("/") is the base URL with a trailing slash.
                AdInternalSettings.setServerUrl(url("/"));
                try {
                    base.evaluate();
                } finally {
                    // In finally, so the setting is cleared and the port freed even when the test
                    // fails.
                    AdInternalSettings.setServerUrl(null);
                    server.shutdown();
                }
            }
        };
    }

    /** The server's URL of path (which may hold a query). */
    public String url(String path) {
        return server.url(path).toString();
    }

    public FacebookBackend answer(String path, int code, String body) {
        return answer(path, new MockResponse().setResponseCode(code).setBody(body));
    }

    public FacebookBackend answer(String path, MockResponse answer) {
        answers.put(path, answer);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        // Matched on the encoded path alone, so "/impression?id=7" gets the answer given for
        // "/impression".
        MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
        return answer != null ? answer : new MockResponse().setResponseCode(404);
    }

    /** The requests to path, in the order they came. */
    public List<RecordedRequest> to(String path) {
        // A new list built now; requests that arrive later are not added to it.
        List<RecordedRequest> matching = new CopyOnWriteArrayList<>();
        for (RecordedRequest request : received) {
            if (request.getRequestUrl().encodedPath().equals(path)) matching.add(request);
        }
        return matching;
    }

    /** Waits up to 10 s for the condition, running what was posted to the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms is about 10 s. The looper is idled first so callbacks posted by
        // worker threads run before the next check.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test on timeout instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
