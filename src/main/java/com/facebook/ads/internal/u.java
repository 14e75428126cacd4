package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * An INTERSTITIAL adapter that holds no ad of its own; for such ads r picks InterstitialAdWrapper
 * (case 2 of its switch map).
 */
public class u implements AdAdapter {
    @Override
    public String getClientToken() {
        return null;
    }

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.INTERSTITIAL;
    }

    @Override
    public void onDestroy() {
    }
}
