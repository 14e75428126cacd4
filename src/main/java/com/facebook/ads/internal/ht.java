package com.facebook.ads.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The internal native ad (InternalNativeAd) behind a public NativeAd: a loaded ad's adapter v with
 * the context it shows in. em reads the media through it; carousel cards are ht's too.
 */
public class ht implements dk {
    private final Context a;
    private final v b;
    private if__2 c;
    @Nullable
    private View d;
    @Nullable
    private MediaView e;
    @Nullable
    private List<View> f;
    private final hh g = new hh();
    private hz h;
    @Nullable
    private nh i;
    private boolean j;
    @Nullable
    private NativeAdLayout m;
    private AdConstants n;
    private boolean o;

    /**
     * parent is the carousel ad a card belongs to, settings the ad's display settings
     * (getDefaultSettings()); loading and reading an ad need neither.
     */
    public ht(Context context, v ad, @Nullable ht parent, JSONObject settings) {
        this.a = context;
        this.b = ad;
    }

    public static JSONObject getDefaultSettings() {
        return new JSONObject();
    }

    @Override
    public void a(if__2 usage) {
        this.c = usage;
    }

    public v B() {
        return b;
    }

    public Context C() {
        return a;
    }

    /** The icon. */
    @Nullable
    public NativeAdBase.Image D() {
        return b.getSecondaryImage();
    }

    /** The main image. */
    @Nullable
    public NativeAdBase.Image E() {
        return b.getPrimaryImage();
    }

    /** The video's URL. */
    @Nullable
    public String H() {
        return b.getVideoUrl();
    }

    /** The video's DASH manifest. */
    @Nullable
    public String I() {
        return b.getVideoMpd();
    }

    /** The autoplay mode, which ia reads. */
    @Nullable
    public String J() {
        return b.getAutoplayMode();
    }

    /** The cards of a carousel ad; null for an ad that is not one. */
    @Nullable
    public List<ht> K() {
        // An ad that is no carousel gives null, and a carousel with no cards gives an empty list.
        List<v> children = b.getChildren();
        if (children == null) {
            return null;
        }
        List<ht> cards = new ArrayList<>();
        for (v child : children) {
            // Every call builds new card objects, so cards from two calls are never the same
            // instances.
            cards.add(new ht(a, child, this, getDefaultSettings()));
        }
        return cards;
    }

    /** Registers the app's view of the ad, with the MediaView that shows its media. */
    public void a(View view, MediaView mediaView) {
        a(view, mediaView, null);
    }

    /**
     * Registers the app's view of the ad, with its media view and the views that take clicks (the
     * view itself when there are none): a click runs the ad's action, which opens its click URI
     * and logs the click. An nh in the view hears when its window shows, which logs the ad's
     * impression, once. A view registered before is let go first.
     */
    public void a(View view, MediaView mediaView, @Nullable List<View> clickableViews) {
        // This must run first, so the previous views stop taking this ad's clicks before new ones
        // do.
        A();
        this.d = view;
        this.e = mediaView;
        // Null entries in the list are skipped below, not used as the fallback.
        this.f = clickableViews != null ? clickableViews : Collections.singletonList(view);
        for (View clickable : f) {
            if (clickable != null) {
                clickable.setOnClickListener(k);
            }
        }
        // Only a ViewGroup can hold the nh, so for any other view this path logs no impression.
        if (view instanceof ViewGroup) {
            i = new nh(view.getContext(), l);
            ((ViewGroup) view).addView(i);
        }
    }

    /** Lets the registered views go: they no longer take the ad's clicks. */
    public void A() {
        if (f != null) {
            for (View clickable : f) {
                if (clickable != null) {
                    clickable.setOnClickListener(null);
                }
            }
        }
        // Takes the nh out of the view it was added to, so a later registration does not leave two
        // in the tree.
        ViewUtils.removeFromParent(i);
        d = null;
        e = null;
        f = null;
        i = null;
    }

    /** The click on a registered view: runs the ad's action (OpenLinkAction) under its client token. */
    private final View.OnClickListener k = new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
            // An empty click URI still runs the action, with Uri.EMPTY.
            String uri = b.getClickUri();
            new OpenLinkAction(clicked.getContext(), g, b.getClientToken(),
                    TextUtils.isEmpty(uri) ? Uri.EMPTY : Uri.parse(uri),
                    new HashMap<String, String>(), null, true).execute();
        }
    };

    /** The window visibility of the registered view: the first time it shows, the impression. */
    private final ng l = new ng() {
        @Override
        public void a(int visibility) {
            // j is never reset, not even by A(), so registering the ad again logs no second
            // impression.
            if (visibility == View.VISIBLE && !j) {
                j = true;
                g.logEvent(b.getClientToken(), AdEvents.IMPRESSION.with(null));
            }
        }
    };

    /**
     * The ad choices click (dy): in a NativeAdLayout that a flow's view fits (nl, ad.b.a), the
     * ad's hide-or-report flow starts over the ad; else the ad's ad choices page opens, where the
     * ad is explained and can be reported (an ad without one has nothing to open).
     */
    public void O() {
        if (nl.a(m) == ad.b.a) {
            // The callbacks keep this layout even if m is set to another one later.
            final NativeAdLayout layout = m;
            final nk flow = nl.a(layout.getContext(), g, b.getClientToken(), layout);
            flow.setAdReportingFlowListener(new nj() {
                @Override
                public void a() {
                }

                /** The flow closed: the ad shows again. */
                @Override
                public void a(boolean submitted) {
                    layout.getNativeAdLayoutApi().c();
                }

                /** The user hid or reported the ad: only the flow's end shows in its layout. */
                @Override
                public void a(co response, cn.a state) {
                    // Every child except the flow is hidden, so the ad no longer shows behind it.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        if (layout.getChildAt(i) != flow) {
                            layout.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                }
            });
            // The flow is put into the layout before it is started.
            layout.getNativeAdLayoutApi().a(flow);
            flow.a();
            return;
        }
        String url = b.getAdChoicesUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The layout's context is used when there is one, otherwise the one the ad was made
            // with.
            AdLinkOpener.open(new AdLinkOpener(), m != null ? m.getContext() : a, Uri.parse(url), b.getClientToken());
        } catch (ActivityNotFoundException e) {
            // With no app to open the page, the click only logs a warning.
            Log.w("ht", "No app opens " + url, e);
        }
    }

    /** The NativeAdLayout that the ad's ad choices control sits in (none for the app's own view). */
    public void a(@Nullable NativeAdLayout layout) {
        this.m = layout;
    }

    /** The template layout type that NativeAdView renders the ad in. */
    public hz M() {
        return h;
    }

    public void a(hz layoutType) {
        this.h = layoutType;
    }

    /** How the app shows the ad, as NativeAdViewBinder marks it (NATIVE_AD_VIEW). */
    public void setAdType(AdConstants adType) {
        this.n = adType;
    }

    /** Marks the ad as one of several that a NativeAdScrollView (eo) pages through. */
    public void a(boolean inScrollView) {
        this.o = inScrollView;
    }

    /** Loads the image into the view, at the image's size. */
    public static void a(@Nullable NativeAdBase.Image image, ImageView view) {
        if (image != null) {
            // A null image leaves the view as it was.
            new od(view).a(image.getWidth(), image.getHeight()).a(image.getUrl());
        }
    }
}
