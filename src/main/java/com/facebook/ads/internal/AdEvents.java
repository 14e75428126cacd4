package com.facebook.ads.internal;

import java.util.HashMap;
import java.util.Map;

/** The events that an ad logs through hh, each named in the "event" field of its data. */
public enum AdEvents {
    LOAD("load"),
    IMPRESSION("impression"),
    CLICK("click"),
    LINK_CLICK("link_click"),
    CLICK_OUTCOME("click_outcome"),
    ERROR("error"),
    RETURN_TO_APP("return_to_app");

    private final String value;

    AdEvents(String value) {
        this.value = value;
    }

    /** A copy of the extra data (which may be null) with this event's name added. */
    public Map<String, String> with(Map<String, String> extra) {
        Map<String, String> data = extra != null ? new HashMap<>(extra) : new HashMap<>();
        data.put("event", value);
        return data;
    }

    /** How the user came back to the app from the ad: from its end card, or by skipping it. */
    public enum AdReturn {
        backToAppEndCard,
        backToAppSkippable
    }
}
