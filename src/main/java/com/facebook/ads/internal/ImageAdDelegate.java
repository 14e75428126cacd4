package com.facebook.ads.internal;

/** Loads an image (or HTML page) interstitial, which its Activity shows in ms. */
public class ImageAdDelegate extends AdDelegate {
    ImageAdDelegate(ax ad, DelegateListener listener, String cta) {
        super(ad, listener, cta);
    }

    /**
     * Only the payload type is overridden; everything else comes from AdDelegate.
     */
    @Override
    public AdPayload.PayloadType getViewType() {
        return AdPayload.PayloadType.IMAGE;
    }
}
