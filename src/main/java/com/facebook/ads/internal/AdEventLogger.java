package com.facebook.ads.internal;

import java.util.Map;

/** Logs an ad action's click events through hh, under the ad's unique id. */
public final class AdEventLogger {
    /**
     * One hh is shared by every call of the three methods.
     */
    private static final hh logger = new hh();

    private AdEventLogger() {
    }

    public static void logAdClick(String uniqueId, Map<String, String> data) {
        // with() sets "event" last, so an "event" key in the caller's data is overwritten.
        logger.logEvent(uniqueId, AdEvents.CLICK.with(data));
    }

    public static void logLinkClick(String uniqueId, Map<String, String> data) {
        logger.logEvent(uniqueId, AdEvents.LINK_CLICK.with(data));
    }

    public static void logClickOutcome(String uniqueId, Map<String, String> data) {
        logger.logEvent(uniqueId, AdEvents.CLICK_OUTCOME.with(data));
    }
}
