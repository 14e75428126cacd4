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
                return new FacebookBannerAdapter();
            case 2:
                return new InterstitialAdWrapper();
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

    /** The switch map of a(AdPlacementType): the case number of each placement type. */
    static class r$1 {
        static final int[] a = new int[AdPlacementType.values().length];

        static {
            a[AdPlacementType.BANNER.ordinal()] = 1;
            a[AdPlacementType.INTERSTITIAL.ordinal()] = 2;
            a[AdPlacementType.NATIVE.ordinal()] = 3;
            a[AdPlacementType.NATIVE_BANNER.ordinal()] = 4;
            a[AdPlacementType.REWARDED_VIDEO.ordinal()] = 5;
            a[AdPlacementType.INSTREAM.ordinal()] = 6;
        }
    }
}
