/*
 * Loads a batch of native ads for one placement and hands them out in rotation.
 * loadAdsWithCacheFlag replaces any earlier loader, and when ads arrive it queues their images and
 * HTML in an AdMediaCache; once caching finishes, whether or not it succeeded, the ads list is
 * rebuilt, loaded is set, the rotation index restarts and the listener is told. nextAd then cycles
 * through that list, wrapping repeated ads in new NativeAd objects. The caching flag persists
 * across loads so each new loader gets it.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsController implements NativeAdsManagerApi {
  private final Context context;
  private final String placementId;
  private final List<NativeAd> ads;
  private final int maxAds;
  private NativeAdsManager.Listener listener;
  private String keyword;
  private int nextIndex;
  private NativeAdLoader loader;
  private boolean loaded;
  private boolean cachingEnabled;

  /**
   * Stays null unless the static block runs initTag.
   */
  private static String TAG = null;

  // Static setup only runs when the SDK is enabled in SafeDK.
  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/er;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/er;-><clinit>()V");
      initTag();
      instance.stopMeasure("Lcom/facebook/ads/internal/er;-><clinit>()V");
    }
  }

  static void initTag() {
    TAG = NativeAdsManager.class.getSimpleName();
  }

  @SuppressLint("CatchGeneralException")
  public NativeAdsController(Context context, String placementId, int maxAdsToRequest) {
    this.context = context;
    this.placementId = placementId;
    // Negative requests clamp to zero, e.g. -3 becomes 0.
    this.maxAds = Math.max(maxAdsToRequest, 0);
    this.ads = new ArrayList<NativeAd>(maxAdsToRequest);
    this.nextIndex = -1;
    this.loaded = false;
    this.cachingEnabled = false;
    try {
      CookieManager.getInstance();
      // Before Lollipop, CookieSyncManager has to be created with a context; any failure here is
      // only logged.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        CookieSyncManager.createInstance(context);
      }
    } catch (Exception e) {
      Log.w(TAG, "Failed to initialize CookieManager.", e);
    }
  }

  @Override
  public void setListener(NativeAdsManager.Listener listener) {
    this.listener = listener;
  }

  @Override
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public void loadAds() {
    loadAdsWithCacheFlag(NativeAdBase.MediaCacheFlag.ALL);
  }

  @Override
  public void loadAdsWithCacheFlag(final NativeAdBase.MediaCacheFlag cacheFlag) {
    AdConstants adsType = AdConstants.NATIVE_ADS_MANAGER;
    int numAds = maxAds;
    if (this.loader != null) {
      this.loader.destroy();
    }
    this.loader = new NativeAdLoader(context, placementId, adsType, null, numAds);
    // Replays an earlier enableCaching call onto the fresh loader.
    if (this.cachingEnabled) {
      this.loader.enableCaching();
    }
    this.loader.setKeyword(keyword);
    this.loader.setListener(
        new NativeAdLoader.NativeAdLoadListener() {
          @Override
          public void onAdsLoaded(final List<v> loadedAds) {
            AdMediaCache cache = new AdMediaCache(context);
            for (v adCallToAction : loadedAds) {
              // Other flags queue nothing; startCaching then runs with no tasks, the success flag
              // stays true and the load still completes.
              if (cacheFlag.equals(NativeAdBase.MediaCacheFlag.ALL)) {

                if (adCallToAction.getPrimaryImage() != null) {
                  cache.enqueueImage(
                          adCallToAction.getPrimaryImage().getUrl(),
                          adCallToAction.getPrimaryImage().getWidth(),
                          adCallToAction.getPrimaryImage().getHeight());
                }
                if (adCallToAction.getSecondaryImage() != null) {
                  cache.enqueueImage(
                          adCallToAction.getSecondaryImage().getUrl(),
                          adCallToAction.getSecondaryImage().getWidth(),
                          adCallToAction.getSecondaryImage().getHeight());
                }
                if (!TextUtils.isEmpty(adCallToAction.getHtmlUrl())) {
                  cache.enqueueHtml(adCallToAction.getHtmlUrl());
                }
              }
            }
            // Both outcomes call completeLoad, so failed downloads never block delivery of the
            // ads.
            cache.startCaching(
                new CacheCompletionListener() {
                  @Override
                  public void onCachingSucceeded() {
                    completeLoad();
                  }

                  @Override
                  public void onCachingFailed() {
                    completeLoad();
                  }

                  private void completeLoad() {
                    loaded = true;
                    // Replaces any ads from an earlier load, and resetting nextIndex restarts the
                    // rotation at the first ad.
                    ads.clear();
                    nextIndex = 0;
                    for (v adCallToAction : loadedAds) {
                      // Each loaded entry goes into a new ht built with ht.getDefaultSettings(),
                      // then into a NativeAd.
                      ht nativeAdImpl = new ht(context, adCallToAction, null, ht.getDefaultSettings());
                      ads.add(new NativeAd(context, nativeAdImpl));
                    }
                    if (listener != null) {
                      listener.onAdsLoaded();
                    }
                  }
                });
          }

          @Override
          public void onAdError(AdException error) {
            // Without a listener the error is dropped.
            if (listener != null) {
              listener.onAdError(AdError.getAdErrorFromWrapper(error));
            }
          }
        });
    this.loader.load();
  }

  @Override
  public int getAdCount() {
    return ads.size();
  }

  @Override
  public NativeAd nextAd() {
    // Returns null before any load or after an empty one, so a nextIndex still at -1 is never
    // used.
    if (this.ads.size() == 0) {
      return null;
    }
    // Example with 3 ads: calls use indices 0, 1, 2, then 3 maps to 3 % 3 = 0 and, being past the
    // end, is wrapped.
    int index = this.nextIndex++;
    NativeAd ad =  this.ads.get(index % ads.size());

    // If we're looping through the list of ads multiple times, wrap the ad.
    if (index >= ads.size()) {
      NativeAd wrapper = new NativeAd(context, ad);
      return wrapper;
    }
    return ad;
  }

  @Override
  public boolean isLoaded() {
    // Set by the first completed load and not reset when a later load starts.
    return this.loaded;
  }

  @Override
  public void enableCaching() {
    // Stored so loaders created by later loadAds calls get caching too.
    this.cachingEnabled = true;
    if (this.loader!=null) {
      this.loader.enableCaching();
    }
  }
}
