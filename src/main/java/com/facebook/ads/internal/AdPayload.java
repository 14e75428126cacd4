package com.facebook.ads.internal;

/** An interstitial ad's payload from the ad backend. */
public class AdPayload {
    /** The kind of ad that the payload holds, which picks its delegate and its screen. */
    public enum PayloadType {
        /**
         * Each delegate reports one of these through getViewType. For example, CarouselAdDelegate
         * gives CAROUSEL.
         */
        CAROUSEL,
        PLAYABLE,
        VIDEO,
        IMAGE
    }
}
