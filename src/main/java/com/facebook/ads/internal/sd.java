package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A dark gradient over a video (a plugin of the video view qo), so that the texts and buttons on
 * it stay readable: with style c it darkens the video from its bottom edge upward.
 */
public class sd implements qu {
    public enum a { c }

    private final ImageView gradient;

    public sd(Context context, a style) {
        gradient = new ImageView(context);
        gradient.setScaleType(ImageView.ScaleType.FIT_XY);
        // Fades from 0xB3 alpha black (about 70%) at the bottom to fully transparent at the top;
        // FIT_XY stretches it over the whole view.
        gradient.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0xB3000000, 0}));
    }

    @Nullable
    public ImageView getGradientBackgroundView() {
        return gradient;
    }

    @Override
    public void a(qo videoView) {
        // Taken off any earlier video view first, since adding a view that still has a parent
        // throws.
        ViewUtils.removeFromParent(gradient);
        videoView.addView(gradient, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void b(qo videoView) {
        ViewUtils.removeFromParent(gradient);
    }
}
