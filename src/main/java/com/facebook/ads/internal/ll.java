package com.facebook.ads.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the bitmap of an icon from its placeholder image, lk_<name>.png beside this class: one
 * solid shape in the icon's own colour on a clear 48x48 square.
 */
public class ll {
    public static Bitmap a(lk icon) {
        // The name is relative to this class's package. A missing file gives a null stream, which
        // is never closed, and decodeStream returns null for it.
        try (InputStream in = ll.class.getResourceAsStream("lk_" + icon.name() + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A read or close failure also yields null.
            return null;
        }
    }
}
