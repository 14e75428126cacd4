package com.facebook.ads.internal;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.facebook.ads.CacheFlag;

import org.json.JSONObject;

import java.util.EnumSet;

/**
 * Loads a carousel interstitial: it caches each card's image when the flags ask for images. A
 * payload with "is_cyoa": true is a choose-your-ad screen: its Activity gets it as an as.
 */
public class CarouselAdDelegate extends AdDelegate {
    @Nullable
    private final as cyoa;

    CarouselAdDelegate(ax ad, DelegateListener listener, String cta, JSONObject payload) {
        super(ad, listener, cta);
        // When "is_cyoa" is missing or false, cyoa is null and the plain ax goes to the Activity.
        cyoa = payload.optBoolean("is_cyoa") ? new as(ad, payload) : null;
    }

    @Override
    public void addExtras(Intent intent) {
        // Both cases use the same extra key, so the Activity has to tell an as from an ax by its
        // type.
        if (cyoa != null) {
            intent.putExtra("ad_data_bundle", cyoa);
        } else {
            super.addExtras(intent);
        }
    }

    @Override
    public AdPayload.PayloadType getViewType() {
        return AdPayload.PayloadType.CAROUSEL;
    }

    @Override
    boolean enqueue(AdMediaCache cache, EnumSet<CacheFlag> flags) {
        // This replaces the base behaviour, so a carousel's page HTML is never enqueued, whatever
        // the flags.
        if (!flags.contains(CacheFlag.IMAGE)) {
            return false;
        }
        for (ay card : ad.d()) {
            cache.enqueueImage(card.c().h(), -1, -1);
        }
        return true;
    }
}
