package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

/** The adapter that r picks for NATIVE_BANNER ads (case 4 of its switch map); it holds no ad of its own yet. */
public class w implements AdAdapter {
    @Override
    public String getClientToken() {
        return null;
    }

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE_BANNER;
    }

    @Override
    public void onDestroy() {
    }
}
