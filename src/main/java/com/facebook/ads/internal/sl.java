package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.Checkable;

/**
 * The play/pause toggle of the video's controls (sh): checked, the video stands still and it
 * shows a white play triangle; unchecked, the video plays and it shows the two bars of pause.
 */
public class sl extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean checked;

    public sl(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Redraws so the new shape shows at once.
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (checked) {
            // The path is reused on every draw, so it must be cleared or the triangles pile up.
            path.reset();
            // Triangle from 20% of the width to the right edge; e.g. 100×100 px gives points
            // (20,0), (100,50), (20,100).
            path.moveTo(width * 0.2f, 0);
            path.lineTo(width, height / 2);
            path.lineTo(width * 0.2f, height);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            // Two bars a quarter of the width each, with a 20% gap; e.g. 100 px wide gives x 15–40
            // and 60–85.
            canvas.drawRect(width * 0.15f, 0, width * 0.4f, height, paint);
            canvas.drawRect(width * 0.6f, 0, width * 0.85f, height, paint);
        }
    }
}
