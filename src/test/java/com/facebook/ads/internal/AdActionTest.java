package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdActionTest {
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback becomes one line in heard, so a test can assert both which callbacks ran and
     * their order.
     */
    private final AdActionListener listener = new AdActionListener() {
        @Override public void onActionStart(String url) { heard.add("start " + url); }
        @Override public void onActionResult(ActionResult result) { heard.add("result " + result); }
        @Override public void onActionFailed() { heard.add("failed"); }
    };

    @Before
    public void setUp() {
        backend.answer("/log", 200, "");
    }

    private OpenLinkAction click(AdActionListener listener, boolean logClicks) {
        Uri link = Uri.parse("fbad://open?link=" + Uri.encode("https://example.com/shop"));
        return new OpenLinkAction(app, new hh(), "tok-9", link,
                Collections.singletonMap("placement", "p1"), listener, logClicks);
    }

    @Test
    public void opensTheLinkAndLogsTheClick() throws Exception {
        click(listener, true).execute();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/shop", opened.getDataString());
        // Masking with the flag checks only that NEW_TASK is set, whatever other flags are
        // present; the intent is started from the Application, not an Activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(List.of("start tok-9", "result null"), heard);
        Map<String, String> logged = waitForEvent(backend, "click");
        assertEquals("tok-9", logged.get("token"));
        assertEquals("p1", logged.get("placement"));
    }

    @Test
    public void aLinkThatNoAppOpensIsAFailedActionAndStillLogged() throws Exception {
        // With activity checking on, Robolectric refuses to start an intent that no known activity
        // resolves, so the view intent for the link fails.
        shadowOf(app).checkActivities(true);
        click(listener, true).execute();

        assertNull(shadowOf(app).getNextStartedActivity());
        // A failed open still reports start first, then result ERROR, then onActionFailed.
        assertEquals(List.of("start tok-9", "result ERROR", "failed"), heard);
        assertEquals("tok-9", waitForEvent(backend, "click").get("token"));
    }

    @Test
    public void withoutClickLoggingOrAListenerTheLinkStaysShutAndTheOutcomeIsUnknown() throws Exception {
        // A null listener and logClicks false: nothing is opened, and the outcome event carries
        // "b" with -1 for both times.
        click(null, false).execute();

        assertNull(shadowOf(app).getNextStartedActivity());
        Map<String, String> outcome = waitForEvent(backend, "click_outcome");
        assertEquals("b", outcome.get("outcome"));
        assertEquals("-1", outcome.get("leave_time"));
        assertEquals("-1", outcome.get("back_time"));
        // The click event still reaches /log even with logClicks false.
        waitForEvent(backend, "click");
    }
}
