package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

/**
 * Static wrapper around the activity starts of code under the "com.facebook.ads" package; it logs
 * and starts the activity.
 */
public class FacebookAudienceNetworkCameraBridge {

    public static void activityStartActivity(final Context context, final Intent intent) {
        Logger.d("FacebookAudienceNetworkCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        context.startActivity(intent);
    }
}
