/*
 * Reports whether a file named com.facebook.ads.ipc exists in the app's private files directory,
 * checked through a SafeDK files bridge.
 */
package com.facebook.ads.internal;

import android.content.Context;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.File;

public final class IpcFileChecker {
    public static boolean ipcFileExists(Context context) {
        try {
            return FacebookAudienceNetworkFilesBridge.fileExists(new File(context.getFilesDir(), "com.facebook.ads.ipc"));
        } catch (Exception e) {
            ErrorReporter.report(context, "ipc", CodeConstants.code2304, new ErrorDetail(e));
            return false;
        }
    }
}
