package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The media of a layout (pb, pf): the ad's video view, with its progress bar along its bottom edge
 * and its sound button in its top right corner, and, below it, the ad's title and description
 * (their description cut to two lines where space is short). a(int) sets the media's height.
 */
class pg extends LinearLayout {
    private final RelativeLayout media;

    pg(Context context, @Nullable View video) {
        super(context);
        setOrientation(VERTICAL);
        media = new RelativeLayout(context);
        // The media box wraps its content until a(int) fixes its height.
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (video != null) {
            // A view can have only one parent, so the video is taken from wherever it was before
            // it is added. The same holds for the progress bar and the sound button below.
            ViewUtils.removeFromParent(video);
            media.addView(video, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    void a(@Nullable sm progress, @Nullable View sound) {
        // The sound button is 36 dp square; the progress bar is 6 dp high across the bottom.
        int size = (int) (36 * ViewUtils.density);
        if (progress != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (int) (6 * ViewUtils.density));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ViewUtils.removeFromParent(progress);
            media.addView(progress, params);
        }
        if (sound != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ViewUtils.removeFromParent(sound);
            media.addView(sound, params);
        }
    }

    void a(@Nullable sm progress, @Nullable View sound, int marginDp, ot texts, boolean limitedSpace) {
        // The progress bar and sound button go over the media first, then the texts go below it.
        a(progress, sound);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // marginDp is in dp: 8 gives 8 × density pixels between the media and the texts.
        params.setMargins(0, (int) (marginDp * ViewUtils.density), 0, 0);
        if (limitedSpace) {
            texts.getDescriptionTextView().setMaxLines(2);
        }
        addView(texts, params);
    }

    void a(int height) {
        // Replaces the WRAP_CONTENT set in the constructor; requestLayout makes the new height
        // take effect.
        media.getLayoutParams().height = height;
        media.requestLayout();
    }

}
