package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

/**
 * The sound button over a video (a plugin of the video view qo): a tap mutes the video or gives
 * it its sound back, and the icon shows which (lk.SOUND_ON, lk.SOUND_OFF). Its screen shows it
 * only for a video that has sound.
 */
public class sf extends ImageView implements qu {
    @Nullable
    private qo videoView;
    /**
     * The icon follows the video's volume events rather than the click, so volume changes made
     * elsewhere show too.
     */
    private final rt volume = new rt() {
        @Override
        public void a(rs event) {
            sf.this.a();
        }
    };

    public sf(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(ll.a(lk.SOUND_ON));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    // Any volume above 0 mutes to 0; a muted video returns to full volume 1, not
                    // to its earlier level.
                    videoView.setVolume(videoView.getVolume() > 0 ? 0 : 1);
                }
            }
        });
    }

    private void a() {
        setImageBitmap(ll.a(videoView != null && videoView.getVolume() == 0 ? lk.SOUND_OFF : lk.SOUND_ON));
    }

    @Override
    public void a(qo videoView) {
        this.videoView = videoView;
        videoView.getEventBus().a(volume);
        // Sets the icon at once for the volume the video already has, before any event arrives.
        a();
    }

    @Override
    public void b(qo videoView) {
        videoView.getEventBus().b(volume);
        // Cleared after unregistering, so a tap on a detached button does nothing.
        this.videoView = null;
    }
}
