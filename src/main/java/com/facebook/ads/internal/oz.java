package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * What the views of a fullscreen ad's screen share (ox and its layouts, and the panel ph): the
 * context, the event logger, the screen's listener, the ad, its video view, its viewability
 * checker and touch recorder; the video's progress bar (h), its sound button (i), the toolbar (l)
 * and how far down it reaches (j), and the screen's orientation (k: 1 portrait, 2 landscape). The
 * screen makes it with the builder oz.a.
 */
public class oz {
    /**
     * Reads through to the builder itself, so builder fields set after a() still show here.
     */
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

    public View d() {
        return parts.videoView;
    }

    public le f() {
        return parts.touchDataRecorder;
    }

    public ax g() {
        return parts.ad;
    }

    public sm h() {
        return parts.progress;
    }

    public View i() {
        return parts.sound;
    }

    /**
     * Zero unless the builder's a(int) set it.
     */
    public int j() {
        return parts.toolbarHeight;
    }

    /**
     * Portrait (1) unless the builder's b(int) set another value.
     */
    public int k() {
        return parts.orientation;
    }

    /**
     * Null when no toolbar was given. The progress bar and sound button are likewise null until
     * they are set.
     */
    @Nullable
    public mn l() {
        return parts.toolbar;
    }

    /**
     * Required parts go in the constructor; the rest go in through chained setters, each returning
     * the builder.
     */
    public static class a {
        final Context context;
        final hh logger;
        final mg.a listener;
        final ax ad;
        final qo videoView;
        final sy viewabilityChecker;
        final le touchDataRecorder;
        int toolbarHeight;
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        sm progress;
        sf sound;
        mn toolbar;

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

        public a a(int toolbarHeight) {
            this.toolbarHeight = toolbarHeight;
            return this;
        }

        public a b(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public a a(sm progress) {
            this.progress = progress;
            return this;
        }

        public a a(sf sound) {
            this.sound = sound;
            return this;
        }

        public a a(mn toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        /**
         * Hands over the builder itself, not a copy.
         */
        public oz a() {
            return new oz(this);
        }
    }
}
