package com.facebook.ads.internal;

import android.content.Context;

/**
 * What the views of a fullscreen ad's screen share (ox and its layouts): the context, the event
 * logger, the screen's listener, the ad, its video view, its viewability checker and touch
 * recorder. The screen makes it with the builder oz.a.
 */
public class oz {
    private final a parts;

    private oz(a parts) {
        this.parts = parts;
    }

    public Context a() {
        return parts.context;
    }

    public hh b() {
        return parts.logger;
    }

    public mg.a c() {
        return parts.listener;
    }

    public sy e() {
        return parts.viewabilityChecker;
    }

    public le f() {
        return parts.touchDataRecorder;
    }

    public static class a {
        final Context context;
        final hh logger;
        final mg.a listener;
        final ax ad;
        final qo videoView;
        final sy viewabilityChecker;
        final le touchDataRecorder;

        public a(Context context, hh logger, mg.a listener, ax ad, qo videoView, sy viewabilityChecker,
                le touchDataRecorder) {
            this.context = context;
            this.logger = logger;
            this.listener = listener;
            this.ad = ad;
            this.videoView = videoView;
            this.viewabilityChecker = viewabilityChecker;
            this.touchDataRecorder = touchDataRecorder;
        }

        public oz a() {
            return new oz(this);
        }
    }
}
