package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * How a public view (MediaView, MediaViewVideoRenderer) was built, handed to its API: the context
 * that it runs in.
 */
public class cx {
    private final Context a;

    public cx(Context context) {
        this.a = context;
    }

    public cx(Context context, AttributeSet attrs) {
        this(context);
    }

    public cx(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context);
    }

    /**
     * The four-argument View constructor exists from API 21, so this one is marked for Lollipop
     * like the view's own.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public cx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context);
    }

    /**
     * The context given at construction; di builds its video view in it.
     */
    public Context e() {
        return a;
    }
}
