package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.internal.dk;
import com.facebook.ads.internal.ht;

/**
 * What every native ad offers the app: its texts, read from the internal ad (ht) that it wraps.
 */
public abstract class NativeAdBase {
    private final dk internalNativeAd;

    NativeAdBase(Context context, dk internalNativeAd) {
        // Only the internal ad is kept; the getters below all read from it.
        this.internalNativeAd = internalNativeAd;
    }

    /** Which media a load fetches before it reports the ads loaded. */
    public enum MediaCacheFlag {
        /**
         * NONE fetches no media before the load is reported; ALL fetches all of it.
         */
        NONE,
        ALL
    }

    /** An image of an ad (its icon or its main image): where it is and its size in pixels. */
    public static class Image {
        /**
         * The width and height are in pixels, as the ad reports them.
         */
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public dk getInternalNativeAd() {
        return internalNativeAd;
    }

    @Nullable
    public String getAdHeadline() {
        // Every text getter casts to ht, so an internal ad of any other dk type throws
        // ClassCastException.
        return ((ht) internalNativeAd).B().getAdHeadline();
    }

    @Nullable
    public String getAdBodyText() {
        return ((ht) internalNativeAd).B().getAdBodyText();
    }

    @Nullable
    public String getAdCallToAction() {
        return ((ht) internalNativeAd).B().getAdCallToAction();
    }

    @Nullable
    public String getAdvertiserName() {
        return ((ht) internalNativeAd).B().getAdvertiserName();
    }

    @Nullable
    public String getAdLinkDescription() {
        return ((ht) internalNativeAd).B().getAdLinkDescription();
    }

    /** The label that marks the ad as sponsored, in the ad's language. */
    public String getSponsoredTranslation() {
        return ((ht) internalNativeAd).B().getSponsoredTranslation();
    }

    public boolean hasCallToAction() {
        // Null and empty text both count as having no call to action.
        return !TextUtils.isEmpty(getAdCallToAction());
    }

    /** Stops the views registered for the ad from taking its clicks. */
    public void unregisterView() {
        ((ht) internalNativeAd).A();
    }
}
