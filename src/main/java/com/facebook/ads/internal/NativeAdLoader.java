package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.settings.AdInternalSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the ad server (AdInternalSettings' server URL) for native ads of a placement, off the main
 * thread, and tells its listener on the main thread.
 * The request: GET {server}ads?placement_id=..&ad_type=NATIVE_ADS_MANAGER&num_ads=N[&keyword=..].
 * The answer: {"ads": [ad, ...], "cache_ttl_ms": how long a loader with caching may reuse it},
 * each ad the JSON object that v reads. An answer other than 200, or none, is a NETWORK_ERROR;
 * an answer that is not that JSON a PARSER_FAILURE.
 */
public class NativeAdLoader {
    private final Context context;
    private final AdRequestInfo request;
    private final int numAds;
    @Nullable
    private String keyword;
    @Nullable
    private NativeAdLoadListener listener;
    private boolean cachingEnabled;
    private boolean destroyed;

    public interface NativeAdLoadListener {
        void onAdsLoaded(List<v> ads);

        void onAdError(AdException error);
    }

    public NativeAdLoader(Context context, String placementId, AdConstants adsType,
            @Nullable AdRequestParams size, int numAds) {
        this.context = context;
        this.request = new AdRequestInfo(placementId, AdRequestType.NATIVE, adsType, size, 0);
        this.numAds = numAds;
    }

    public void setListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }

    /** Keeps answers in AdRequestCache, and serves a load from there while the answer is fresh. */
    public void enableCaching() {
        this.cachingEnabled = true;
    }

    /** Nothing is reported after this, not even the answer to a request already sent. */
    public void destroy() {
        this.destroyed = true;
    }

    public void load() {
        // A fresh cached answer skips the network, but it is still delivered on a later
        // main-thread turn, just as a server answer would be.
        if (cachingEnabled && AdRequestCache.isCacheValid(request)) {
            final String payload = AdRequestCache.getPayload(request);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // false keeps a cached payload from being stored again and its timeout from
                    // restarting.
                    deliver(payload, false);
                }
            });
            return;
        }
        // LinkedHashMap keeps the keys in insertion order, which matches the request form above.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("placement_id", request.getPlacementId());
        params.put("ad_type", request.getFormat().name());
        params.put("num_ads", String.valueOf(numAds));
        // A null keyword leaves the key out; an empty one is still sent.
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        jg query = new jg();
        query.a(params);
        // With no server set, the URL is not one, and the request fails as a network error.
        String url = AdInternalSettings.getServerUrl() + "ads?" + query.encode();
        new HttpRequestTask(lt.b(context), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // Only 200 counts. Any other status, even another 2xx, is a network error.
                if (response.getStatusCode() == 200) {
                    deliver(response.getBodyAsString(), true);
                } else {
                    fail(new AdException(AdErrorType.NETWORK_ERROR,
                            "The ad server answered " + response.getStatusCode()));
                }
            }

            @Override
            public void onError(Exception error) {
                // error is null for a task cancelled from outside, which gives the message "null".
                fail(new AdException(AdErrorType.NETWORK_ERROR, String.valueOf(error)));
            }
        }).execute(new HttpRequest(url, "GET", null, null));
    }

    private void deliver(String payload, boolean fromServer) {
        // An answer arriving after destroy() or before a listener is set is dropped here, and is
        // not cached either.
        if (destroyed || listener == null) {
            return;
        }
        List<v> ads = new ArrayList<>();
        try {
            JSONObject answer = new JSONObject(payload);
            JSONArray array = answer.getJSONArray("ads");
            // An empty "ads" array is still a success, delivered as an empty list.
            for (int i = 0; i < array.length(); i++) {
                v ad = new v();
                ad.a(array.getJSONObject(i));
                ads.add(ad);
            }
            // Only a server answer carrying a TTL is stored, and only after every ad has parsed,
            // so a payload that fails to parse never enters the cache.
            if (fromServer && cachingEnabled && answer.has("cache_ttl_ms")) {
                AdRequestCache.putPayload(payload, request);
                // A TTL that is not a number throws here, and the load then fails as a parser
                // failure.
                AdRequestCache.setCacheTimeout(answer.getLong("cache_ttl_ms"), request);
                AdRequestCache.recordRequestTime(request);
            }
        } catch (JSONException e) {
            // fail() repeats the destroyed and listener checks.
            fail(new AdException(AdErrorType.PARSER_FAILURE, e.getMessage()));
            return;
        }
        // Kept outside the try so that nothing the listener throws is reported as a parse failure.
        listener.onAdsLoaded(ads);
    }

    private void fail(AdException error) {
        if (!destroyed && listener != null) {
            listener.onAdError(error);
        }
    }
}
