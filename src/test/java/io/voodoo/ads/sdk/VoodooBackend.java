package io.voodoo.ads.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import io.voodoo.ads.sdk.service.cache.SdkConfig;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The tests' stand-in for the io.voodoo.ads.sdk backend: a MockWebServer on loopback that answers
 * each path with what the test gave it (404 otherwise) and records what it was sent. Starting it
 * points the app's manifest meta-data VoodooAdsApiUrl at it and sets VoodooAdsPublisherId, after
 * forgetting the SDK's instances of earlier tests. As a rule, it stops after the test.
 */
public final class VoodooBackend extends Dispatcher implements TestRule {
    public final MockWebServer server = new MockWebServer();
    /**
     * Concurrent, since dispatch runs on the server's threads while the test may still add
     * answers.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the test thread can iterate while the server thread appends.
     */
    public final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    /**
     * Set only once start ran, so tests that never start the server do not shut it down.
     */
    private boolean started;

    public VoodooBackend start(Application app) throws IOException, ReflectiveOperationException {
        // The old SDK instances go first, so what is built next reads the new meta-data.
        resetSdk();
        // The dispatcher is set before start, so every request passes through dispatch.
        server.setDispatcher(this);
        server.start();
        started = true;
        // The internal mutable package info is changed, so the app's own package manager sees the
        // meta-data.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // metaData is null when the manifest declares none.
        if (info.metaData == null) info.metaData = new Bundle();
        // Set after start, since the URL holds the port the server got.
        info.metaData.putString("VoodooAdsApiUrl", server.url("/api/").toString());
        info.metaData.putString("VoodooAdsPublisherId", "pub-1");
        return this;
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    // Shut down in finally, so a failing test also frees the server.
                    if (started) server.shutdown();
                }
            }
        };
    }

    public VoodooBackend answer(String path, int code, String body) {
        return answer(path, new MockResponse().setResponseCode(code).setBody(body));
    }

    public VoodooBackend answer(String path, MockResponse answer) {
        answers.put(path, answer);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        // Matched on the encoded path only, so "/pixel?e=1" is answered by "/pixel".
        MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
        return answer != null ? answer : new MockResponse().setResponseCode(404);
    }

    /** The first request to [path], waiting up to 10 s for it; null if none came. */
    public RecordedRequest take(String path) throws InterruptedException {
        // 1000 rounds of 10 ms give the 10 s bound, counting only the sleeps.
        for (int i = 0; i < 1000; i++) {
            for (RecordedRequest request : received) {
                // Requests are never removed, so asking twice for a path gives the same request.
                if (request.getRequestUrl().encodedPath().equals(path)) return request;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Waits up to 10 s for a log report with the given code. */
    public void waitForLog(String code) throws InterruptedException {
        waitFor(() -> received.stream().anyMatch(r -> r.getPath().equals("/api/log")
                && r.getBody().clone().readUtf8().contains("\"code\":\"" + code + "\"")));
    }

    /** Waits up to 10 s for the condition, running what was posted to the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Work the SDK posted to the main looper runs only when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the 10 s.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Forgets the SDK's process-wide instances, which outlive a test under Robolectric, so the
     * next test's app builds its own.
     */
    private static void resetSdk() throws ReflectiveOperationException {
        // Cleared so a later initialize call runs again rather than being skipped.
        SdkConfig.INSTANCE.setIsInitialized(false);
        clear("io.voodoo.ads.sdk.service.locator.ServiceLocator$ServiceLocatorHolder", "instance");
        clear("io.voodoo.ads.sdk.service.cache.ServiceContainer", "instance");
        clear("io.voodoo.ads.sdk.service.cache.LogEventReporter", "mInstance");
        clear("io.voodoo.ads.sdk.service.cache.TrackingDispatcher$Companion", "cachedInstance");
        clear("io.voodoo.ads.sdk.service.cache.CreativeCacheManager", "instance");
    }

    private static void clear(String className, String field) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        // The fields are private; null is the target because they are static.
        f.setAccessible(true);
        f.set(null, null);
    }
}
