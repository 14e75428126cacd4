package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The click that opens an ad's link in its landing page (pd) rather than in another app: c() is
 * the link (the "link" parameter of the ad's action uri, else the uri), a(Map) takes the data that
 * the click is logged with, and a() logs the click under the ad's client token.
 */
public class j extends BaseAdAction {
    private final Uri actionUri;
    private Map<String, String> extra = new HashMap<>();

    public j(Context context, hh logger, String clientToken, Uri actionUri) {
        super(context, logger, clientToken, null, true);
        this.actionUri = actionUri;
    }

    public void a(Map<String, String> extra) {
        // Replaces the data rather than merging it. It must be set before a() to be logged.
        this.extra = extra;
    }

    public Uri c() {
        // An opaque URI such as mailto: has no query, and asking it for a parameter would throw.
        String link = actionUri.isHierarchical() ? actionUri.getQueryParameter("link") : null;
        // An empty link parameter falls back to the action URI itself.
        return TextUtils.isEmpty(link) ? actionUri : Uri.parse(link);
    }

    public void a() {
        execute();
    }

    @Override
    void doExecute() {
        // The click is logged with whatever data a(Map) set last.
        logClick(extra, null);
    }

    /** The link opens in the landing page's WebView, which pd loads: nothing opens here. */
    @Nullable
    @Override
    public ActionResult openLinkUrl() {
        return null;
    }
}
