package com.facebook.ads.internal;

import android.graphics.Typeface;

/**
 * The styling that an app sets on a NativeAdViewAttributes (its internal attributes, a
 * NativeAdStyle): the typeface and the colours of the background, texts and button.
 */
public interface AdStyleConfig {
    void setTypeface(Typeface typeface);

    void setPrimaryColor(int primaryColor);

    void setTitleColor(int titleColor);

    void setBodyColor(int bodyColor);

    void setFillColor(int fillColor);

    void setPressedColor(int pressedColor);

    void setStrokeColor(int strokeColor);
}
