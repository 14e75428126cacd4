package com.facebook.ads.internal;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a native ad (AdCallToAction to NativeAdsController): one ad of the backend's
 * answer to NativeAdLoader, read from its JSON object:
 * {"client_token", "title", "body", "call_to_action", "advertiser", "icon": {"url", "width",
 * "height"}, "image": {...}, "html_url", "video_url", "video_mpd", "autoplay" ("on"/"off"),
 * "ad_options" (default true), "children": [ads of a carousel], "link_description",
 * "sponsored_translation" (default "Sponsored"), "click_uri" (what a click opens: its "link"
 * query parameter, as OpenLinkAction reads it), "ad_choices_url" (what the ad choices icons open)}.
 */
public class v implements AdAdapter {
    @Nullable
    private JSONObject ad;

    public v() {
    }

    /** Takes the ad as the backend sent it. */
    public void a(JSONObject ad) {
        this.ad = ad;
    }

    /** Whether the ad has been read (and not destroyed since). */
    public boolean y() {
        return ad != null;
    }

    /** Whether the ad shows its ad options (info and report icons). */
    public boolean f() {
        return ad.optBoolean("ad_options", true);
    }

    @Override
    public String getClientToken() {
        return text("client_token");
    }

    @Override
    public AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE;
    }

    @Override
    public void onDestroy() {
        ad = null;
    }

    public String getAdHeadline() {
        return text("title");
    }

    public String getAdBodyText() {
        return text("body");
    }

    public String getAdCallToAction() {
        return text("call_to_action");
    }

    public String getAdvertiserName() {
        return text("advertiser");
    }

    public String getAdLinkDescription() {
        return text("link_description");
    }

    public String getSponsoredTranslation() {
        return ad.optString("sponsored_translation", "Sponsored");
    }

    public String getClickUri() {
        return text("click_uri");
    }

    public String getAdChoicesUrl() {
        return text("ad_choices_url");
    }

    /** The main image. */
    public NativeAdBase.Image getPrimaryImage() {
        return image("image");
    }

    /** The icon. */
    public NativeAdBase.Image getSecondaryImage() {
        return image("icon");
    }

    public String getHtmlUrl() {
        return text("html_url");
    }

    public String getVideoUrl() {
        return text("video_url");
    }

    public String getVideoMpd() {
        return text("video_mpd");
    }

    public String getAutoplayMode() {
        return text("autoplay");
    }

    /** The cards of a carousel ad; null for an ad that is not one. */
    @Nullable
    public List<v> getChildren() {
        JSONArray children = ad.optJSONArray("children");
        if (children == null) {
            return null;
        }
        List<v> cards = new ArrayList<>();
        for (int i = 0; i < children.length(); i++) {
            v card = new v();
            card.a(children.optJSONObject(i));
            cards.add(card);
        }
        return cards;
    }

    @Nullable
    private String text(String key) {
        return ad.isNull(key) ? null : ad.optString(key);
    }

    @Nullable
    private NativeAdBase.Image image(String key) {
        JSONObject image = ad.optJSONObject(key);
        return image == null ? null
                : new NativeAdBase.Image(image.optString("url"), image.optInt("width"), image.optInt("height"));
    }
}
