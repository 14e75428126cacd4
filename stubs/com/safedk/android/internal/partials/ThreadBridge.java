// Stand-in for the com.safedk.android runtime's ThreadBridge (outside code that no registry
// serves): reports that an SDK starts work on another thread; it does not gate the work.
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public final class ThreadBridge {
    private ThreadBridge() {
    }

    public static void sendThreadReport(String sdkPackage) {
        Logger.d("SafeDK-Thread", sdkPackage + " runs on " + Thread.currentThread().getName());
    }
}
