package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.protocol.AdErrorType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Loads one kind of interstitial ad (AdPayload.PayloadType) for InterstitialAdWrapper: it caches
 * the media that the server's cache flags ask for, tells its listener that the ad loaded (or that
 * caching failed), and hands the ad (ax) to the Activity that shows it, in the "ad_data_bundle"
 * extra. By default it caches the ad's web page (CacheFlag.HTML), which then loads from the copy.
 */
public abstract class AdDelegate {
    /** Told that the ad loaded (useCache: from cached media) or failed. */
    public interface DelegateListener {
        void onAdLoaded(boolean useCache);

        void onAdError(AdError error);
    }

    protected final ax ad;
    @Nullable
    private DelegateListener listener;

    /** An ad without a label of its own on its button gets the payload's call to action, cta. */
    AdDelegate(ax ad, DelegateListener listener, String cta) {
        // The ad is kept for the subclasses' enqueue and handed whole to the Activity by
        // addExtras.
        this.ad = ad;
        this.listener = listener;
        // This runs once for each card of a carousel, or once for a single ad.
        for (ay each : ad.d()) {
            each.b().a(cta);
        }
    }

    /**
     * Reads the ad backend's payload of an interstitial (its keys are listed in the README), under
     * the client token that the request gave, else the payload's own.
     */
    public static ax buildAdData(Context context, Map<String, Object> data, @Nullable String clientToken,
            JSONObject payload) {
        // object() turns a missing "page" or "theme" into an empty object, so the lookups below
        // never throw for a missing key.
        JSONObject page = object(payload, "page");
        JSONObject themes = object(payload, "theme");
        au portrait = theme(object(themes, "portrait"));
        // Without a "landscape" theme, the portrait theme serves both orientations.
        au landscape = themes.has("landscape") ? theme(object(themes, "landscape")) : portrait;
        List<ay> ads = new ArrayList<>();
        JSONArray cards = payload.optJSONArray("carousel");
        // When "carousel" is present, its cards are the ads and the payload's top-level fields are
        // not read as an ad.
        for (int i = 0; cards != null && i < cards.length(); i++) {
            ads.add(ad(cards.optJSONObject(i)));
        }
        // Without "carousel", the payload itself is the only ad.
        if (cards == null) {
            ads.add(ad(payload));
        }
        // A null clientToken falls back to the payload's "client_token". Intervals default to 1000
        // ms between viewability checks, a 0 ms minimum and 200 ms between video reports.
        return new ax(new PageDetails(page.optString("image_url"), page.optString("name"), page.optString("subtitle"),
                payload.optString("ct")), new ao(portrait, landscape),
                clientToken != null ? clientToken : payload.optString("client_token"),
                ads, payload.optString("request_id"), payload.optString("extra_hints", null))
                .a(payload.optInt("viewability_interval_ms", 1000), payload.optInt("viewability_min_ms"),
                        payload.optInt("video_report_interval_ms", 200));
    }

    private static ay ad(JSONObject json) {
        // A playable reads its web page fields from "playable_data". Other ads read them from the
        // ad itself.
        JSONObject playable = json.optJSONObject("playable_data");
        JSONObject page = playable != null ? playable : json;
        String orientation = page.optString("orientation");
        // skip_after is read twice: here from the page, and below from the ad for its media. Any
        // orientation other than the two names gives UNSPECIFIED. The timeout defaults to 10000
        // ms, which is 10 s.
        ba web = new ba(page.optString("markup_url"), page.optInt("skip_after"),
                page.optString("skip_toast", "You can skip this ad in [secs] s"),
                "portrait".equals(orientation) ? Orientation.PORTRAIT
                        : "landscape".equals(orientation) ? Orientation.LANDSCAPE : Orientation.UNSPECIFIED,
                page.optInt("timeout_ms", 10000), page.optBoolean("load_timer"));
        JSONObject image = object(json, "image");
        // autoplay defaults to true and muted to false. A missing image gives a width and height
        // of 0.
        aw media = new aw(json.optString("video_url"), image.optString("url"), json.optInt("skip_after"),
                web).a(json.optBoolean("autoplay", true), json.optBoolean("muted"), image.optInt("width"),
                image.optInt("height"));
        ar content = new ar(json.optString("advertiser"), json.optString("title"), json.optString("body"),
                object(json, "icon").optString("url")).a(json.optBoolean("link_ad") ? ar.a.b : ar.a.a);
        // end_card defaults to true. intro, fade_out and landing_page default to false.
        return new ay(content, new av(json.optString("action_uri"), json.optString("call_to_action")), media,
                json.optBoolean("intro"), json.optBoolean("fade_out"), new bc(json.optString("end_url")))
                .a(json.optBoolean("end_card", true), json.optBoolean("landing_page"));
    }

    /**
     * The result is never null: a missing or non-object value gives a new empty object.
     */
    private static JSONObject object(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? value : new JSONObject();
    }

    /** Colours are "#RRGGBB" or "#AARRGGBB"; the default theme is white text on dark grey. */
    private static au theme(JSONObject json) {
        // 0xCCFFFFFF is white at alpha 0xCC, which is 204 of 255, or 80%.
        return new au(color(json, "title", Color.WHITE), color(json, "description", 0xCCFFFFFF),
                color(json, "accent", 0xFF4267B2), color(json, "background", 0xFF23272F));
    }

    private static int color(JSONObject json, String key, int otherwise) {
        // Color.parseColor throws on a malformed value, so one bad colour stops the whole build.
        return json.has(key) ? Color.parseColor(json.optString(key)) : otherwise;
    }

    public abstract AdPayload.PayloadType getViewType();

    /** Enqueues the media that the flags ask to cache; false when it enqueued none. */
    boolean enqueue(AdMediaCache cache, EnumSet<CacheFlag> flags) {
        // The base class caches only the page. Flags without HTML leave the page to load from its
        // url.
        if (!flags.contains(CacheFlag.HTML)) {
            return false;
        }
        cache.enqueueHtml(page().a());
        return true;
    }

    /** The media are cached: the web page loads from its copy. */
    void cached(AdMediaCache cache) {
        // A null path, meaning the page was not cached, leaves the remote url in place.
        String path = cache.getHtmlPath(page().a());
        if (path != null) {
            page().a("file://" + path);
        }
    }

    /**
     * This is the first ad's web page, which stands for the whole carousel.
     */
    private ba page() {
        return ad.d().get(0).c().k();
    }

    public void load(Context context, EnumSet<CacheFlag> flags) {
        final AdMediaCache cache = new AdMediaCache(context);
        // Null flags count as none, so nothing is enqueued and useCache is false.
        final boolean useCache = enqueue(cache, flags != null ? flags : EnumSet.noneOf(CacheFlag.class));
        // The listener is read only when caching ends, so an earlier destroy() silences both
        // outcomes.
        cache.startCaching(new CacheCompletionListener() {
            @Override
            public void onCachingSucceeded() {
                if (listener != null) {
                    // The url is swapped before onAdLoaded, so the ad that is shown reads the
                    // cached copy.
                    if (useCache) {
                        cached(cache);
                    }
                    listener.onAdLoaded(useCache);
                }
            }

            @Override
            public void onCachingFailed() {
                if (listener != null) {
                    // Every caching failure is reported as a network error.
                    listener.onAdError(AdError.internalError(AdErrorType.NETWORK_ERROR.getErrorCode()));
                }
            }
        });
    }

    /** The orientation that the ad's page asks for. */
    public Orientation getOrientation() {
        // This is the orientation of the first card's page only.
        return page().f();
    }

    public void addExtras(Intent intent) {
        // Being passed as an extra, ax must be Parcelable or Serializable.
        intent.putExtra("ad_data_bundle", ad);
    }

    public String getClientToken() {
        return ad.c();
    }

    /** The ad is no longer wanted: its caching tells no one. */
    public void destroy() {
        // The callbacks check listener, so caching that ends after this is dropped.
        listener = null;
    }
}
