// Stand-in for the com.safedk.android runtime's FilesBridge (outside code that no registry
// serves): the per-SDK switch for file access; every package may use files unless switched off.
package com.safedk.android.internal.partials;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FilesBridge {
    private static final Set<String> DISABLED = ConcurrentHashMap.newKeySet();

    private FilesBridge() {
    }

    public static boolean isFilesEnabled(String sdkPackage) {
        return !DISABLED.contains(sdkPackage);
    }

    /** Switches file access of a package on or off. */
    public static void setFilesEnabled(String sdkPackage, boolean enabled) {
        if (enabled) {
            DISABLED.remove(sdkPackage);
        } else {
            DISABLED.add(sdkPackage);
        }
    }
}
