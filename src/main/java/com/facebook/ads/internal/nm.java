package com.facebook.ads.internal;

/**
 * What the user does in a hide-or-report flow's view (nk.b, called by ns, np and no): back (a()),
 * a choice (a(co)), hide or report (a(cn.a)), close (a(boolean submitted)), finish the ad (b()),
 * why this ad (c()) and the ad preferences (d()).
 */
public interface nm {
    void a();

    /**
     * An option of the current step, as its row or chip passes it.
     */
    void a(co response);

    void a(cn.a state);

    void a(boolean submitted);

    void b();

    void c();

    void d();
}
