package com.facebook.ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The screen of a fullscreen ad in its Activity (AdConfigHolder): built from the Activity's
 * intent, told of the Activity's lifecycle, and telling its listener what it does.
 */
public interface mg {
    /** Builds the screen in the Activity (host). */
    void a(Intent intent, Bundle savedInstanceState, ec host);

    /** Saves the screen's state. */
    void a(Bundle outState);

    /** Tears the screen down. */
    void a();

    /** The screen is shown again (resumed, or back in focus). */
    void b(boolean fromActivity);

    /** The screen is hidden (paused, or out of focus). */
    void b_(boolean fromActivity);

    void setListener(a listener);

    /**
     * Told what a screen does (AdConfigHolder.AdEventListener): an event by name (AdEvents), with
     * its data; the views to show in the Activity, on top or at an index; and the start of the
     * ad's hide-or-report flow over the screen (no), for the ad of that client token, as one card
     * of several ads or for the whole screen, told to the listener given (or none).
     */
    interface a {
        /**
         * An event that carries no data.
         */
        void a(String event);

        void a(String event, gp data);

        void a(View view);

        void a(View view, int index);

        /**
         * adId is the ad's client token. card is true for one card of several ads, and listener
         * may be null.
         */
        void a(String adId, boolean card, @Nullable nj listener);
    }
}
