package com.facebook.ads.internal;

import com.facebook.ads.NativeAdLayout;

/**
 * The API behind a NativeAdLayout (en): the layout it runs, its minimum and maximum width in
 * pixels (0: none), b(), which lets go of what was rendered in it, and the ad's hide-or-report
 * flow (nk), which it puts over the ad (a(nk)) and takes away (c()).
 */
public interface dm extends AdComponent2 {
    void a(NativeAdLayout nativeAdLayout);

    void a(int minWidth);

    void b(int maxWidth);

    void b();

    void a(nk reportView);

    void c();
}
