/*
 * An ad action that opens the URL carried in the "link" query parameter of its stored URI and then
 * records the click with the extra parameters and any failure. The constructor hands context,
 * config, id, listener and the logging flag to BaseAdAction and keeps the URI and the parameter
 * map. doExecute tries to open the link only when logClicks is true, but calls logClick on every
 * run.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class OpenLinkAction extends BaseAdAction {

    private static final String TAG = "k";

    private final Uri linkUri;
    private final Map<String, String> extraParams;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/k;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/k;-><clinit>()V");
            measuredStaticInit();
            instance.stopMeasure("Lcom/facebook/ads/internal/k;-><clinit>()V");
        }
    }

    OpenLinkAction(
            Context context,
            hh adConfig,
            String uniqueId,
            Uri linkUri,
            Map<String, String> extraParams,
            AdActionListener adActionListener,
            boolean clickLoggingEnabled) {
        super(context, adConfig, uniqueId, adActionListener, clickLoggingEnabled);

        this.linkUri = linkUri;
        this.extraParams = extraParams;
    }

    @Override
    void doExecute() {
        // Null means no error, and it stays null when logClicks is false, so logClick still runs
        // but without a result.
        ActionResult error = null;

        if (logClicks) {
            error = openLinkUrl();
        }

        logClick(this.extraParams, error);
    }

    @Override
    @Nullable
    public ActionResult openLinkUrl() {
        try {
            // Any exception from reading the parameter, parsing it or opening the link is logged
            // with the full URI and returned as ERROR instead of propagating.
            AdLinkOpener.open(new AdLinkOpener(), context,
                    Uri.parse(this.linkUri.getQueryParameter("link")),
                    url);
        } catch (Exception e) {
            Log.d(TAG, "Failed to open link url: " + linkUri.toString(), e);
            return ActionResult.ERROR;
        }
        // Null tells doExecute the link opened without error.
        return null;
    }

    // Static initialization body measured by SafeDK; nothing to run.
    static void measuredStaticInit() {}
}
