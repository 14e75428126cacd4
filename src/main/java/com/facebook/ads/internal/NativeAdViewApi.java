package com.facebook.ads.internal;

import android.view.View;

import com.facebook.ads.MediaView;

import java.util.List;

/** Registers an app's view of a native ad (NativeAdViewBinder): the whole view, or its clickables. */
public interface NativeAdViewApi {
    void registerView(View view, MediaView mediaView);

    /**
     * Only the views in clickables take clicks, not the whole view.
     */
    void registerViewWithClickables(View view, MediaView mediaView, List<View> clickables);
}
