package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plugin that is a view over the video view (qo): attached to it, it keeps the video view and
 * calls a(), where a subclass subscribes to its bus; detached, it calls b() and lets it go. Also
 * known as BaseVideoOverlayView.
 */
public abstract class qv extends RelativeLayout implements qu {
    @Nullable
    private qo a;

    public qv(Context context) {
        super(context);
    }

    public qv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void a(qo videoView) {
        // Kept before a() runs, so a subclass can reach the video view through getVideoView()
        // there.
        this.a = videoView;
        a();
    }

    @Override
    public void b(qo videoView) {
        // b() runs first, while getVideoView() still returns the view, so a subclass can
        // unsubscribe from its bus.
        b();
        this.a = null;
    }

    protected void a() {
    }

    protected void b() {
    }

    /**
     * Null before the plugin is attached and after it is detached.
     */
    @Nullable
    protected qo getVideoView() {
        return a;
    }
}
