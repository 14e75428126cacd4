package com.facebook.ads;

import com.facebook.ads.internal.AdStyleConfig;
import com.facebook.ads.internal.NativeAdStyle;

/** How NativeAdView renders an ad: its internal attributes are the style that the app sets. */
public class NativeAdViewAttributes {
    /**
     * The style object is final, so every caller of getInternalAttributes gets and changes the
     * same one.
     */
    private final AdStyleConfig a = new NativeAdStyle();

    public NativeAdViewAttributes() {
    }

    public AdStyleConfig getInternalAttributes() {
        return a;
    }
}
