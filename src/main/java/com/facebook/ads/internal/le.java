package com.facebook.ads.internal;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the touches on an ad's view (TouchDataRecorder): how many there were, where and when the
 * last one went down and came up, and the sizes of the view and of the touched view. A click on
 * the ad reports them as its "touch" data (e()). A click is invalid (a(Context)) when it ends a
 * swipe that just came up; it may go on (b()) unless a finger is still down.
 */
public class le {
    private int touches;
    private boolean down;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private long downTime;
    private long upTime;
    private int width;
    private int height;
    private int targetWidth;
    private int targetHeight;

    /**
     * Only the down and the up or cancel of a gesture are recorded; moves in between change
     * nothing.
     */
    public void a(MotionEvent event, View container, View target) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touches++;
            down = true;
            downX = event.getX();
            downY = event.getY();
            downTime = event.getEventTime();
            // The sizes are taken at each down, so they belong to the last touch.
            width = container.getWidth();
            height = container.getHeight();
            targetWidth = target.getWidth();
            targetHeight = target.getHeight();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            down = false;
            upX = event.getX();
            upY = event.getY();
            upTime = event.getEventTime();
        }
    }

    public boolean a(Context context) {
        // Only a touch that came up within the double-tap timeout counts. No touch yet, or a
        // finger still down, leaves the click valid.
        boolean justUp = touches > 0 && !down
                && SystemClock.uptimeMillis() - upTime <= ViewConfiguration.getDoubleTapTimeout();
        // It was a swipe when the finger moved farther than the touch slop, e.g. 30 px with a slop
        // of 24 px.
        return justUp && Math.hypot(upX - downX, upY - downY) > ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean b() {
        return !down;
    }

    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        data.put("touches", Integer.toString(touches));
        data.put("down", Math.round(downX) + "," + Math.round(downY));
        data.put("up", Math.round(upX) + "," + Math.round(upY));
        // Clamped at 0: while a finger is down, or before any up, downTime is later than upTime.
        data.put("duration_ms", Long.toString(Math.max(0, upTime - downTime)));
        data.put("view", width + "x" + height);
        data.put("target", targetWidth + "x" + targetHeight);
        return data;
    }
}
