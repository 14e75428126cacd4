package com.facebook.ads.internal;

import com.facebook.ads.CacheFlag;

import java.util.EnumSet;

/** Loads a video interstitial: it caches the video when the flags ask for it. */
public class VideoAdDelegate extends AdDelegate {
    VideoAdDelegate(ax ad, DelegateListener listener, String cta) {
        super(ad, listener, cta);
    }

    @Override
    public AdPayload.PayloadType getViewType() {
        return AdPayload.PayloadType.VIDEO;
    }

    @Override
    boolean enqueue(AdMediaCache cache, EnumSet<CacheFlag> flags) {
        // Without the VIDEO flag nothing is queued, and false tells the caller so.
        if (!flags.contains(CacheFlag.VIDEO)) {
            return false;
        }
        // Only the first entry of d() is queued, so d() must hold at least one.
        cache.enqueueVideo(ad.d().get(0).c().a());
        return true;
    }
}
