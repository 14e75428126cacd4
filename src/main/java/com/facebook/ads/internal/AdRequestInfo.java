/*
 * Holds the five values that identify one ad request. Each is set once by the constructor and read
 * back unchanged through its getter. Nothing here checks them, so a null placement, kind, format
 * or size simply comes back as null.
 */
package com.facebook.ads.internal;

/**
 * What identifies an ad request: placement, kind, format, size and its index among the requests.
 */
public class AdRequestInfo {
    private final String placementId;
    private final AdRequestType adType;
    private final AdConstants format;
    private final AdRequestParams sizeParams;
    /**
     * Any int is accepted; no range or uniqueness is enforced here.
     */
    private final int requestIndex;

    public AdRequestInfo(String placementId, AdRequestType adType, AdConstants format,
            AdRequestParams sizeParams, int requestIndex) {
        this.placementId = placementId;
        this.adType = adType;
        this.format = format;
        this.sizeParams = sizeParams;
        this.requestIndex = requestIndex;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdRequestType getAdType() {
        return adType;
    }

    public AdConstants getFormat() {
        return format;
    }

    public AdRequestParams getSizeParams() {
        return sizeParams;
    }

    public int getRequestIndex() {
        return requestIndex;
    }
}
