package com.facebook.ads.internal;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;

/**
 * The viewability checker of an ad's view (AdEnvironment). Once started it measures, every check
 * interval, how much of the view's area is on screen. It tells its listener a() when at least the
 * minimum percent has shown for the minimum time, and b() when the view stops being viewable after
 * that; a(Map) adds the last measure to an event's data.
 */
public class sy {
    /** Told when the view becomes viewable, and when it stops being viewable. */
    public interface a {
        void a();

        default void b() {
        }
    }

    private final View view;
    private final int minViewablePercent;
    private a listener;
    /**
     * Checks run on the main thread, where the view may be read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int checkIntervalMs = 1000;
    private int minViewableMs;
    private boolean running;
    private boolean viewable;
    /**
     * -1 while below the threshold; otherwise the uptime at which the current viewable stretch
     * began.
     */
    private long viewableSince = -1;
    private int visiblePercent;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            visiblePercent = measure();
            long now = SystemClock.uptimeMillis();
            // visiblePercent > 0 keeps a minimum of 0 from counting a hidden view as viewable.
            if (visiblePercent > 0 && visiblePercent >= minViewablePercent) {
                if (viewableSince < 0) {
                    viewableSince = now;
                }
                // a() fires once per viewable stretch; e.g. with minViewableMs 1000 and a 1000 ms
                // interval, it comes on the second check at the earliest, and on the first if
                // minViewableMs is 0.
                if (!viewable && now - viewableSince >= minViewableMs) {
                    viewable = true;
                    if (listener != null) {
                        listener.a();
                    }
                }
            } else {
                // Any check below the threshold restarts the timer, so the minimum time must be
                // unbroken.
                viewableSince = -1;
                if (viewable) {
                    viewable = false;
                    if (listener != null) {
                        listener.b();
                    }
                }
            }
            // Reposts only while running; c() both removes a pending post and stops a check that
            // is already running from posting again.
            if (running) {
                handler.postDelayed(this, checkIntervalMs);
            }
        }
    };

    public sy(View view, int minViewablePercent, a listener) {
        this.view = view;
        this.minViewablePercent = minViewablePercent;
        this.listener = listener;
    }

    void setListener(a listener) {
        this.listener = listener;
    }

    /** Sets how often, in ms, the view is checked. */
    public void a(int checkIntervalMs) {
        this.checkIntervalMs = checkIntervalMs;
    }

    /** Sets how long, in ms, the view must stay viewable before it counts. */
    public void b(int minViewableMs) {
        this.minViewableMs = minViewableMs;
    }

    /** Starts checking, at once and then every check interval. */
    public void a() {
        if (!running) {
            running = true;
            handler.post(check);
        }
    }

    /** Stops checking. */
    public void c() {
        running = false;
        handler.removeCallbacks(check);
    }

    public void a(Map<String, String> data) {
        data.put("visible_percent", Integer.toString(visiblePercent));
    }

    private int measure() {
        Rect visible = new Rect();
        // long, so width × height cannot overflow an int.
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0 || !view.isShown() || view.getWindowVisibility() != View.VISIBLE
                || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        // Multiplies before dividing to keep precision; e.g. a 1000×500 view with 1000×250 on
        // screen gives 100 × 250000 / 500000 = 50.
        return (int) (100L * visible.width() * visible.height() / area);
    }
}
