package com.facebook.ads.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Makes the bitmap of an icon: its placeholder shape, solid in its colour, on a clear square.
 */
public class ll {
    private static final int SIZE = 48;

    public static Bitmap a(lk icon) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(icon.b);
        float half = SIZE / 2f;
        Canvas canvas = new Canvas(bitmap);
        if (icon.a == 0) {
            canvas.drawCircle(half, half, half, paint);
            return bitmap;
        }
        // A regular polygon with one corner at the top.
        Path path = new Path();
        for (int k = 0; k < icon.a; k++) {
            double angle = 2 * Math.PI * k / icon.a - Math.PI / 2;
            float x = half + half * (float) Math.cos(angle);
            float y = half + half * (float) Math.sin(angle);
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
