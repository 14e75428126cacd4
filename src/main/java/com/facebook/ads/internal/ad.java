package com.facebook.ads.internal;

/** How a native ad's hide-or-report flow fits the ad's NativeAdLayout (nl). */
public class ad {
    /** A flow's view fits the layout (a), the layout is too small for one (b), there is none (c). */
    public enum b { a, b, c }
}
