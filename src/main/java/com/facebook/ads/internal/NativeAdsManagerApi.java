/*
 * Declares, without implementing, how a native ads manager is driven: set a listener and keyword,
 * optionally enable caching, load, then check readiness and take ads one at a time.
 */
package com.facebook.ads.internal;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

/** What NativeAdsManager does, done by NativeAdsController. */
public interface NativeAdsManagerApi {
    void setListener(NativeAdsManager.Listener listener);

    void setKeyword(String keyword);

    void loadAds();

    void loadAdsWithCacheFlag(NativeAdBase.MediaCacheFlag cacheFlag);

    int getAdCount();

    NativeAd nextAd();

    boolean isLoaded();

    void enableCaching();
}
