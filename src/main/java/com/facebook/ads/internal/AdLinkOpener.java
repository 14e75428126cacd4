package com.facebook.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opens an ad's link in the app that handles it: a browser, or the app that the link names. */
public class AdLinkOpener {
    static final String TAG = "AdLinkOpener";

    /** Throws when no app can open the link. */
    public static void open(AdLinkOpener opener, Context context, Uri uri, String uniqueId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an Activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Log.d(TAG, "Opening " + uri + " for ad " + uniqueId);
        context.startActivity(intent);
    }
}
