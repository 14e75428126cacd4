package com.facebook.ads.internal;

import android.content.Intent;

/** Loads a playable interstitial, which its Activity shows in mx: the ad goes to it as a bd. */
public class PlayableAdDelegate extends AdDelegate {
    PlayableAdDelegate(ax ad, DelegateListener listener, String cta) {
        super(ad, listener, cta);
    }

    @Override
    public AdPayload.PayloadType getViewType() {
        return AdPayload.PayloadType.PLAYABLE;
    }

    @Override
    public void addExtras(Intent intent) {
        // The whole ad goes in under this key; the Activity must read it back under the same key,
        // as a bd.
        intent.putExtra("ad_data_bundle", new bd(ad));
    }
}
