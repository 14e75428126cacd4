/*
 * Checks HttpRequestTask and the lu task against the local HTTPS backend. The run helper waits
 * until the callback has fired and asserts that it fired on the main looper. The ping helper runs
 * an lu task on the AsyncTask thread pool through the thread bridge and waits until its listener
 * holds a result. Each test then reads the backend's recorded requests for method, headers, body
 * and query, and compares them with what the callback or listener got back.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what HttpRequestTask hands its callback, and on which thread. */
    private static final class Callback implements ResponseCallback {
        HttpResponse response;
        Exception error;
        boolean done;
        boolean onMainThread;

        @Override public void onResponse(HttpResponse response) { this.response = response; finish(); }
        @Override public void onError(Exception error) { this.error = error; finish(); }
        /**
         * Recorded at delivery; run asserts it, so any result delivered on a worker thread fails
         * every test that uses run.
         */
        private void finish() { onMainThread = Looper.myLooper() == Looper.getMainLooper(); done = true; }
    }

    private Callback run(HttpRequest request) throws InterruptedException {
        Callback callback = new Callback();
        new HttpRequestTask(new HttpConnector(), callback).execute(request);
        // waitFor idles the main looper every 10 ms for up to 10 s, and that idling is what lets a
        // callback posted to the main thread run.
        FacebookBackend.waitFor(() -> callback.done);
        assertTrue(callback.onMainThread);
        return callback;
    }

    @Test
    public void requestTaskPostsThroughTheStackAndHandsTheResponseToTheMainThread() throws Exception {
        backend.answer("/ads", new MockResponse().setBody("{\"ok\":1}").addHeader("X-Fb", "yes"));
        Callback callback = run(new HttpRequest(backend.url("/ads"), "POST", "application/json",
                "{\"q\":2}".getBytes(StandardCharsets.UTF_8)));

        assertEquals(200, callback.response.getStatusCode());
        assertEquals("{\"ok\":1}", callback.response.getBodyAsString());
        assertEquals(Collections.singletonList("yes"), callback.response.getHeaders().get("X-Fb"));
        RecordedRequest sent = backend.to("/ads").get(0);
        assertEquals("POST", sent.getMethod());
        assertEquals("{\"q\":2}", sent.getBody().readUtf8());
        assertEquals("application/json", sent.getHeader("Content-Type"));
        assertEquals("UTF-8", sent.getHeader("Accept-Charset"));
    }

    @Test
    public void anErrorStatusIsAResponseButNoAnswerIsAnError() throws Exception {
        backend.answer("/gone", 404, "no such ad");
        Callback answered = run(new HttpRequest(backend.url("/gone"), "GET", null, null));
        assertEquals(404, answered.response.getStatusCode());
        assertEquals("no such ad", answered.response.getBodyAsString());
        assertNull(answered.error);

        String closed = backend.url("/gone");
        // A stopped server sends no HTTP answer at all: the task is expected to report an
        // HttpException whose response has status 0, and no response.
        backend.server.shutdown();
        Callback failed = run(new HttpRequest(closed, "GET", null, null));
        assertNull(failed.response);
        assertTrue(failed.error instanceof HttpException);
        assertEquals(0, ((HttpException) failed.error).getResponse().getStatusCode());
    }

    /** Records what lu reports to its listener. */
    private static final class PingListener implements lu.a {
        final List<Object> results = new CopyOnWriteArrayList<>();

        /**
         * Stores a null result as the string "null", so a failure reads as singletonList("null")
         * in the assertions.
         */
        @Override public void a(lv result) { results.add(result == null ? "null" : result); }
        @Override public void a() { results.add("cancelled"); }
    }

    private PingListener ping(lu task, String url) throws InterruptedException {
        PingListener listener = new PingListener();
        task.a(listener);
        FacebookAudienceNetworkThreadBridge.asyncTaskExecuteOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
        FacebookBackend.waitFor(() -> !listener.results.isEmpty());
        return listener;
    }

    @Test
    public void luPingsWithTheAnalogDataAndItsParamsAndReportsSuccess() throws Exception {
        backend.answer("/impression", 200, "");
        PingListener listener = ping(new lu(context, Collections.singletonMap("ts", "1 2")), backend.url("/impression?id=7"));

        RecordedRequest sent = backend.to("/impression").get(0);
        assertEquals("GET", sent.getMethod());
        assertEquals("7", sent.getRequestUrl().queryParameter("id"));
        // The value "1 2" comes back decoded, so the space survives the query encoding.
        assertEquals("1 2", sent.getRequestUrl().queryParameter("ts"));
        assertTrue(sent.getRequestUrl().queryParameter("analog").contains("\"total_memory\""));
        // The analog parameter comes before ts in the raw path.
        assertTrue(sent.getPath().indexOf("analog=") < sent.getPath().indexOf("ts="));
        assertTrue(((lv) listener.results.get(0)).a());
    }

    @Test
    public void luPostsItsRequestParamsTriesTwiceAndReportsNoResultOnFailure() throws Exception {
        backend.answer("/click", 503, "");
        PingListener listener = ping(new lu(context, null, Collections.singletonMap("touch", "{\"x\":1}")),
                backend.url("/click"));

        List<RecordedRequest> sent = backend.to("/click");
        // A single ping gives two requests to the 503 path before the listener gets its null
        // result.
        assertEquals(2, sent.size());
        assertEquals("POST", sent.get(1).getMethod());
        // The form body is percent-encoded: { becomes %7B, " becomes %22 and : becomes %3A.
        assertEquals("touch=%7B%22x%22%3A1%7D", sent.get(1).getBody().readUtf8());
        assertEquals(Collections.singletonList("null"), listener.results);
    }

    @Test
    public void luNeverOpensAPlaceholderUrl() throws Exception {
        // With "#" as the URL, the listener still gets a null result, while the backend records no
        // request.
        PingListener listener = ping(new lu(context), "#");
        assertEquals(Collections.singletonList("null"), listener.results);
        assertFalse(backend.received.iterator().hasNext());
    }
}
