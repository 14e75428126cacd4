package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * An ad of one placement type, as the SDK loads and shows it.
 */
public interface AdAdapter {
    String getClientToken();

    AdPlacementType getPlacementType();

    void onDestroy();
}
