package com.facebook.ads.internal.adapters;

import android.view.View;

import com.facebook.ads.AdError;

/** Told by a banner adapter whether its ad loaded (with the view that shows it) or failed. */
public interface BannerAdapterListener {
    void onBannerAdLoaded(AdAdapter adapter, View view);

    void onBannerError(AdAdapter adapter, AdError error);
}
