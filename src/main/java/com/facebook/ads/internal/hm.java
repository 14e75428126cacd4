package com.facebook.ads.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * What a choose-your-ad screen (ml) records of the user's choice, which it logs as its
 * "ad_selection": how many cards it offered, the card chosen, the default card, whether the
 * countdown ran out, and the time taken and given (ms).
 */
public class hm {
    /**
     * Keys never set are absent from the map.
     */
    private final Map<String, String> data = new HashMap<>();

    public void a(int cards) {
        // Each setter overwrites its own key, so the last call wins.
        data.put("cards", String.valueOf(cards));
    }

    public void a(boolean timedOut) {
        data.put("timed_out", String.valueOf(timedOut));
    }

    public void b(int defaultCard) {
        data.put("default_card", String.valueOf(defaultCard));
    }

    public void c(int selected) {
        data.put("selected", String.valueOf(selected));
    }

    public void d(int elapsedMs) {
        data.put("elapsed_ms", String.valueOf(elapsedMs));
    }

    public void e(int timeoutMs) {
        data.put("timeout_ms", String.valueOf(timeoutMs));
    }

    public Map<String, String> a() {
        // This is the live map, not a copy: later setters change what the caller holds.
        return data;
    }
}
