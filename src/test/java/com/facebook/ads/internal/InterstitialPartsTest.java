/*
 * Builds parts of a full-screen ad screen one at a time in a Robolectric Activity and checks their
 * layout, clicks and timing. It covers AdSplitLayout's row and column arrangements, click handling
 * on an oh button, the countdown and fading close on an ms screen, and a panel's placement in
 * portrait and landscape. The backend rule answers /log and /shop, and BannerAdTest's waitForEvent
 * and count look up what each click sent by event name and by fields such as token. A stub mg.a
 * records only event names into events. A stub ec gives the Activity to each screen that screen()
 * builds, and find and idle come from InterstitialTest.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.BannerAdTest.count;
import static com.facebook.ads.internal.BannerAdTest.waitForEvent;
import static com.facebook.ads.internal.InterstitialTest.find;
import static com.facebook.ads.internal.InterstitialTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPartsTest {
    /**
     * The rule gives each test its own backend, and setUp registers its answers before any part
     * can send to it.
     */
    @Rule public final FacebookBackend backend = new FacebookBackend();
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final au theme = new au(Color.WHITE, Color.LTGRAY, Color.BLUE, Color.BLACK);
    /** Stands in for the Activity's side of a screen: what it is told and what it shows. */
    private final mg.a listener = new mg.a() {
        @Override public void a(String event) { events.add(event); }
        // The data argument is dropped, so assertions on events compare event names only.
        @Override public void a(String event, gp data) { events.add(event); }
        @Override public void a(View view) { }
        @Override public void a(View view, int index) { }
        @Override public void a(String adId, boolean card, nj flow) { }
    };

    @Before
    public void setUp() {
        // Both paths answer 200 with an empty body: /shop is the link target, and /log takes the
        // events.
        backend.answer("/log", 200, "").answer("/shop", 200, "");
        // setup() takes the Activity through create, start and resume, so its window and decor
        // view exist for the sy constructors.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String link() {
        // Uri.encode packs the whole backend URL into one query value. The click test later
        // expects the started Activity's data to be exactly backend.url("/shop"), the decoded
        // form.
        return "fbad://open?link=" + Uri.encode(backend.url("/shop"));
    }

    private static MotionEvent touch(int action, float x, long time) {
        // The down time and event time are equal and y is fixed at 10, so two events differ only
        // in action and x.
        return MotionEvent.obtain(time, time, action, x, 10, 0);
    }

    @Test
    public void theSplitLayoutPutsIconTextsAndCallToActionInAColumnOrInARow() throws Exception {
        AdSplitLayout card = new AdSplitLayout(activity, 48, theme, new hh(), listener, false, false,
                new sy(activity.getWindow().getDecorView(), 50, null), new le());
        // The second argument sets the link and the button's text "Install", and tok-3 is the
        // token the click event must carry.
        card.a(new ar("Shop", "Big sale", "All week", ""), new av(link(), "Install"), "tok-3", "", null);
        ot texts = find(card, ot.class);
        assertEquals("Big sale", texts.getTitleTextView().getText().toString());
        assertEquals("All week", texts.getDescriptionTextView().getText().toString());
        ViewGroup row = card.c;
        // b is the first child of row c, and the texts sit right of it through a RIGHT_OF rule
        // that names b's id.
        assertSame(card.b, row.getChildAt(0));
        assertEquals(card.b.getId(), ((RelativeLayout.LayoutParams) texts.getLayoutParams()).getRule(RelativeLayout.RIGHT_OF));
        assertEquals("Install", card.d.getText().toString());

        // In the column, d moves to the card's second child and stretches to MATCH_PARENT.
        card.setLayoutOrientation(LinearLayout.VERTICAL);
        assertEquals(LinearLayout.VERTICAL, card.getOrientation());
        assertSame(card.d, card.getChildAt(1));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.d.getLayoutParams().width);
        // Switching back must restore the row: still two children, row c at width 0, and d back to
        // WRAP_CONTENT.
        card.setLayoutOrientation(LinearLayout.HORIZONTAL);
        assertEquals(LinearLayout.HORIZONTAL, card.getOrientation());
        assertEquals(2, card.getChildCount());
        assertEquals(0, row.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, card.d.getLayoutParams().width);

        // In portrait the button shows, and a click on it is logged without opening the link.
        card.d.performClick();
        // The click must be logged with tok-3, start no Activity, and send exactly DEFAULT's value
        // to the listener.
        assertEquals("tok-3", waitForEvent(backend, "click").get("token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.singletonList(AdEvents.DEFAULT.getValue()), events);
        // These are the same arguments except that the second boolean is true; with it, b must be
        // GONE.
        AdSplitLayout iconless = new AdSplitLayout(activity, 48, theme, new hh(), listener, false, true,
                new sy(card, 50, null), new le());
        assertEquals(View.GONE, iconless.b.getVisibility());
    }

    @Test
    public void aSwipeIsAnInvalidClickAndALockedDeviceAsksToConfirmTheClick() throws Exception {
        le recorder = new le();
        // The same le instance goes to the button and is fed touches below, so the button sees
        // what the recorder saw.
        oh button = new oh(activity, true, false, "clicked", theme, new hh(), listener,
                new sy(activity.getWindow().getDecorView(), 50, null), recorder);
        button.a(new av(link(), "Open"), "tok-9", new HashMap<String, String>());
        long now = SystemClock.uptimeMillis();
        // A down at x=10 and an up at x=200 at the same instant is a 190 px move. The click that
        // follows must be logged as invalid_click, with nothing sent to the listener.
        recorder.a(touch(MotionEvent.ACTION_DOWN, 10, now), button, button);
        recorder.a(touch(MotionEvent.ACTION_UP, 200, now), button, button);
        button.performClick();
        assertEquals("tok-9", waitForEvent(backend, "invalid_click").get("token"));
        assertTrue(events.isEmpty());
        idle(1000);

        // The keyguard is locked through its shadow, and ko.a(activity) runs, before the next
        // click. From then on each click must raise a dialog.
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        ko.a(activity);
        button.performClick();
        // Cancelling the dialog must log two_step_cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForEvent(backend, "two_step_cancel");
        button.performClick();
        // Confirming must log a click with is_two_step "true" and start an Activity whose data is
        // the /shop URL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("true", waitForEvent(backend, "click").get("is_two_step"));
        assertEquals(backend.url("/shop"), shadowOf(activity).getNextStartedActivity().getDataString());
        // Two dialogs were shown, one cancelled and one confirmed, and two_step_click is counted
        // once for each.
        assertEquals(2, count(backend, "two_step_click"));
        // The only listener event is "clicked", the string given to the oh constructor.
        assertEquals(Collections.singletonList("clicked"), events);
    }

    /** The Activity, as a screen sees it. */
    private final ec host = new ec() {
        @Override public void a(c handler) { }
        @Override public void b(c handler) { }
        @Override public Activity i() { return activity; }
        @Override public void d() { }
    };

    private ms screen(JSONObject payload) {
        // The token tok-5 and the JSON payload become the ad data. a(host) runs before return, so
        // every screen is already tied to the Activity.
        ax ad = AdDelegate.buildAdData(activity, null, "tok-5", payload);
        ms screen = new ms(activity, new hh(), ad, listener);
        screen.a(host);
        return screen;
    }

    @Test
    public void theToolbarCountdownEnablesTheCloseButtonWhichFadesTheScreenOut() throws Exception {
        // With skip_after 3 and fade_out true, the close button waits three seconds and then fades
        // the screen out.
        ms screen = screen(new JSONObject().put("skip_after", 3).put("fade_out", true));
        activity.setContentView(screen);
        CloseIconView close = find(screen.b, CloseIconView.class);
        screen.a(3);
        idle(1000);
        // After one of the three seconds the progress must be 33, that is 100/3 truncated.
        assertEquals(33, find(screen.b, nv.class).getProgress());
        // A click before the countdown ends must not finish the Activity.
        close.performClick();
        assertFalse(activity.isFinishing());
        idle(2000);
        // Two more seconds bring the total to three, and after that b.a() must return true.
        assertTrue(screen.b.a());
        close.performClick();
        assertFalse("it fades out first", activity.isFinishing());
        idle(300);
        // After 300 ms the screen must be GONE and the Activity finishing.
        assertEquals(View.GONE, screen.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPanelSlidesBelowThePortraitContentAndSitsBesideTheLandscapeContent() throws Exception {
        ms screen = screen(new JSONObject());
        // The builder's a() returns the parts that the ox content is made from.
        oz parts = new oz.a(activity, new hh(), listener, null, null, new sy(screen, 50, null), new le()).a();
        ox content = new ox(parts, theme, false) {
            // Overriding a() to return false is part of the setup; the test does not depend on
            // what it means.
            @Override public boolean a() { return false; }
        };
        final List<MotionEvent> touched = new ArrayList<>();
        // Both overrides only record what they receive, so the assertions can see touches
        // forwarded to the panel and drag callbacks.
        ph panel = new ph(activity) {
            @Override public void a(MotionEvent event) { touched.add(event); }
        };
        final List<String> dragged = new ArrayList<>();
        na.a drag = new na.a() {
            @Override public void a() { dragged.add("collapsed"); }
            @Override public void b() { dragged.add("expanded"); }
        };

        // In portrait the panel must end up inside an na under the screen, and the PageInfoView in
        // b must be hidden as INVISIBLE.
        screen.a(content, panel, drag, 1000, 200, false, Configuration.ORIENTATION_PORTRAIT);
        na slider = find(screen, na.class);
        assertSame(slider, panel.getParent());
        assertEquals(View.INVISIBLE, find(screen.b, PageInfoView.class).getVisibility());
        MotionEvent down = touch(MotionEvent.ACTION_DOWN, 5, SystemClock.uptimeMillis());
        slider.onTouchEvent(down);
        // The slider passes the same MotionEvent object on to the panel, not a copy.
        assertSame(down, touched.get(0));
        slider.a();
        assertEquals(Collections.singletonList("collapsed"), dragged);

        // Android refuses to add a view that already has a parent, so the panel is detached before
        // the landscape call.
        ViewUtils.removeFromParent(panel);
        screen.a(content, panel, drag, 1000, 200, false, Configuration.ORIENTATION_LANDSCAPE);
        assertSame(content, panel.getParent());
        // In landscape the panel must sit inside the content itself, aligned to the parent's
        // right.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) panel.getLayoutParams())
                .getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        // The toolbar width is the screen width minus the 200 passed in; a 480 px wide screen, for
        // example, would give 280.
        assertEquals(ViewUtils.displayMetrics.widthPixels - 200, screen.b.getLayoutParams().width);
        screen.onConfigurationChanged(new Configuration());
        assertEquals("the toolbar spans the screen again", ViewGroup.LayoutParams.MATCH_PARENT,
                screen.b.getLayoutParams().width);
    }
}
