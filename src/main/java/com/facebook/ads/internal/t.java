package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

/** The adapter that r picks for REWARDED_VIDEO ads (case 5 of its switch map); it holds no ad of its own yet. */
public class t implements AdAdapter {
    @Override
    public String getClientToken() {
        // Always null: this adapter offers no client token.
        return null;
    }

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.REWARDED_VIDEO;
    }

    @Override
    public void onDestroy() {
    }
}
