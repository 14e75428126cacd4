package com.facebook.ads.internal.adapters;

import com.facebook.ads.AdError;

/**
 * Told what becomes of an interstitial: that it loaded or failed, and, once its Activity shows it,
 * each click on it, its impression, and its dismissal.
 */
public interface InterstitialAdapterListener {
    void onInterstitialAdLoaded(AdAdapter adapter);

    /**
     * Also called after load, for an error the Activity sends; InterstitialLoader reports it as
     * NETWORK_ERROR.
     */
    void onInterstitialError(AdAdapter adapter, AdError error);

    void onInterstitialAdClicked(AdAdapter adapter);

    void onInterstitialLoggingImpression(AdAdapter adapter);

    void onInterstitialAdDismissed(AdAdapter adapter);
}
