package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * An action that a click on an ad starts, such as opening the ad's link. Its url is the unique id
 * of the ad (its client token) that the action's events are logged under.
 */
public abstract class ActionRequest {
    protected final Context context;
    protected final String url;

    /**
     * adConfig is not kept. The action's events are keyed by uniqueId alone, which is stored as
     * url.
     */
    public ActionRequest(Context context, hh adConfig, String uniqueId) {
        this.context = context;
        this.url = uniqueId;
    }

    public abstract void execute();

    /** Opens the action's link: null when it opened, else how it failed. */
    @Nullable
    public abstract ActionResult openLinkUrl();
}
