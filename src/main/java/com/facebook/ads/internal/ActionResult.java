package com.facebook.ads.internal;

/** How an ad's action ended, as its click outcome reports it. */
public enum ActionResult {
    /** Not known: no listener followed the action. */
    b,
    ERROR;

    /**
     * Only ERROR counts as a failure. b, the unknown outcome, does not.
     */
    public static boolean isFailure(ActionResult result) {
        return result == ERROR;
    }
}
