/*
 * Drives bot-detection configuration and signal requests against a local HTTPS backend, and checks
 * what is sent, what is merged and what the listener records. Each test queues answers on the
 * backend rule and builds a config through the config helper with the shared listener. It then
 * reads both the backend's recorded requests and the told list. The listener stores the arguments
 * of each callback as one list, so told.get(0).get(n) is the nth argument of the first call: four
 * arguments for the first callback kind and seven for logRequest.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class BotDetectionTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test, so every test starts
     * with an empty request log and no queued answers.
     */
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry keeps one callback's arguments in order. In a four-argument entry, index 1 is the
     * body, 2 the merged config and 3 the details. In a seven-argument entry, index 5 is the body.
     */
    private final List<List<String>> told = new ArrayList<>();
    private final tf listener = new tf() {
        @Override public void a(String eventType, String body, String mergedConfig, String details) {
            told.add(Arrays.asList(eventType, body, mergedConfig, details));
        }

        @Override public void logRequest(String sid, String bvpn, String dst, String eventType, String phase,
                String body, String details) {
            told.add(Arrays.asList(sid, bvpn, dst, eventType, phase, body, details));
        }
    };

    @Before
    public void versionTheApp() {
        // Gives the package the versionName 1.2, which the first test expects to find as the v
        // query parameter of the config request.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.2";
    }

    /** Background 60 s, foreground 20 s, one local exclusion; queries padded always, to 25 characters. */
    private tc config(boolean enabled) {
        // The boolean goes to d(enabled); the second test passes false and then expects the
        // backend to receive nothing more.
        return new tc.a().b(backend.url("/config?v=")).c(60).d(20).d(enabled).a(listener)
                .a(new HashSet<>(Collections.singleton("local"))).e(backend.url("/signal?app=7"))
                .f(true).g(100).h(25).a();
    }

    @Test
    public void tdReadsTheConfigMergesTheKnownKeysAndTellsItsListener() throws Exception {
        String body = "{\"bg_interval\":30,\"fg_interval\":90,\"nostart\":1,\"sampling\":\"{\\\"imp\\\":\\\"5\\\"}\","
                + "\"excluded_signals\":[\"battery\"],\"other\":true}";
        backend.answer("/config", 200, body);
        td reader = new td(context, config(true));
        reader.a();

        assertEquals("1.2", backend.to("/config").get(0).getRequestUrl().queryParameter("v"));
        tc merged = reader.b();
        // The server sent bg_interval 30 and fg_interval 90, yet the expectations are 60 and 90:
        // the background value stays at the local 60 while the foreground one takes the server's
        // 90.
        assertEquals(60, merged.h());
        assertEquals(90, merged.i());
        assertTrue(merged.j());
        // The local exclusion {local} and the server's [battery] are expected to come out as one
        // set holding both.
        assertEquals(new HashSet<>(Arrays.asList("local", "battery")), merged.m());
        assertSame(listener, merged.o());
        assertEquals(backend.url("/signal?app=7"), merged.p());
        assertEquals(body, told.get(0).get(1));
        JSONObject sent = new JSONObject(told.get(0).get(2));
        // The merged map goes in as its toString form.
        assertEquals("{imp=5}", sent.getString("sampling"));
        assertEquals(1, sent.getInt("nostart"));

        // Read once: a later call asks nothing more.
        assertTrue(reader.c());
        reader.a();
        assertEquals(1, backend.received.size());
    }

    @Test
    public void tdKeepsTheLocalSettingsWhenTheServerFailsAndAsksNothingWhenDisabled() throws Exception {
        backend.answer("/config", 500, "down");
        td reader = new td(context, config(true));
        reader.a();
        assertEquals(60, reader.b().h());
        assertEquals(20, reader.b().i());
        assertEquals(1, told.size());
        assertEquals("the server's own error reaches the listener", "down", told.get(0).get(3));

        // The count stays at the single 500 request made earlier, which shows that a reader built
        // from the disabled config sent no request at all.
        new td(context, config(false)).a();
        assertEquals(1, backend.received.size());
    }

    @Test
    public void fetchSignalSendsItsQueryAndParsesTheAnswer() throws Exception {
        backend.answer("/signal", 200, "{\"sid\":\"s2\",\"postback\":\"pb\"}");
        // Passes sid s1, bvpn 0 and dst "d 1"; the same values reappear in order in the listener
        // entry asserted at the end.
        SignalResponse signal = new SignalFetcher(config(true)).fetchSignal("s1", "0", "d 1", "t");

        assertEquals("s2", signal.sid);
        assertEquals("pb", signal.postback);
        HttpUrl sent = backend.to("/signal").get(0).getRequestUrl();
        // The order of the parameter names is asserted too: app comes from the signal URL given to
        // the config, the others follow it, and padding is last.
        assertEquals(Arrays.asList("app", "sid", "bvpn", "dst", "tid", "event_type", "padding"),
                new ArrayList<>(sent.queryParameterNames()));
        assertEquals("d 1", sent.queryParameter("dst"));
        assertEquals(ConfigEventType.currentType(), sent.queryParameter("event_type"));
        assertEquals("bbbbbbbbbbbbbbbbbbbb", sent.queryParameter("padding"));
        // The seven values are sid, bvpn, dst, event type, phase REQUEST, the raw answer and empty
        // details.
        assertEquals(Arrays.asList("s1", "0", "d 1", ConfigEventType.currentType(), "REQUEST",
                "{\"sid\":\"s2\",\"postback\":\"pb\"}", ""), told.get(0));
    }

    @Test
    public void anAnswerWithoutAPostbackIsNoSignalButIsStillLogged() throws Exception {
        backend.answer("/signal", 200, "{\"sid\":\"s2\"}");
        // Without a postback the result is null, yet the listener entry still holds the raw answer
        // at index 5.
        assertNull(new SignalFetcher(config(true)).fetchSignal("s1", "0", "d", "t"));
        assertEquals("{\"sid\":\"s2\"}", told.get(0).get(5));
    }
}
