package com.facebook.ads;

/**
 * Why a MediaViewVideoRenderer's video plays: nothing asked yet, the user asked, or it started by
 * itself (in the player's own terms, qt's a, b and c).
 */
public enum VideoStartReason {
    /**
     * Values are ordinals in declaration order, so add new ones after AUTO_STARTED.
     */
    NOT_STARTED,
    USER_STARTED,
    AUTO_STARTED
}
