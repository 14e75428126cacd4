// Stand-in for the com.safedk.android runtime's SafeDK singleton (outside code that no registry
// serves): gives the application's context to the instrumented code's disabled paths.
package com.safedk.android;

import android.app.ActivityThread;
import android.content.Context;

public final class SafeDK {
    private static final SafeDK INSTANCE = new SafeDK();

    private SafeDK() {
    }

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    /** The context of the application this process runs. */
    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
