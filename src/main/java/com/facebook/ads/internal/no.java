package com.facebook.ads.internal;

import android.content.Context;
import android.widget.TextView;

/**
 * The hide-or-report flow over a fullscreen ad (nl; its Activity puts it over the ad's screen,
 * which it pauses while it shows): ns's steps, with a step's choices as rows (nq), and at the end
 * a Done button. Done finishes the ad (nm.b(): its Activity closes); when the flow reports one
 * card of several (nk.a(true)), it closes the flow instead and the screen goes on.
 */
public class no extends ns {
    public no(Context context, hh logger, String adId, mg screen, mg.a screenListener) {
        super(context, logger, adId, screen, screenListener);
    }

    @Override
    void a(co response, cn.a state) {
        // Here the choices are full rows with the report icon, not chips as in ns.
        show(true, response.b());
        for (co option : response.d()) {
            h.addView(row(getContext(), lk.f, option.b(), null, v -> b.a(option)));
        }
    }

    @Override
    void b(co response, cn.a state) {
        // The base clears the step and shows the end's words, and Done goes under them.
        super.b(response, state);
        TextView done = text(getContext(), "Done", 16, LINK);
        done.setPadding(0, (int) (16 * ViewUtils.density), 0, 0);
        done.setOnClickListener(v -> {
            // When the flow reports one card of several, Done closes only the flow, as submitted,
            // and the screen goes on. Otherwise the ad finishes.
            if (a) {
                b.a(true);
            } else {
                b.b();
            }
        });
        h.addView(done);
    }
}
