package com.facebook.ads.internal;

import android.view.View;

/**
 * Shows a video's play button (sk) while the video stands: with style a from the moment the video
 * is ready (it waits for a tap), with style c only once it was paused (it started by itself). The
 * button goes as the video plays; once it completed, it shows again unless it hides at the end.
 */
public class sc implements qu {
    public enum a { a, c }

    private final sk button;
    private final a style;
    private final boolean hideAtEnd;
    private final rj ready = new rj() {
        @Override
        public void a(ri event) {
            // With style c the ready event leaves the button hidden; only a pause shows it then.
            if (style == a.a) {
                button.setVisibility(View.VISIBLE);
            }
        }
    };
    private final rf paused = new rf() {
        @Override
        public void a(re event) {
            button.setVisibility(View.VISIBLE);
        }
    };
    private final rh playing = new rh() {
        @Override
        public void a(rg event) {
            button.setVisibility(View.GONE);
        }
    };
    private final qz completed = new qz() {
        @Override
        public void a(qy event) {
            // Completion decides by hideAtEnd alone, whatever the style.
            button.setVisibility(hideAtEnd ? View.GONE : View.VISIBLE);
        }
    };

    public sc(sk button, a style, boolean hideAtEnd) {
        this.button = button;
        this.style = style;
        this.hideAtEnd = hideAtEnd;
        // Starts hidden, so the button appears only after one of the events below.
        button.setVisibility(View.GONE);
    }

    @Override
    public void a(qo videoView) {
        // The same four handlers must be removed in b(); a handler added here but not there stays
        // registered on the bus.
        videoView.getEventBus().a(ready, paused, playing, completed);
    }

    @Override
    public void b(qo videoView) {
        videoView.getEventBus().b(ready, paused, playing, completed);
    }
}
