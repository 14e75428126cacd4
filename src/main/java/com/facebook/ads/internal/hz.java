package com.facebook.ads.internal;

/**
 * The layout types of the native ad templates (AdLayoutType), each with its code and its height
 * in dp: a to d are NativeAdView.Type's heights (rendered by ho), e is the native banner's 50 dp
 * row (a and b serve the banner too), and f has no height of its own: NativeAdLayout4 fills the
 * view it is given. f and d are the types that show the ad's link description (WITH_LINK_DESCRIPTION
 * and WITH_LINK_DESCRIPTION_ALT) where the height allows.
 */
public enum hz {
    a(1, 100),
    b(2, 120),
    c(3, 300),
    d(4, 400),
    e(5, 50),
    /**
     * Zero is no real height: b() must not be used to size an f layout.
     */
    f(6, 0);

    private final int g;
    private final int h;

    hz(int enumCode, int heightDp) {
        this.g = enumCode;
        this.h = heightDp;
    }

    /** The type of the code; null for an unknown code. */
    public static hz a(int enumCode) {
        // Codes are unique, so the first match is the only one.
        for (hz type : values()) {
            if (type.g == enumCode) {
                return type;
            }
        }
        return null;
    }

    /** The height in dp. */
    public int b() {
        // The height is in dp. Multiply by the display density to get pixels.
        return h;
    }
}
