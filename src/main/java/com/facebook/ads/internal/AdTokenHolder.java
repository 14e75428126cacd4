package com.facebook.ads.internal;

import android.support.annotation.Nullable;

/**
 * Keeps the client token of an ad, so what follows the ad can still name it.
 */
public class AdTokenHolder {
    private String clientToken;

    /**
     * The source names where the token came from; the validator gives none, and it is not kept.
     */
    public void setClientToken(String clientToken, @Nullable Object source) {
        // source is dropped. Only the token is kept, and a later call replaces it.
        this.clientToken = clientToken;
    }

    /**
     * This is null until setClientToken is first called.
     */
    public String getClientToken() {
        return clientToken;
    }
}
