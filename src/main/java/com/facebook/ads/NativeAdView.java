package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.ep;
import com.facebook.ads.internal.hz;

/**
 * Renders a native ad in a ready-made template, in a NativeAdLayout: sized to the view it gets,
 * or to a Type's height.
 */
public class NativeAdView {
    /** The templates of a fixed height: HEIGHT_300 and HEIGHT_400 show the ad's media. */
    public enum Type {
        /**
         * getHeight looks each template up in hz by its enumCode, so these codes must not change.
         */
        HEIGHT_100(1),
        HEIGHT_120(2),
        HEIGHT_300(3),
        HEIGHT_400(4);

        private final int enumCode;

        Type(int enumCode) {
            this.enumCode = enumCode;
        }

        public int getEnumCode() {
            return enumCode;
        }

        /** The height in dp. */
        public int getHeight() {
            return hz.a(enumCode).b();
        }
    }

    /**
     * Never instantiated; it has only the static render methods.
     */
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd ad, @Nullable NativeAdViewAttributes attributes) {
        // Each call renders with a new ep.
        return new ep().a(context, ad, attributes);
    }

    public static View render(Context context, NativeAd ad, Type type, @Nullable NativeAdViewAttributes attributes) {
        return new ep().a(context, ad, type, attributes);
    }
}
