package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The toolbar on top of a fullscreen ad: the advertiser's page (PageInfoView) on the left; on the
 * right the close button, which tells its listener (b) of a click once closing is enabled, and,
 * when ad reporting is on, a "Report" button, which starts the ad's hide-or-report flow through
 * its listener; along the bottom a thin bar of the time before the ad may close. Over a video it
 * is one of the video view's plugins (qu): the ad may close once its video completed.
 */
public class mn extends RelativeLayout implements qu {
    /**
     * How the close button shows: a large cross (a), a small one (b), a small one on a panel
     * (c: the landing page's toolbar, whose listener closes the panel, not the ad).
     */
    public enum a { a, b, c }

    /** Told of a click on the close button while closing is enabled. */
    public interface b {
        void a();
    }

    /**
     * The toolbar height, 56 dp in pixels: 112 at density 2.0.
     */
    static int a_4 = (int) (56 * ViewUtils.density);

    private final PageInfoView page;
    private final TextView report;
    private final nv progress;
    private final CloseIconView close;
    private b toolbarListener;
    private String token;
    private boolean closeEnabled = true;
    /**
     * Any event that reaches it enables closing; a(qo) registers it on the video's event bus.
     */
    private final qz completion = new qz() {
        @Override
        public void a(qy event) {
            mn.this.a(true);
        }
    };

    public mn(Context context, final mg.a listener, a closeStyle) {
        super(context);
        int margin = (int) (16 * ViewUtils.density);
        page = new PageInfoView(context);
        LayoutParams pageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pageParams.addRule(CENTER_VERTICAL);
        pageParams.setMargins(margin, 0, margin, 0);
        addView(page, pageParams);
        close = new CloseIconView(context, 40, true);
        // The report button sits LEFT_OF the close button by its id, so the id must be set first.
        ViewUtils.generateViewId(close);
        // This gives the close button its layout params, which addView(close) below keeps.
        setCloseButtonStyle(closeStyle);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while closing is disabled, or with no listener set, are dropped.
                if (closeEnabled && toolbarListener != null) {
                    toolbarListener.a();
                }
            }
        });
        addView(close);
        report = new TextView(context);
        report.setText("Report");
        report.setVisibility(GONE);
        report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // token is null until a(PageDetails, String) sets it. false means the whole screen
                // rather than one card, with no listener.
                listener.a(token, false, null);
            }
        });
        LayoutParams reportParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        reportParams.addRule(LEFT_OF, close.getId());
        reportParams.addRule(CENTER_VERTICAL);
        addView(report, reportParams);
        progress = new nv(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * ViewUtils.density));
        progressParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(progress, progressParams);
    }

    /** The toolbar is a_4 high, whatever its parent offers. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by a_4 EXACTLY, and the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(a_4, MeasureSpec.EXACTLY));
    }

    /** Shows the advertiser's page; the ad may close only after closeAfterSeconds (0: at once). */
    public void a(PageDetails details, String token, int closeAfterSeconds) {
        page.setPageDetails(details);
        // A positive delay disables closing and shows the progress bar; 0 or less enables closing
        // at once.
        a(closeAfterSeconds <= 0);
    }

    /** Shows the advertiser's page and the button that starts the hide-or-report flow of the ad. */
    public void a(PageDetails details, String token) {
        this.token = token;
        page.setPageDetails(details);
        report.setVisibility(VISIBLE);
    }

    public void a(au theme, boolean ownBackground) {
        page.setTextColors(theme.c(ownBackground), theme.b(ownBackground));
        // The report text takes the page's first text colour.
        report.setTextColor(theme.c(ownBackground));
    }

    /** Enables closing; until then the progress bar shows the time that is left. */
    public void a(boolean enabled) {
        closeEnabled = enabled;
        progress.setVisibility(enabled ? GONE : VISIBLE);
    }

    public boolean a() {
        return closeEnabled;
    }

    public void setProgress(float percent) {
        // The fraction is dropped: 42.9 shows as 42, out of the bar's maximum.
        progress.setProgress((int) percent);
    }

    /** Spans the screen again after it was narrowed beside a panel (mu), before a rotation. */
    public void d() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the toolbar is in a parent there are no params to change.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    public void setToolbarListener(b listener) {
        this.toolbarListener = listener;
    }

    public b getToolbarListener() {
        return toolbarListener;
    }

    public void setCloseButtonStyle(a closeStyle) {
        // Style a gets a 40 dp square, b and c a 28 dp one, always in the top right corner.
        int size = (int) ((closeStyle == a.a ? 40 : 28) * ViewUtils.density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(ALIGN_PARENT_RIGHT);
        close.setLayoutParams(params);
    }

    /** Shows the advertiser's page again (after c()). */
    public void b() {
        setShowPageDetails(true);
    }

    /** Hides the advertiser's page while the ad's video plays over the whole screen. */
    public void c() {
        setShowPageDetails(false);
    }

    /** Whether the button that reports the ad may show. */
    public void b(boolean reportable) {
        // This only hides the button. Passing true never shows it; a(PageDetails, String) does.
        if (!reportable) {
            report.setVisibility(GONE);
        }
    }

    @Override
    public void a(qo videoView) {
        // b(qo) unregisters this same listener object.
        videoView.getEventBus().a(completion);
    }

    @Override
    public void b(qo videoView) {
        videoView.getEventBus().b(completion);
    }

    public void setPageDetailsVisibility(int visibility) {
        page.setVisibility(visibility);
    }

    public void setShowPageDetails(boolean show) {
        setPageDetailsVisibility(show ? VISIBLE : GONE);
    }
}
