package com.facebook.ads.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the impression of a playable ad (for mx): with its viewability and touch data, under the
 * ad's token; then tells its listener.
 */
public class af {
    /** Told that the impression was logged. */
    public interface a {
        void a();
    }

    private final hh logger;
    private final sy viewabilityChecker;
    private final le touchDataRecorder;
    private final a listener;
    private bd ad;

    /**
     * context is not kept.
     */
    public af(Context context, hh logger, sy viewabilityChecker, le touchDataRecorder, a listener) {
        this.logger = logger;
        this.viewabilityChecker = viewabilityChecker;
        this.touchDataRecorder = touchDataRecorder;
        this.listener = listener;
    }

    public void a(bd ad) {
        this.ad = ad;
    }

    /**
     * a(bd) must have been called first, since the token comes from the ad it set.
     */
    public void a() {
        Map<String, String> data = new HashMap<>();
        // The checker fills the map before "touch" is put, so a "touch" key of its own would be
        // overwritten.
        viewabilityChecker.a(data);
        data.put("touch", ks.a(touchDataRecorder.e()));
        logger.a(ad.a(), data);
        listener.a();
    }
}
