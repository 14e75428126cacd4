// Stand-in for the com.safedk.android runtime's BrandSafetyUtils (outside code that no registry
// serves): records an ad click of an SDK by logging the intent it opens.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

import com.safedk.android.utils.Logger;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Logger.d("SafeDK-BrandSafety", "ad click of " + sdkPackage + ": " + intent);
    }
}
