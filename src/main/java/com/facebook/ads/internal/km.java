package com.facebook.ads.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown in whole seconds on the main thread: a() starts or resumes it, b() pauses it. Its
 * listener hears each second left, then that it ended; a countdown of 0 ends as soon as it starts.
 * It ends once: starting it again does nothing.
 */
public class km {
    /** Told of each second left, and that the countdown ended. */
    public interface a {
        void a(int secondsLeft);

        void a();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final a listener;
    private int left;
    private boolean running;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count drops before the listener hears it, so a 3-second countdown reports 2, 1,
            // 0 and then ends.
            left--;
            listener.a(left);
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else {
                finish();
            }
        }
    };

    public km(int seconds, a listener) {
        this.left = seconds;
        this.listener = listener;
    }

    public void a() {
        if (running || finished) {
            return;
        }
        running = true;
        // A countdown of 0 or less ends at once, with no tick.
        if (left <= 0) {
            finish();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    public void b() {
        // left stays as it is, so a() resumes from there, but it waits a whole second again.
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean c() {
        return running;
    }

    public boolean d() {
        return finished;
    }

    public int e() {
        return left;
    }

    private void finish() {
        // finished stays true, so a() never starts it again.
        running = false;
        finished = true;
        listener.a();
    }
}
