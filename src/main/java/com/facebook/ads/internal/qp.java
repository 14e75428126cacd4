package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The reporter of a fullscreen ad's video (mt holds one): once the video view leaves the screen
 * for good (its screen tears down), it logs how the video was watched, under the ad's client
 * token: at what volume it played, why it started, how long it first buffered, and whether it
 * played full screen through ExoPlayer. A video that never started reports nothing.
 */
public class qp extends qq {
    private final hh logger;
    private final qq.a videoView;
    private final String clientToken;
    private final Map<String, String> extra;
    /**
     * Set by the first report so that a later detach logs nothing more.
     */
    private boolean reported;

    public qp(Context context, hh logger, qq.a videoView, String clientToken) {
        this(context, logger, videoView, clientToken, new HashMap<String, String>());
    }

    /** Its report carries the extra data too (a carousel card's, pw). */
    public qp(Context context, hh logger, qq.a videoView, String clientToken, Map<String, String> extra) {
        this.extra = extra;
        this.logger = logger;
        this.videoView = videoView;
        this.clientToken = clientToken;
        videoView.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(final View view) {
                // A rotation takes the video out and puts it back at once: only a video view that
                // is still out once the main thread is free has left for good.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!view.isAttachedToWindow()) {
                            a();
                        }
                    }
                });
            }
        });
    }

    private void a() {
        // A start reason still at qt.a means the video never started, so nothing is reported. Each
        // reporter reports at most once.
        if (reported || videoView.getVideoStartReason() == qt.a) {
            return;
        }
        // Set before logging, so a detach after the view comes back can't log twice.
        reported = true;
        // A copy, so the keys put below never change the caller's map. On a clash, these keys
        // replace the extra ones.
        Map<String, String> data = new HashMap<>(extra);
        data.put("volume", Float.toString(videoView.getVolume()));
        // Only a start by itself (qt.c) counts as autoplay; a tap (qt.b) logs false.
        data.put("autoplay", Boolean.toString(videoView.getVideoStartReason() == qt.c));
        data.put("buffer_ms", Long.toString(videoView.getInitialBufferTime()));
        data.put("fullscreen", Boolean.toString(videoView.i()));
        data.put("exoplayer", Boolean.toString(videoView.h()));
        logger.logEvent(clientToken, AdEvents.VIDEO.with(data));
    }
}
