/*
 * Turns playback, touch and related events from an attached video view's event bus into calls on a
 * list of sn listeners. Each reaction first runs e(), which cancels pending delayed work and calls
 * a() on every listener, then passes an (isPlaying, startPeriodicExposureChecks) pair to all of
 * them. Three flags steer the choices: c enables delayed reactions, b marks a stop that the next
 * rg event consumes, and d forces that rg event onto the delayed path. Delayed reactions run on
 * Handler a after e milliseconds. Any rf event, a touch, e() or b() cancels them.
 */
package com.facebook.ads.internal;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ry implements qu {
    boolean b;
    boolean d;
    @Nullable
    qo f;
    /**
     * Cancels pending delayed work. It sends (true, false) only when every listener is in state d,
     * and it always sets b so the next rg event is handled.
     */
    private final rf g = new rf() {
        @Override
        public void a(re event) {
            ry.this.a.removeCallbacksAndMessages(null);
            if (ry.a(ry.this, sn.a.d)) {
                ry.this.e();
                ry.this.a(true, false);
            }
            ry.this.b = true;
        }
    };
    /**
     * Sends (false, false) whatever the listener states are, and sets b.
     */
    private final qz h = new qz() {
        @Override
        public void a(qy event) {
            ry.this.e();
            ry.this.a(false, false);
            ry.this.b = true;
        }
    };
    /**
     * Acts once per stop, and only while enabled. If every listener is in state a, or d is set, it
     * clears d and schedules (true, true) after e ms; otherwise, if every listener is in state b,
     * it sends (true, true) at once.
     */
    private final rh i = new rh() {
        @Override
        public void a(rg event) {
            if (ry.this.b && ry.this.c) {
                ry.this.b = false;
                if (!ry.a(ry.this, sn.a.a) && !ry.this.d) {
                    if (ry.a(ry.this, sn.a.b)) {
                        ry.this.e();
                        ry.this.a(true, true);
                    }
                } else {
                    ry.this.d = false;
                    ry.this.a.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ry.this.e();
                            ry.this.a(true, true);
                        }
                    }, ry.this.e);
                }
            }
        }
    };
    /**
     * Only while delayed reactions are disabled does state d give an immediate (true, false).
     */
    private final rl j = new rl() {
        @Override
        public void a(rk event) {
            if (!ry.this.c && ry.a(ry.this, sn.a.d)) {
                ry.this.e();
                ry.this.a(true, false);
            }
        }
    };
    private final rr k = new rr() {
        @Override
        public void a(rq touchEvent) {
            // Touches are ignored with no attached video view or while the stop flag is set.
            if (ry.this.f != null && !ry.this.b && touchEvent.a().getAction() == MotionEvent.ACTION_DOWN) {
                // Each press cancels the previous timer and, when enabled, starts a new one, so
                // the delayed (true, true) comes e ms after the last touch.
                ry.this.a.removeCallbacksAndMessages(null);
                if (ry.a(ry.this, sn.a.d)) {
                    ry.this.e();
                    ry.this.a(true, false);
                }
                if (ry.this.c) {
                    ry.this.a.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ry.this.e();
                            ry.this.a(true, true);
                        }
                    }, ry.this.e);
                }
            }
        }
    };
    /**
     * new Handler() binds to the Looper of the constructing thread and throws if that thread has
     * none.
     */
    final Handler a = new Handler();
    private final List<sn> l = new ArrayList<>();
    /**
     * The delay in milliseconds; a(int) affects only callbacks posted after it is called.
     */
    int e = 2000;
    boolean c;

    public ry(boolean enabled) {
        this.c = enabled;
    }

    public void a(int millis) {
        this.e = millis;
    }

    public void a(sn listener) {
        l.add(listener);
    }

    public void a() {
        l.clear();
    }

    /**
     * Cancels pending work and disables delayed reactions; no method of this class sets c back to
     * true.
     */
    public void b() {
        if (c) {
            a.removeCallbacksAndMessages(null);
            c = false;
        }
    }

    /**
     * Sends (false, false) at once. Setting d makes the next rg event, while enabled, take the
     * delayed path whatever the listener states are.
     */
    public void c() {
        d = true;
        b = true;
        a(false, false);
    }

    public boolean d() {
        return c;
    }

    @Override
    public void a(qo videoView) {
        this.f = videoView;
        videoView.getEventBus().a(g, k, i, j, h);
    }

    /**
     * e() runs first so no posted runnable fires after detaching, and clearing f makes the touch
     * handler ignore further touches.
     */
    @Override
    public void b(qo videoView) {
        e();
        videoView.getEventBus().b(h, k, i, j, g);
        f = null;
    }

    void e() {
        a.removeCallbacksAndMessages(null);
        for (sn listener : l) {
            listener.a();
        }
    }

    void a(boolean isPlaying, boolean startPeriodicExposureChecks) {
        for (sn listener : l) {
            listener.a(isPlaying, startPeriodicExposureChecks);
        }
    }

    // True when every registered listener reports the given state.
    static boolean a(ry controller, sn.a state) {
        // An empty list returns true, so every state check passes; the notification loops then
        // have nobody to call.
        for (sn listener : controller.l) {
            if (listener.b() != state) {
                return false;
            }
        }
        return true;
    }
}
