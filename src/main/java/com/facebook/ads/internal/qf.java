/*
 * Builds the end-card view from the constructor's inputs, which it only reads. Each call to b()
 * makes new views and returns them with a tag telling which of the two kinds was built, so the
 * caller knows whether to keep its own call to action.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * The end card of a video (pa), shown once the video completed. For an ad with an image, the
 * image, shown above the video's call to action (a); else a card with the ad's icon, title,
 * description and a button of its own, in place of the call to action (b).
 */
public class qf {
    /**
     * The kind b() returns: a is a lone image, and b is a card that has its own button.
     */
    public enum a { a, b }

    private final Context context;
    private final hh logger;
    private final ax ad;
    private final ay item;
    private final mg.a listener;
    private final sy viewabilityChecker;
    private final le touchDataRecorder;

    public qf(Context context, hh logger, ax ad, ay item, mg.a listener, sy viewabilityChecker,
            le touchDataRecorder) {
        this.context = context;
        this.logger = logger;
        this.ad = ad;
        this.item = item;
        this.listener = listener;
        this.viewabilityChecker = viewabilityChecker;
        this.touchDataRecorder = touchDataRecorder;
    }

    public Pair<a, View> b() {
        // An empty or null image URL means no image, so the ad falls back to the card.
        if (!TextUtils.isEmpty(item.c().h())) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            new od(image).a(item.c().h());
            return new Pair<>(a.a, image);
        }
        // The theme is chosen once, from the orientation at build time: the a() theme in portrait,
        // the b() theme otherwise.
        au theme = DeviceUtils.isPortrait(context) ? ad.b().a() : ad.b().b();
        int margin = (int) (16 * ViewUtils.density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(margin, margin, margin, margin);
        GradientDrawable background = new GradientDrawable();
        background.setColor(theme.d(true));
        // The corner radius is half the padding. At density 2 the padding is 32 px, so the radius
        // is 16 px.
        background.setCornerRadius(margin / 2f);
        ViewUtils.setBackgroundDrawable(card, background);
        int iconSize = (int) (64 * ViewUtils.density);
        on icon = new on(context);
        new od(icon).a(iconSize, iconSize).a(item.a().d());
        card.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        ot texts = new ot(context, theme, true, false, false);
        texts.a(item.a().b(), item.a().c(), null, false, false);
        card.addView(texts);
        oh button = new oh(context, true, false, AdEvents.DEFAULT.getValue(), theme, logger, listener,
                viewabilityChecker, touchDataRecorder);
        // The button gets a fresh empty map, so it carries no per-card data such as a carousel
        // index.
        button.a(item.b(), ad.c(), new HashMap<String, String>());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(0, margin, 0, 0);
        card.addView(button, buttonParams);
        return new Pair<>(a.b, card);
    }
}
