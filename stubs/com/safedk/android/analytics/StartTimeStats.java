// Stand-in for the com.safedk.android runtime's StartTimeStats (outside code that no registry
// serves): times the instrumented code from startMeasure to stopMeasure of the same signature and
// logs each duration.
package com.safedk.android.analytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();

    /** Start times by signature; a signature measured inside itself stacks. */
    private final Map<String, Deque<Long>> started = new HashMap<>();

    private StartTimeStats() {
    }

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public synchronized void startMeasure(String sdkPackage, String signature) {
        Deque<Long> starts = started.get(signature);
        if (starts == null) {
            starts = new ArrayDeque<>();
            started.put(signature, starts);
        }
        starts.push(System.nanoTime());
    }

    /** Stops the last measure of this signature; a signature that was not started is ignored. */
    public synchronized void stopMeasure(String signature) {
        Deque<Long> starts = started.get(signature);
        if (starts == null) {
            return;
        }
        long micros = (System.nanoTime() - starts.pop()) / 1000;
        if (starts.isEmpty()) {
            started.remove(signature);
        }
        Log.d("SafeDK-Timing", signature + " took " + micros + "us");
    }
}
