/*
 * Keeps per-request cache state in three static concurrent maps that share one string key built
 * from an ad request: the last request time, an optional timeout override and a stored payload.
 * Callers record a request time and a payload, then ask isCacheValid whether the age since that
 * record is still under the timeout. The maps exist only after initMaps, which the static block
 * runs only when the SDK is enabled.
 */
package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestCache {

  private static Map<String, Long> cacheTimeouts;

  private static Map<String, Long> requestTimestamps;

  private static Map<String, String> payloads;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ij;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ij;-><clinit>()V");
      initMaps();
      instance.stopMeasure("Lcom/facebook/ads/internal/ij;-><clinit>()V");
    }
  }

  static void initMaps() {
    cacheTimeouts = new ConcurrentHashMap<>();
    requestTimestamps = new ConcurrentHashMap<>();
    payloads = new ConcurrentHashMap<>();
  }

  public static boolean isCacheValid(AdRequestInfo adRequestInfo) {
    String key = buildKey(adRequestInfo);

    if (!requestTimestamps.containsKey(key)) {
      return false;
    }

    long timeCreated = requestTimestamps.get(key);
    AdRequestType adType = adRequestInfo.getAdType();
    // Fallback for types with no case below; it is negative, so any recorded request of such a
    // type counts as expired.
    long cacheTimeoutMS = -1000;
    if (cacheTimeouts.containsKey(key)) {
      cacheTimeoutMS = cacheTimeouts.get(key);
    } else {
      // Only BANNER has a built-in timeout of 15 s, and an entry from setCacheTimeout takes
      // priority over it.
      switch (adType) {
        case BANNER:
          cacheTimeoutMS = 15 * 1000;
          break;
      }
    }

    long timeInMS = System.currentTimeMillis();

    // Example: recorded at 1000 ms and checked at 10000 ms for a banner with no override gives an
    // age of 9000 < 15000, so the cache is valid.
    boolean valid = (timeInMS - timeCreated) < cacheTimeoutMS;
    return valid;
  }

  public static void recordRequestTime(AdRequestInfo adRequestInfo) {
    String key = buildKey(adRequestInfo);

    long requestTimeMS = System.currentTimeMillis();
    requestTimestamps.put(key, requestTimeMS);
  }

  public static void setCacheTimeout(long timeMS, AdRequestInfo adRequestInfo) {
    String key = buildKey(adRequestInfo);
    cacheTimeouts.put(key, timeMS);
  }

  public static void putPayload(String payload, AdRequestInfo adRequestInfo) {
    String key = buildKey(adRequestInfo);
    payloads.put(key, payload);
  }

  public static String getPayload(AdRequestInfo adRequestInfo) {
    String key = buildKey(adRequestInfo);
    String payload = payloads.get(key);
    return payload;
  }

  /**
   * A null size yields 0 for width and height, and requests differing only in request index get
   * separate entries.
   */
  private static String buildKey(AdRequestInfo adRequestInfo) {
    return String.format(
        Locale.US,
        "%s:%s:%s:%d:%d:%d",
        adRequestInfo.getPlacementId(),
        adRequestInfo.getAdType(),
        adRequestInfo.getFormat(),
        adRequestInfo.getSizeParams() == null ? 0 : adRequestInfo.getSizeParams().getWidth(),
        adRequestInfo.getSizeParams() == null ? 0 : adRequestInfo.getSizeParams().getHeight(),
        adRequestInfo.getRequestIndex());
  }
}
