package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.AdComponentView;
import com.facebook.ads.internal.dm;
import com.facebook.ads.internal.en;

/**
 * The view that holds a native ad: the app's own layout of it, or a template that
 * NativeAdView.render puts in. Its API (dm, en) keeps it between a minimum and a maximum width.
 */
public class NativeAdLayout extends AdComponentView {
    private final dm a;

    public NativeAdLayout(Context context) {
        // Without a given API, the layout uses a new en.
        this(context, new en());
    }

    public NativeAdLayout(Context context, dm nativeAdLayoutApi) {
        super(context);
        this.a = nativeAdLayoutApi;
        // The API is given this layout before attach, in that order.
        nativeAdLayoutApi.a(this);
        attach(nativeAdLayoutApi);
    }

    /** The least width in pixels that the layout takes. */
    public void setMinWidth(int minWidth) {
        a.a(minWidth);
    }

    /** The most width in pixels that the layout takes; 0 for no limit. */
    public void setMaxWidth(int maxWidth) {
        // 0 means no maximum.
        a.b(maxWidth);
    }

    /** The layout's API (en), which puts the ad's hide-or-report flow over the ad (ht). */
    public dm getNativeAdLayoutApi() {
        return a;
    }

    /** Lets go of the ad rendered in the layout: its views no longer take its clicks. */
    public void destroy() {
        // Releases the ad through the same API instance that the layout was built with.
        a.b();
    }
}
