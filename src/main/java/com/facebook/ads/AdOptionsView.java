package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.AdComponentView;
import com.facebook.ads.internal.cu;
import com.facebook.ads.internal.dy;

/**
 * The ad choices control of a native ad: its info and report icons (dy), whose click starts the
 * ad's report action.
 */
public class AdOptionsView extends AdComponentView {
    /** How the icons line up. */
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final cu a;

    public AdOptionsView(Context context, NativeAdBase nativeAd, @Nullable NativeAdLayout nativeAdLayout) {
        super(context);
        // a is built with this view as its host, and the icon setters below simply forward to it.
        this.a = new dy(context, nativeAd, nativeAdLayout, this);
        attach(a);
    }

    public void setIconColor(int color) {
        a.a(color);
    }

    public void setIconSizeDp(int iconSizeDp) {
        // The size is in dp and is passed to a unchanged.
        a.b(iconSizeDp);
    }
}
