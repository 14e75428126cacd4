package com.inmobi.ads;

/**
 * One element of a native ad, with the size in dp that the ad gives it.
 */
final class NativeElement {
    final int width;
    final int height;

    NativeElement(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
