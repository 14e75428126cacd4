/*
 * Checks that activity lifecycle events reach a Recorder registered on the application, as calls
 * to its safedk_a_ hook methods. runActivity registers a fresh Recorder, drives one Activity
 * through create, start, resume, pause, stop, save state and destroy, and asserts that each
 * recorded activity is that same one. One test expects the seven hooks in lifecycle order. The
 * other first switches the "com.applovin" SDK off through DexBridge and expects no hook; the
 * @After method switches it back on so later tests start enabled.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.safedk.android.internal.DexBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHooksTest {

    /** Records each hook with the activity it ran for. */
    static class Recorder extends a {
        /**
         * hooks and activities grow in step, one entry each per call, so index i of both lists
         * describes the same hook call.
         */
        final List<String> hooks = new ArrayList<>();
        final List<Activity> activities = new ArrayList<>();

        private void seen(String hook, Activity activity) {
            hooks.add(hook);
            activities.add(activity);
        }

        @Override public void safedk_a_onActivityCreated_dd1e4b6ff86576c867c63869ddfbbd63(Activity activity, Bundle bundle) { seen("created", activity); }
        @Override public void safedk_a_onActivityStarted_6b514acc3280bba09c89c14eab978165(Activity activity) { seen("started", activity); }
        @Override public void safedk_a_onActivityResumed_4eb044219a6ecc0a7ca0fb3001423cff(Activity activity) { seen("resumed", activity); }
        @Override public void safedk_a_onActivityPaused_0bc3a217f78b9ef03160e1e7a4b661be(Activity activity) { seen("paused", activity); }
        @Override public void safedk_a_onActivityStopped_2f44bf856d94b374cb1fec01a38a9a59(Activity activity) { seen("stopped", activity); }
        @Override public void safedk_a_onActivitySaveInstanceState_a458b05bbdaf139dcc6042afc3e9cbca(Activity activity, Bundle bundle) { seen("saved", activity); }
        @Override public void safedk_a_onActivityDestroyed_ac4aa71551ae4a2d6c920f9322b6b5da(Activity activity) { seen("destroyed", activity); }
    }

    @After
    public void enableAppLovin() {
        // Runs after every test, a failing one too, so the switched-off state from the second test
        // can't carry into the next.
        DexBridge.setSDKEnabled("com.applovin", true);
    }

    private static Recorder runActivity() {
        Application application = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        // A new Recorder is registered on each call, so its lists hold only this run's hook calls.
        application.registerActivityLifecycleCallbacks(recorder);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // saveInstanceState is called after stop here, which is why "saved" follows "stopped" in
        // the expected order.
        controller.create().start().resume().pause().stop().saveInstanceState(new Bundle()).destroy();
        // Identity check: every hook received the controller's own Activity instance, not another
        // activity.
        recorder.activities.forEach(activity -> assertTrue(activity == controller.get()));
        return recorder;
    }

    @Test
    public void eachLifecycleStepRunsItsHookWithTheActivity() {
        Recorder recorder = runActivity();
        assertEquals(Arrays.asList("created", "started", "resumed", "paused", "stopped", "saved", "destroyed"),
                recorder.hooks);
    }

    @Test
    public void noHookRunsWhileAppLovinIsSwitchedOff() {
        DexBridge.setSDKEnabled("com.applovin", false);
        // Arrays.asList() with no arguments is an empty list, so a single hook call fails the
        // test.
        assertEquals(Arrays.asList(), runActivity().hooks);
    }
}
