/*
 * An abstract FrameLayout whose constructors pass straight to the platform's, so a subclass can be
 * built in code or inflated from XML, and must name through getAdContentsView the child that shows
 * the ad's contents.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the views that hold an ad's contents (MediaView, the image card mp).
 */
public abstract class hu extends FrameLayout {
    public hu(Context context) {
        super(context);
    }

    public hu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public hu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout has this four-argument constructor only from API 21 on; TargetApi just quiets
     * lint, so callers on older devices must use the other three.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public hu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract View getAdContentsView();
}
