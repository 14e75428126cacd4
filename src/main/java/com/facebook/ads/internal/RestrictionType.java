package com.facebook.ads.internal;

/**
 * The install state of an ad's packages that drops the ad: none, one of them installed, or none of
 * them installed.
 */
public enum RestrictionType {
    NONE,
    INSTALLED,
    NOT_INSTALLED
}
