package com.facebook.ads.internal;

/**
 * An API that an AdComponentView attaches: it hands over the AdComponent that runs the view.
 */
public interface AdComponent2 {
    /**
     * The view hands its lifecycle and layout calls to the component returned here.
     */
    AdComponent getAdComponent();
}
