package com.facebook.ads.internal;

import com.facebook.ads.CacheFlag;

import java.util.EnumSet;

/** Loads a carousel interstitial: it caches each card's image when the flags ask for images. */
public class CarouselAdDelegate extends AdDelegate {
    CarouselAdDelegate(ax ad, DelegateListener listener, String cta) {
        super(ad, listener, cta);
    }

    @Override
    public AdPayload.PayloadType getViewType() {
        return AdPayload.PayloadType.CAROUSEL;
    }

    @Override
    boolean enqueue(AdMediaCache cache, EnumSet<CacheFlag> flags) {
        if (!flags.contains(CacheFlag.IMAGE)) {
            return false;
        }
        for (ay card : ad.d()) {
            cache.enqueueImage(card.c().h(), -1, -1);
        }
        return true;
    }
}
