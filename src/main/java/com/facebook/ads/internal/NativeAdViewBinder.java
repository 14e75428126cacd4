/*
 * Binds a native ad's views by casting the given core to ht, tagging it as NATIVE_AD_VIEW, and
 * forwarding each registration to one of ht's a overloads, chosen by whether a clickables list was
 * given.
 */
package com.facebook.ads.internal;

import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.MediaView;

import java.util.List;

public class NativeAdViewBinder implements NativeAdViewApi {

  private final ht adImpl;

  public NativeAdViewBinder(dk nativeAdCore) {
    this.adImpl = (ht) nativeAdCore;
    this.adImpl.setAdType(AdConstants.NATIVE_AD_VIEW);
  }

  @Override
  public void registerView(View view, MediaView mediaView) {
    registerViewWithClickables(view, mediaView, null);
  }

  @Override
  public void registerViewWithClickables(View view, MediaView mediaView, @Nullable List<View> clickables) {
    if (mediaView!= null) {
      ((ej)mediaView.getMediaViewApi()).a(adImpl, true);
    }
    // Null clickables, as passed by registerView, select the two-argument overload.
    if (clickables != null) {
      adImpl.a(view, mediaView, clickables);
    } else {
      adImpl.a(view, mediaView);
    }
  }
}
