package com.facebook.ads.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The events of an ad (rw): those that it logs through hh, each named in the "event" field of its
 * data; and those that a fullscreen ad's screen tells its listener (mg.a), which its Activity
 * passes on to the app's listener (InterstitialLoader).
 */
public enum AdEvents {
    /**
     * Names up to AD_SELECTION fill the "event" field of logged data. The dotted names from
     * DEFAULT on are screen events.
     */
    LOAD("load"),
    IMPRESSION("impression"),
    CLICK("click"),
    LINK_CLICK("link_click"),
    CLICK_OUTCOME("click_outcome"),
    ERROR("error"),
    RETURN_TO_APP("return_to_app"),
    INTERACTION("interaction"),
    INVALID_CLICK("invalid_click"),
    TWO_STEP_CLICK("two_step_click"),
    TWO_STEP_CANCEL("two_step_cancel"),
    /** The ad's panel was dragged open onto its landing page. */
    SWIPE_UP("swipe_up"),
    /** How a video was watched, once it left the screen. */
    VIDEO("video"),
    CLOSE("close"),
    /** The user hid or reported the ad (hh.n). */
    AD_REPORTING("ad_reporting"),
    /** The user chose an ad of a choose-your-ad screen (hh.p). */
    AD_SELECTION("ad_selection"),
    /** The call to action was clicked. */
    DEFAULT("com.facebook.ads.interstitial.clicked"),
    IMPRESSION_LOGGED("com.facebook.ads.interstitial.impression.logged"),
    INTERSTITIAL_ERROR("com.facebook.ads.interstitial.error"),
    /** The screen asks its Activity to close. */
    DISMISSED("com.facebook.ads.interstitial.dismissed"),
    AD_COMPLETE("com.facebook.ads.interstitial.ad.complete"),
    END_PING_SENT("com.facebook.ads.interstitial.end.ping.sent"),
    END_PING_FAILED("com.facebook.ads.interstitial.end.ping.failed"),
    /** A choose-your-ad screen (ml) was left for the ad chosen, which its data (ml.a) holds. */
    AD_SELECTED("com.facebook.ads.interstitial.ad.selected");

    private final String value;

    AdEvents(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** A copy of the extra data (which may be null) with this event's name added. */
    public Map<String, String> with(Map<String, String> extra) {
        // This works on a copy, so the callers' maps, which are often immutable, are never
        // changed. A null extra gives just the event.
        Map<String, String> data = extra != null ? new HashMap<>(extra) : new HashMap<>();
        // This is put last, so an "event" key in extra is replaced.
        data.put("event", value);
        return data;
    }

    /** How the user came back to the app from the ad: from its end card, or by skipping it. */
    public enum AdReturn {
        /**
         * name() of these values is logged in the "return" field, so renaming one changes the
         * logged value.
         */
        backToAppEndCard,
        backToAppSkippable
    }
}
