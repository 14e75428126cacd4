package com.facebook.ads.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Asks the user to confirm a click on an ad (kh's texts), in a dialog over the Activity that shows
 * ads (which registers itself through a(Activity)). With no such Activity the click is declined.
 */
public class ko {
    /**
     * Weak, so the registered Activity can still be collected once it is gone, and get() then
     * yields null.
     */
    private static WeakReference<Activity> host = new WeakReference<>(null);

    public static void a(Activity activity) {
        host = new WeakReference<>(activity);
    }

    public static void a(DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener decline, kh texts) {
        Activity activity = host.get();
        if (activity == null || activity.isFinishing()) {
            // No dialog can show without a live Activity, so the decline listener hears at once,
            // with a null dialog.
            decline.onClick(null, DialogInterface.BUTTON_NEGATIVE);
            return;
        }
        new AlertDialog.Builder(activity).setTitle(texts.title).setMessage(texts.message)
                .setPositiveButton(texts.positive, confirm).setNegativeButton(texts.negative, decline).show();
    }
}
