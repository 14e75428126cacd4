package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The play button over a video (a plugin of the video view qo): a large play triangle (sl) in
 * the middle; a tap on it, or on the whole video when it covers it, plays the video as the user
 * asked (qt.b). Its controller sc shows and hides it.
 */
public class sk extends qv {
    public sk(Context context, boolean coversVideo) {
        super(context);
        sl icon = new sl(context);
        // Checked, the icon draws the play triangle.
        icon.setChecked(true);
        // A 60 dp square, e.g. 150 px at density 2.5.
        int size = (int) (60 * ViewUtils.density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(icon, params);
        OnClickListener play = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the button has a video view does nothing.
                if (getVideoView() != null) {
                    getVideoView().a(qt.b);
                }
            }
        };
        icon.setOnClickListener(play);
        // Without coversVideo, only the icon reacts to taps.
        if (coversVideo) {
            setOnClickListener(play);
        }
    }
}
