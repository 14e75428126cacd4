/*
 * Blurs a bitmap by shrinking it by an integer factor into a mutable ARGB_8888 copy, then running
 * a box average twice: first along each row, then down each column of that result. The helper
 * takes the pixels of one pass and returns a new array.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs an image: scales it down by a factor, then averages each pixel with its neighbours within
 * a radius, across and then down.
 */
public class lj {
    public static Bitmap a(Context context, Bitmap bitmap, int radius, int scale) {
        // Integer division, floored at 1: a width of 100 with scale 8 gives 12.
        int w = Math.max(1, bitmap.getWidth() / scale);
        int h = Math.max(1, bitmap.getHeight() / scale);
        Bitmap result = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        // The across pass's output feeds the down pass, so each pixel ends as a square box
        // average.
        pixels = a(a(pixels, w, h, radius, true), w, h, radius, false);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static int[] a(int[] src, int w, int h, int radius, boolean across) {
        int[] dst = new int[src.length];
        int lines = across ? h : w;
        int length = across ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int alpha = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped at the line's ends, so edge pixels average fewer samples:
                // radius 2 at i=0 covers k=0..2, n=3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int color = src[across ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255.
                    alpha += color >>> 24;
                    red += (color >> 16) & 0xff;
                    green += (color >> 8) & 0xff;
                    blue += color & 0xff;
                }
                dst[across ? line * w + i : i * w + line] = (alpha / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
        return dst;
    }
}
