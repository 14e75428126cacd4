package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

public class r {
    private static AdAdapter a;

    public AdAdapter a(AdPlacementType adPlacementType) {
        AdAdapter adAdapter = r.a;
        if (adAdapter != null) {
            return adAdapter;
        }
        switch (r$1.a[adPlacementType.ordinal()]) {
            case 1:
                return new s();
            case 2:
                return new u();
            case 3:
                return new v();
            case 4:
                return new w();
            case 5:
                return new t();
            case 6:
                return new x();
            default:
                return null;
        }
    }
}
