package com.facebook.ads.internal;

/**
 * Told by a hide-or-report flow (nk) what it does: it shows (a()), it closes (a(submitted): true
 * when the user finished it), and the user's last choice, which ends it, in its state (hide or
 * report).
 */
public interface nj {
    void a();

    /**
     * false when the user left before finishing the flow.
     */
    void a(boolean submitted);

    void a(co response, cn.a state);
}
