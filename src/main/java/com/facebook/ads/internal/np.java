package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;

/**
 * The hide-or-report flow over a native ad of medium size (nl: at least 200 dp wide and 50 dp
 * high): on white, one flow layout (nt) of chips (nn), the back chip first, then hide and report
 * or a step's choices; at the end, what became of the ad. It keeps the ad's size.
 */
public class np extends nk {
    private final nt f;

    public np(Context context, hh logger, String adId, int width, int height) {
        super(context, logger, adId);
        // The minimum sizes keep the ad's size while the flow covers it.
        setMinimumWidth(width);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);
        // Clickable, so touches stop here and do not reach the ad below.
        setClickable(true);
        f = new nt(context);
        int padding = (int) (8 * ViewUtils.density);
        f.setPadding(padding, padding, padding, padding);
        addView(f);
    }

    private void back() {
        f.removeAllViews();
        // Every step but the end starts with this: the old chips are cleared, then the back chip
        // comes first.
        f.addView(ns.chip(getContext(), "Back", null, v -> b.a()));
    }

    @Override
    void d() {
        back();
        // cn.a.b hides and cn.a.a reports, matching the words b(co, cn.a) shows at the end.
        f.addView(ns.chip(getContext(), "Hide ad", lk.f, v -> b.a(cn.a.b)));
        f.addView(ns.chip(getContext(), "Report ad", lk.f, v -> b.a(cn.a.a)));
    }

    @Override
    void a(co response, cn.a state) {
        back();
        for (co option : response.d()) {
            f.addView(ns.chip(getContext(), option.b(), null, v -> b.a(option)));
        }
    }

    @Override
    void b(co response, cn.a state) {
        f.removeAllViews();
        // The end has no back chip, only what became of the ad.
        f.addView(ns.text(getContext(), state == cn.a.b ? "Ad hidden" : "Ad reported", 14, ns.GREY));
    }

    @Override
    boolean e() {
        return true;
    }

    @Override
    void c() {
        ViewUtils.removeFromParent(this);
    }
}
