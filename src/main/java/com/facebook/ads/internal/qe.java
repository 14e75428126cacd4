package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One card of a choose-your-ad screen (ml): a rounded card (oo) in its ad's theme with the ad's
 * image, title, description (when expanded) and play button, and a report icon that starts the
 * hide-or-report flow for its ad over the screen (mg.a.a(token, true, nj)). The ad can be chosen
 * until the flow hid or reported it (a()); then a cover says so. In a column of cards the image
 * sits beside the texts, in a row above them; mirrored, after them. While a flow is over the screen
 * (b() until c() or d()) the card takes no taps.
 */
public class qe extends oo {
    private final bd ad;
    private final mg.a listener;
    private final LinearLayout body;
    private final FrameLayout media;
    private final LinearLayout texts;
    private final TextView description;
    private final TextView play;
    private final ImageView report;
    private final TextView cover;
    @Nullable
    private nj flowListener;
    @Nullable
    private cn.a hidden;
    private boolean mirrored;

    public qe(Context context, bd ad, hh logger, sy viewability, le touches, mg.a listener) {
        super(context);
        this.ad = ad;
        this.listener = listener;
        bb data = bb.a(ad);
        au theme = data.e().a();
        int padding = (int) (8 * ViewUtils.density);
        setBackgroundColor(theme.d(true));

        media = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        media.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new od(image).a(data.f().h());

        texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(data.c().b());
        ViewUtils.setTextStyle(title, true, 16);
        title.setTextColor(theme.c(true));
        texts.addView(title);
        description = new TextView(context);
        description.setText(data.c().c());
        ViewUtils.setTextStyle(description, false, 14);
        description.setTextColor(theme.b(true));
        // Hidden until a(mirrored, true) expands the card.
        description.setVisibility(GONE);
        texts.addView(description);

        play = new TextView(context);
        play.setGravity(Gravity.CENTER);
        play.setPadding(padding, padding / 2, padding, padding / 2);
        play.setTextColor(Color.WHITE);
        play.setBackgroundColor(theme.a(true));

        body = new LinearLayout(context);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Orientation 1 is portrait, where the cards stand in a column with the image beside the
        // texts. media and texts must already be built, since b() adds them to body.
        b(getResources().getConfiguration().orientation == 1);
        setShouldPlayButtonOnTop(false);

        report = new ImageView(context);
        report.setImageBitmap(ll.a(lk.f));
        report.setPadding(padding, padding, padding, padding);
        // flowListener is read on each tap, so a listener set after construction still takes part
        // in the flow.
        report.setOnClickListener(v -> this.listener.a(this.ad.a(), true, flowListener));
        LayoutParams corner = new LayoutParams((int) (40 * ViewUtils.density), (int) (40 * ViewUtils.density));
        corner.addRule(ALIGN_PARENT_TOP);
        corner.addRule(ALIGN_PARENT_RIGHT);
        addView(report, corner);

        cover = new TextView(context);
        cover.setGravity(Gravity.CENTER);
        cover.setTextColor(Color.WHITE);
        cover.setBackgroundColor(0xE623272F);
        cover.setVisibility(GONE);
        // Added last, so when shown it draws over the body and the report icon.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public bd getAdDataBundle() {
        return ad;
    }

    public void setAdReportingFlowListener(@Nullable nj listener) {
        this.flowListener = listener;
    }

    /** The play button over the top of the image (true), or under the texts. */
    public void setShouldPlayButtonOnTop(boolean onTop) {
        // A view can have only one parent, and adding one that has a parent throws. Taking it off
        // first lets this be called again.
        ViewUtils.removeFromParent(play);
        if (onTop) {
            FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            top.topMargin = (int) (8 * ViewUtils.density);
            media.addView(play, top);
        } else {
            texts.addView(play, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The play button's label. */
    public void a(String playLabel) {
        play.setText(playLabel);
    }

    /** The image after the texts (mirrored); the description shown (expanded). */
    public void a(boolean mirrored, boolean expanded) {
        this.mirrored = mirrored;
        description.setVisibility(expanded ? VISIBLE : GONE);
        // Lays the card out again in its current arrangement (horizontal means a column) so the
        // new mirroring shows.
        b(body.getOrientation() == LinearLayout.HORIZONTAL);
    }

    /** Lays the card out for a column of cards (image beside the texts) or a row (image above). */
    public void b(boolean inColumn) {
        // Cleared first, because media and texts are added again and a view with a parent can't be
        // added.
        body.removeAllViews();
        body.setOrientation(inColumn ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Both halves have weight 1 and zero size along the body's axis, so they split it evenly.
        // A 300 px wide card in a column gives 150 px each.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(inColumn ? 0 : LayoutParams.MATCH_PARENT,
                inColumn ? LayoutParams.MATCH_PARENT : 0, 1);
        body.addView(mirrored ? texts : media, half);
        body.addView(mirrored ? media : texts, new LinearLayout.LayoutParams(half));
    }

    /** True once the hide-or-report flow hid or reported the card's ad: it can't be chosen. */
    public boolean a() {
        return hidden != null;
    }

    /** The flow ended with this choice, in this state (hide or report). */
    public void a(co response, cn.a state) {
        // Only the state is kept. d() reads it once the flow ends.
        hidden = state;
    }

    /** A flow shows over the screen. */
    public void b() {
        setEnabled(false);
        // Disabling this card does not disable its children. The report icon has its own click
        // listener, so it is hidden instead.
        report.setVisibility(GONE);
    }

    /** The flow was left without a choice. */
    public void c() {
        setEnabled(true);
        report.setVisibility(VISIBLE);
    }

    /** The flow ended, or an ad was chosen: the card shows whether its ad was hidden or reported. */
    public void d() {
        // With no hide or report, the card comes back as when the flow was left.
        if (hidden == null) {
            c();
            return;
        }
        // Only cn.a.a reads as reported; any other state reads as hidden. c() is not called here,
        // so after b() the card stays disabled without its report icon.
        cover.setText(hidden == cn.a.a ? "Ad reported" : "Ad hidden");
        cover.setVisibility(VISIBLE);
    }
}
