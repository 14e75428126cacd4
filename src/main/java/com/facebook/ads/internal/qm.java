package com.facebook.ads.internal;

import android.view.View;

import java.util.ArrayList;

/**
 * A native ad template's renderer (AdRenderer: NativeAdLayout4, ho, qk): its view, the views of it
 * that take the ad's clicks, and a(), which lets the ad go when the template is destroyed.
 */
public interface qm {
    void a();

    View getView();

    /**
     * Only these views take the ad's clicks; other parts of getView() do not.
     */
    ArrayList<View> getViewsForInteraction();
}
