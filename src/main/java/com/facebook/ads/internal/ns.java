package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The hide-or-report flow over a large native ad (nl: at least 200 dp each way), and the base of
 * the fullscreen one (no): on white, the back control and the step's title, and under them the
 * first step's rows (nq) hide and report with its chips (nn) why this ad and ad preferences, a
 * step's choices as chips in a flow layout (nt), or the end's words. Over a native ad it keeps
 * the ad's size, as the ad's own views go once it is hidden (ht).
 */
public class ns extends nk {
    /**
     * Opaque ARGB colours. LINK is for the back control and Done, GREY for the end's words.
     */
    static final int LINK = 0xFF4267B2;
    static final int GREY = 0xFF606770;

    /** The back control, the title, and the step's views under them. */
    TextView f;
    TextView g;
    LinearLayout h;

    public ns(Context context, hh logger, String adId, int width, int height) {
        super(context, logger, adId);
        setMinimumWidth(width);
        setMinimumHeight(height);
        build();
    }

    /**
     * For the fullscreen flow (no), which gets no minimum size and sits over the screen.
     */
    ns(Context context, hh logger, String adId, mg screen, mg.a screenListener) {
        super(context, logger, adId, screen, screenListener);
        build();
    }

    private void build() {
        setBackgroundColor(Color.WHITE);
        // The flow takes the touches that would reach the ad under it.
        setClickable(true);
        // 12 dp in pixels, for the column's padding, the gap before the title and the gap above
        // the step's views.
        int padding = (int) (12 * ViewUtils.density);
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        LinearLayout top = new LinearLayout(getContext());
        top.setGravity(Gravity.CENTER_VERTICAL);
        f = text(getContext(), "Back", 14, LINK);
        // Back goes to the previous step through the flow's listener (nm).
        f.setOnClickListener(v -> b.a());
        g = text(getContext(), "", 16, Color.BLACK);
        ViewUtils.setTextStyle(g, true, 16);
        g.setPadding(padding, 0, 0, 0);
        top.addView(f);
        // Zero width with weight 1: the title takes the rest of the row after Back and wraps
        // there.
        top.addView(g, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        h = new LinearLayout(getContext());
        h.setOrientation(LinearLayout.VERTICAL);
        h.setPadding(0, padding, 0, 0);
        column.addView(top);
        column.addView(h);
        addView(column);
    }

    static TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        ViewUtils.setTextStyle(view, false, sizeSp);
        return view;
    }

    static nn chip(Context context, String text, @Nullable lk icon, View.OnClickListener click) {
        nn chip = new nn(context);
        chip.a(text, icon);
        chip.setOnClickListener(click);
        return chip;
    }

    static nq row(Context context, lk icon, String title, @Nullable String subtitle, View.OnClickListener click) {
        nq row = new nq(context);
        row.a(icon, title, subtitle);
        row.setOnClickListener(click);
        return row;
    }

    /** Shows a step: its title over its views. */
    void show(boolean back, String title) {
        // The back control hides at the end, where there is no way back. Each step clears the
        // views of the one before.
        f.setVisibility(back ? VISIBLE : GONE);
        g.setText(title);
        h.removeAllViews();
    }

    @Override
    void d() {
        show(true, "Hide or report this ad");
        // cn.a.b hides and cn.a.a reports, matching the end's words in b(co, cn.a).
        h.addView(row(getContext(), lk.f, "Hide ad", "See fewer ads like this", v -> b.a(cn.a.b)));
        h.addView(row(getContext(), lk.f, "Report ad", "Tell us what is wrong with it", v -> b.a(cn.a.a)));
        // These two are chips in a flow layout under the rows, so they wrap when the width runs
        // out.
        nt links = new nt(getContext());
        links.addView(chip(getContext(), "Why am I seeing this ad?", lk.i, v -> b.c()));
        links.addView(chip(getContext(), "Ad preferences", null, v -> b.d()));
        h.addView(links);
    }

    @Override
    void a(co response, cn.a state) {
        show(true, response.b());
        nt choices = new nt(getContext());
        for (co option : response.d()) {
            choices.addView(chip(getContext(), option.b(), null, v -> b.a(option)));
        }
        h.addView(choices);
    }

    /** The end: what became of the ad, and the last choice. There is no way back. */
    @Override
    void b(co response, cn.a state) {
        show(false, state == cn.a.b ? "Ad hidden" : "Ad reported");
        // The last choice's own text follows the thanks.
        h.addView(text(getContext(), "Thanks for your feedback: " + response.b(), 14, GREY));
    }

    /** The response is saved as the end shows: nothing can change it after. */
    @Override
    boolean e() {
        return true;
    }

    /** Closing takes the flow away: what was under it shows again. */
    @Override
    void c() {
        ViewUtils.removeFromParent(this);
    }
}
