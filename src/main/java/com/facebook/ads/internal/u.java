package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

/** The adapter that r picks for INTERSTITIAL ads (case 2 of its switch map); it holds no ad of its own yet. */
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
