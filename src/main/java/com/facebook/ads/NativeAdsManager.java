package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.NativeAdsController;
import com.facebook.ads.internal.NativeAdsManagerApi;

/**
 * Loads several native ads for one placement at once and hands them out in turn.
 */
public class NativeAdsManager {
    private final NativeAdsManagerApi api;

    /** Told on the main thread when a load has finished or failed. */
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        // numAdsRequested is how many ads are asked for. getUniqueNativeAdCount tells how many
        // were actually loaded.
        this.api = new NativeAdsController(context, placementId, numAdsRequested);
    }

    public void setListener(Listener listener) {
        api.setListener(listener);
    }

    /** Loads the ads and pre-caches all their images and HTML. */
    public void loadAds() {
        // With no flag given, all images and HTML are pre-cached.
        api.loadAds();
    }

    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        api.loadAdsWithCacheFlag(mediaCacheFlag);
    }

    public boolean isLoaded() {
        return api.isLoaded();
    }

    public int getUniqueNativeAdCount() {
        // This counts unique ads; nextNativeAd cycles through them.
        return api.getAdCount();
    }

    /** The next ad in turn, starting again with the first after the last; null before a load. */
    public NativeAd nextNativeAd() {
        // With 2 ads loaded, calls return the first, the second, then the first again.
        return api.nextAd();
    }
}
