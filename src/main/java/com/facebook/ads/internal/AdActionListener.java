package com.facebook.ads.internal;

/** Follows an ad's action: its start, its result, and whether it failed. */
public interface AdActionListener {
    void onActionStart(String url);

    void onActionResult(ActionResult result);

    void onActionFailed();
}
