package com.facebook.ads.internal;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.VideoAutoplayBehavior;
import com.facebook.ads.VideoStartReason;

/**
 * The API behind a MediaViewVideoRenderer, and the AdComponent that runs the renderer's view. The
 * renderer shows a video view (qo), added through the view's callbacks; play, pause, seek and
 * volume drive it, and what the video view reports on its bus goes back to the renderer's
 * callbacks. It plays the video that its MediaView (ej) gives it, by itself once prepared unless
 * the ad's autoplay is off.
 */
public class di implements AdComponent2, AdComponent {
    private AdComponentViewCallbacks a;
    private MediaViewVideoRenderer b;
    private qo c;
    private VideoAutoplayBehavior d = VideoAutoplayBehavior.DEFAULT;
    /**
     * Whether the video was playing when the last seek began; b(reason) plays again only then.
     */
    private boolean e;
    /**
     * Whether this video already started by itself; a new video clears it.
     */
    private boolean f;

    @Override
    public AdComponent getAdComponent() {
        return this;
    }

    @Override
    public void attach(AdComponentView view, AdComponentViewCallbacks callbacks) {
        this.a = callbacks;
    }

    /**
     * attach must come first, because the video view is added through its callbacks. Each call
     * makes and adds a new video view and subscribes the renderer to it.
     */
    @SuppressWarnings("unchecked")
    public void a(cx config, MediaViewVideoRenderer renderer) {
        this.b = renderer;
        this.c = new qo(config.e());
        // -1 is ViewGroup.addView's end index; the match-parent size makes the video view fill the
        // renderer.
        a.addView(c, -1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        c.getEventBus().a(new rj() {
            @Override
            public void a(ri event) {
                // The renderer hears of the prepare before any start that the prepare brings.
                b.onPrepared();
                // It starts a video by itself once: the video view reports one paused before it
                // moved as ready again.
                if (!f && f()) {
                    f = true;
                    di.this.a(VideoStartReason.AUTO_STARTED);
                }
            }
        }, new rh() {
            @Override
            public void a(rg event) {
                b.onPlayed();
            }
        }, new rf() {
            @Override
            public void a(re event) {
                b.onPaused();
            }
        }, new qz() {
            @Override
            public void a(qy event) {
                b.onCompleted();
            }
        }, new gr<ra>() {
            @Override
            public Class<ra> a() {
                return ra.class;
            }

            @Override
            public void a(ra event) {
                b.onError();
            }
        }, new gr<rs>() {
            @Override
            public Class<rs> a() {
                return rs.class;
            }

            @Override
            public void a(rs event) {
                b.onVolumeChanged();
            }
        });
    }

    /** Takes the video at url (or its DASH manifest mpd) and the ad's autoplay. */
    public void a(@Nullable String url, @Nullable String mpd, VideoAutoplayBehavior autoplay) {
        // d and f are set before the source, so the prepare that this video brings sees its
        // autoplay and may start it once again.
        d = autoplay;
        f = false;
        c.setVideoMPD(mpd);
        c.setVideoURI(url);
    }

    /** Plays, for the reason given. */
    public void a(VideoStartReason reason) {
        // Maps by position: qt must list its values in VideoStartReason's order, with at least as
        // many, or the wrong reason is sent or the index throws.
        c.a(qt.values()[reason.ordinal()]);
    }

    /** Ends a seek that c() began: plays again if the video played then. */
    public void b(VideoStartReason reason) {
        if (e) {
            a(reason);
        }
        b.onSeekDisengaged();
    }

    /** Pauses (the flag goes to the video view's pause). */
    public void a(boolean flag) {
        c.a(flag);
    }

    public void a(int positionMs) {
        c.a(positionMs);
        b.onSeek();
    }

    public int b() {
        return c.getCurrentPositionInMillis();
    }

    /** Begins a seek: pauses, minding whether the video played. */
    public void c() {
        // Read before the pause below, which would leave the state never PLAYING.
        e = c.getState() == PlaybackState.PLAYING;
        c.a(false);
        b.onSeekEngaged();
    }

    public int d() {
        return c.getDuration();
    }

    public void a(float volume) {
        c.setVolume(volume);
    }

    public float e() {
        return c.getVolume();
    }

    /** Whether the video plays by itself once prepared. */
    public boolean f() {
        // Any behaviour but OFF starts the video, DEFAULT included.
        return d != VideoAutoplayBehavior.OFF;
    }

    /** The video view. */
    public View g() {
        return c;
    }

    /** The video's width. */
    public int h() {
        return c.getVideoWidth();
    }

    /** The video's height. */
    public int i() {
        return c.getVideoHeight();
    }

    /** Releases the video. */
    public void j() {
        c.g();
    }

    /** Whether the video keeps playing when its window loses focus or its surface goes. */
    public void k(boolean enabled) {
        c.a_4.setBackgroundPlaybackEnabled(enabled);
    }

    /**
     * Each view call goes on unchanged to the callbacks from attach, which must have run first.
     */
    @Override
    public void onAttachedToWindow() {
        a.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        a.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        a.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        a.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        a.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        a.setLayoutParams(params);
    }
}
