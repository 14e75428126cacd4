package com.facebook.ads.internal;

import com.facebook.ads.AudienceNetworkActivity;

/** The Activity that shows interstitial ads, as the app's manifest declares it. */
public class ActivityResolver {
    /**
     * Intents built with this class fail to start unless the manifest declares the Activity.
     */
    public static Class<?> getActivityClass() {
        return AudienceNetworkActivity.class;
    }
}
