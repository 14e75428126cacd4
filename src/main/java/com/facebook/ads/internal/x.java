package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

/** The adapter that r picks for INSTREAM ads (case 6 of its switch map); it holds no ad of its own yet. */
public class x implements AdAdapter {
    @Override
    public String getClientToken() {
        return null;
    }

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.INSTREAM;
    }

    @Override
    public void onDestroy() {
    }
}
