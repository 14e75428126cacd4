package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.facebook.ads.NativeAdBase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The internal native ad (InternalNativeAd) behind a public NativeAd: a loaded ad's adapter v with
 * the context it shows in. em reads the media through it; carousel cards are ht's too.
 */
public class ht implements dk {
    private final Context a;
    private final v b;
    private if__2 c;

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
        List<v> children = b.getChildren();
        if (children == null) {
            return null;
        }
        List<ht> cards = new ArrayList<>();
        for (v child : children) {
            cards.add(new ht(a, child, this, getDefaultSettings()));
        }
        return cards;
    }

    /** Loads the image into the view, at the image's size. */
    public static void a(@Nullable NativeAdBase.Image image, ImageView view) {
        if (image != null) {
            new od(view).a(image.getWidth(), image.getHeight()).a(image.getUrl());
        }
    }
}
