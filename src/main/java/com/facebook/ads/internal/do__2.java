package com.facebook.ads.internal;

/**
 * The API behind a NativeAdScrollView (eo): a(paddingDp) insets the pages from the sides, so that
 * the neighbouring pages show in the padding.
 */
public interface do__2 {
    void a(int paddingDp);
}
