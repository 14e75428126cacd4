package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Makes the action of a click on an ad's call to action: an OpenLinkAction, which opens the link
 * in the uri's "link" parameter when the action is enabled, and logs the click under uniqueId.
 * The tree has no in-app browser, so a link always opens in the app that handles it.
 */
public class d {
    /**
     * Every call makes a new action; no action is shared between clicks.
     */
    public static ActionRequest a(Context context, hh logger, String uniqueId, Uri uri, Map<String, String> extra,
            boolean actionEnabled, boolean inAppBrowser) {
        return new OpenLinkAction(context, logger, uniqueId, uri, extra, null, actionEnabled);
    }
}
