/*
 * Builds an ad header view: a vertical layout with a title line above a horizontal info row. The
 * row holds a sponsored group, a subtitle group, a footer text and a tappable group of info and
 * report icons, and each text group is followed by a dot separator. Callers fill the texts through
 * a, b, c and d, then pick which groups show with a(boolean). onLayout narrows the subtitle and
 * footer when the row overflows. The public constructor, the public setters and onLayout log,
 * check DexBridge.isSDKEnabled and, when it is on, time the call around a safedk_ body; with it
 * off the setters do nothing and onMeasure reports 0 by 0.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ou extends LinearLayout {

    /**
     * Placement id, read by the icon group's click listener through access$7300 and passed to the
     * click handler.
     */
    private String q;
    /**
     * Placement type; the constructor also uses the argument to pick the subtitle icon.
     */
    private ar.a r;
    /**
     * Title text and the first child of this view; the title setter caps it at two lines.
     */
    private TextView f;
    /**
     * Horizontal info row and the second child; onLayout measures it to decide how far to narrow
     * the texts.
     */
    private LinearLayout p;
    /**
     * Sponsored text; with icon j and separator l it forms one group whose three views are always
     * shown or hidden together.
     */
    private TextView h;
    private ImageView j;
    private TextView l;
    /**
     * Subtitle text, one line with an end ellipsis; with icon k and separator n it forms the
     * subtitle group, and onLayout caps its width.
     */
    private TextView i;
    private ImageView k;
    private TextView n;
    /**
     * Footer text, one line with no icon; it is shown or hidden together with separator m, and
     * onLayout caps its width too.
     */
    private TextView g;
    private TextView m;
    /**
     * Holder for the info and report icons, last in the row; its click listener reports the tap.
     */
    private LinearLayout o;
    /**
     * Click handler called by the icon group's listener with q, false and t.
     */
    private mg.a s;
    /**
     * Reporting listener, null until setAdReportingFlowListener runs; it goes to the click handler
     * as it is, null included.
     */
    @Nullable private nj t;

    /**
     * Pixel sizes shared by every instance. a_4 is the side of each square icon and b the base
     * spacing: a full b for the title's top margin and each side of a separator, and half of b
     * above the row and before the sponsored and subtitle texts. c is the gap before the report
     * icon; d and e are read only for the icon group's touch area.
     */
    static private int a_4;
    static private int b;
    static private int c;
    static private int d;
    static private int e;

    static {
        a_4 = 0;
        b = 0;
        c = 0;
        d = 0;
        e = 0;
        // Only the scaling body is gated on the SDK; the static block runs once, so the sizes stay
        // 0 even if the SDK is enabled later.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;-><clinit>()V");
            safedk_ou_clinit_2896682641b2c4ee27a32bf3e45582d1();
            instance.stopMeasure("Lcom/facebook/ads/internal/ou;-><clinit>()V");
        }
    }

    /**
     * Plain getters for q, t and s, reached only through the access$ wrappers that the click
     * listener calls.
     */
    static String safedk_ou_a_f46b50f158d4fec5db041ac0cfa894f4(ou view) {
        return view.q;
    }

    static nj safedk_ou_b_99f04ae2921853dd639b2ab299661e37(ou view) {
        return view.t;
    }

    static mg.a safedk_ou_c_51ac8c4ec54562f5ccd571b509a6a093(ou view) {
        return view.s;
    }

    /**
     * Scales pixel sizes by ViewUtils.density, e.g. with ViewUtils.density = 2.0 the icon size a_4 is 28 and the spacing b
     * is 16; all stay 0 if the SDK is disabled at class load.
     */
    static void safedk_ou_clinit_2896682641b2c4ee27a32bf3e45582d1() {
        a_4 = (int) (ViewUtils.density * 14);
        b = (int) (ViewUtils.density * 8);
        c = (int) (ViewUtils.density * 10);
        d = (int) (ViewUtils.density * 8);
        e = (int) (ViewUtils.density * 17);
    }

    /**
     * Adds the children in their on-screen order: the title, then in the row the sponsored icon,
     * text and separator, the subtitle icon, text and separator, the footer and its separator, and
     * finally the icon group. The public constructor calls stopMeasure once this returns, which
     * pairs with the startMeasureIfSDKEnabled check here.
     */
    private ou(Context context,
               String placementId,
               ar.a placementType,
               mg.a clickHandler,
               StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/ar$a;Lcom/facebook/ads/internal/mg$a;)V");
        // With the SDK disabled the view stays empty.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ou;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/ar$a;Lcom/facebook/ads/internal/mg$a;)V")) {
            return;
        }

        setOrientation(LinearLayout.VERTICAL);

        this.q = placementId;
        this.r = placementType;
        this.s = clickHandler;
        this.f = new TextView(getContext());
        // The title spans the full width and sits b below the top edge.
        LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.topMargin = b;
        f.setLayoutParams(titleViewLayoutParams);
        if (f != null) {
            addView(f);
        }

        p = new LinearLayout(context);
        p.setOrientation(LinearLayout.HORIZONTAL);
        p.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams infoRowLayout = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The row sits half a spacing below the title.
        infoRowLayout.topMargin = b / 2;
        if (p != null) {
            addView(p, infoRowLayout);
        }

        h = new TextView(getContext());
        LinearLayout.LayoutParams sponsoredViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Half a spacing between the sponsored icon and its text.
        sponsoredViewLayoutParams.leftMargin = b / 2;
        h.setLayoutParams(sponsoredViewLayoutParams);
        j = new ImageView(getContext());
        j.setScaleType(ImageView.ScaleType.FIT_CENTER);
        j.setColorFilter(Color.WHITE);
        j.setImageBitmap(ll.a(lk.r));

        // Each icon is a square of a_4 on a side.
        LinearLayout.LayoutParams sponsoredIconLayoutParams = new LinearLayout.LayoutParams(
                a_4, a_4);
        if (j != null) {
            p.addView(j, sponsoredIconLayoutParams);
        }
        if (h != null) {
            p.addView(h);
        }
        // a() builds a new separator on each call because a view can have only one parent, so l, n
        // and m are three separate views.
        l = a();
        if (l != null) {
            p.addView(l);
        }

        i = new TextView(getContext());
        // One line with an end ellipsis, so a width cap set in onLayout truncates the text and
        // does not wrap it.
        i.setEllipsize(TextUtils.TruncateAt.END);
        i.setMaxLines(1);
        LinearLayout.LayoutParams subtitleViewLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleViewLayoutParams.leftMargin = b / 2;
        i.setLayoutParams(subtitleViewLayoutParams);

        k = new ImageView(getContext());
        k.setScaleType(ImageView.ScaleType.FIT_CENTER);
        k.setColorFilter(Color.WHITE);
        // The subtitle icon depends on the placement type: lk.t for ar.a.a and lk.s for every
        // other value.
        k.setImageBitmap(
                ll.a(
                    placementType.equals(ar.a.a)
                        ? lk.t
                        : lk.s));

        LinearLayout.LayoutParams subtitleIconLayoutParams = new LinearLayout.LayoutParams(
                a_4, a_4);
        if (k != null) {
            p.addView(k, subtitleIconLayoutParams);
        }
        if (i != null) {
            p.addView(i);
        }
        n = a();
        if (n != null) {
            p.addView(n);
        }

        // The footer has no icon and no left margin, so it sits right after separator n.
        g = new TextView(getContext());
        g.setEllipsize(TextUtils.TruncateAt.END);
        g.setMaxLines(1);
        g.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        if (g != null) {
            p.addView(g);
        }
        m = a();
        if (m != null) {
            p.addView(m);
        }

        o = new LinearLayout(getContext());
        o.setOrientation(LinearLayout.HORIZONTAL);
        o.setGravity(Gravity.CENTER_VERTICAL);
        // The holder takes the row's full height, and its vertical centre gravity lines the icons
        // up with the texts.
        LinearLayout.LayoutParams footerRowLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        if (o != null) {
            p.addView(o, footerRowLayoutParams);
        }
        ImageView infoIcon = new ImageView(getContext());
        infoIcon.setImageBitmap(ll.a(lk.i));
        infoIcon.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams infoIconLayoutParams = new LinearLayout.LayoutParams(
                a_4, a_4);
        if (infoIcon != null) {
            o.addView(infoIcon, infoIconLayoutParams);
        }
        ImageView reportIcon = new ImageView(getContext());
        reportIcon.setImageBitmap(ll.a(lk.f));
        reportIcon.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams reportIconLayoutParams = new LinearLayout.LayoutParams(
                a_4, a_4);
        // The report icon sits c to the right of the info icon.
        reportIconLayoutParams.leftMargin = c;
        if (reportIcon != null) {
            o.addView(reportIcon, reportIconLayoutParams);
        }

        // A tap anywhere on the holder, not only on one icon, calls the handler with the placement
        // id, false and the listener. Each field is read through its own access$ wrapper, and each
        // wrapper logs and times its read separately.
        o.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ou.access$7500(ou.this).a(
                        ou.access$7300(ou.this),
                        false,
                        ou.access$7400(ou.this));
            }
        });

        // d and e are read only here; they go to ViewUtils.expandTouchArea together with this view
        // and the icon holder.
        ViewUtils.expandTouchArea(this, o, d, e);
    }

    /**
     * logConstruction logs before delegation, since no statement may run ahead of this(...).
     * stopMeasure runs after the private constructor returns, whether or not it built the
     * children.
     */
    public ou(Context context,
              String placementId,
              ar.a placementType,
              mg.a clickHandler) {
        this(context, placementId, placementType, clickHandler, logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ou;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/ar$a;Lcom/facebook/ads/internal/mg$a;)V");
    }

    // Logs the construction before delegating, since nothing may run ahead of this(...).
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/ar$a;Lcom/facebook/ads/internal/mg$a;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * A white middle dot in style size 14 that fills the row's height, with b on both sides, so
     * e.g. b = 16 gives 32 pixels of spacing around each dot.
     */
    private TextView safedk_ou_a_df052a687bc835200b912d0cfc19485f() {
        TextView separator = new TextView(getContext());
        separator.setText("\u00b7");
        separator.setTextColor(Color.WHITE);
        ViewUtils.setTextStyle(separator, false, 14);
        LayoutParams separatorLayout = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        separatorLayout.rightMargin = separatorLayout.leftMargin = b;
        separator.setLayoutParams(separatorLayout);
        return separator;
    }

    /**
     * Besides text, colour and style, each call caps the title at two lines with an end ellipsis.
     */
    public void safedk_ou_a_13a71bb48eb7fd649fc418642fd9a23e(String title, boolean bold, int fontSize, int color) {
        f.setText(title);
        f.setTextColor(color);
        ViewUtils.setTextStyle(f, bold, fontSize);
        f.setMaxLines(2);
        f.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * In single mode the sponsored and footer groups may show and the subtitle group is hidden;
     * otherwise the subtitle group may show and the other two are hidden. A group is made visible
     * only when its text is non-empty, and it is never hidden here for being empty, so empty
     * groups rely on the setters having already set them GONE. Call this after b, c and d, because
     * those setters choose visibility from the text alone and would undo this choice.
     */
    public void safedk_ou_a_f6265ee448a815baab69240eeac63cf3(boolean isSingle) {
        if (isSingle) {
            if (!TextUtils.isEmpty(h.getText())) {
                j.setVisibility(VISIBLE);
                h.setVisibility(VISIBLE);
                l.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(g.getText())) {
                g.setVisibility(VISIBLE);
                m.setVisibility(VISIBLE);
            }
            k.setVisibility(GONE);
            i.setVisibility(GONE);
            n.setVisibility(GONE);
        } else {
            if (!TextUtils.isEmpty(i.getText())) {
                k.setVisibility(VISIBLE);
                i.setVisibility(VISIBLE);
                n.setVisibility(VISIBLE);
            }
            j.setVisibility(GONE);
            h.setVisibility(GONE);
            l.setVisibility(GONE);
            g.setVisibility(GONE);
            m.setVisibility(GONE);
        }
    }

    /**
     * The icon j, the text and the separator l all follow one rule: GONE for null or empty text,
     * otherwise VISIBLE.
     */
    public void safedk_ou_b_de6cfbcd81d79ab046178bd22afb66a3(String sponsoredText, boolean bold, int fontSize, int color) {
        h.setText(sponsoredText);
        h.setTextColor(color);
        ViewUtils.setTextStyle(h, bold, fontSize);
        j.setVisibility(TextUtils.isEmpty(sponsoredText) ? GONE : VISIBLE);
        h.setVisibility(TextUtils.isEmpty(sponsoredText) ? GONE : VISIBLE);
        l.setVisibility(TextUtils.isEmpty(sponsoredText) ? GONE : VISIBLE);
    }

    /**
     * Same rule as b, applied to the subtitle group k, i and n.
     */
    public void safedk_ou_c_278fd37f0455f73a7fde1cbc207ba9d4(String subtitle, boolean bold, int fontSize, int color) {
        i.setText(subtitle);
        i.setTextColor(color);
        ViewUtils.setTextStyle(i, bold, fontSize);
        k.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        i.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        n.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    /**
     * Same rule for the footer, which has only the text and separator m.
     */
    public void safedk_ou_d_384d641dc6da02ed86e15a46d0b83b90(String footer, boolean bold, int fontSize, int color) {
        g.setText(footer);
        g.setTextColor(color);
        ViewUtils.setTextStyle(g, bold, fontSize);
        g.setVisibility(TextUtils.isEmpty(footer) ? GONE : VISIBLE);
        m.setVisibility(TextUtils.isEmpty(footer) ? GONE : VISIBLE);
    }

    /**
     * Stores the listener for the next tap; null is accepted and kept.
     */
    public void safedk_ou_setAdReportingFlowListener_1f894c947e1c37f7843369e698d9073e(nj adReportingFlowListener) {
        this.t = adReportingFlowListener;
    }

    /**
     * Shrinks the subtitle and footer when the info row is wider than the view; skipped when the
     * layout did not change.
     */
    protected void safedk_ou_onLayout_6ac4375d5cdfd9ee51fe82c1c773f688(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!changed) {
            return;
        }
        // Determine if view is too long - if it is, truncate it.
        int unspecified = MeasureSpec.getSize(0);
        // getSize(0) is 0, and a spec of 0 is UNSPECIFIED, so the row reports the width its
        // children want and not the width it was given.
        p.measure(unspecified, unspecified);
        int infoRowWidth = p.getMeasuredWidth();
        // Compares against the view's width r - l; e.g. a 500 wide row in a 420 wide view gives
        // extra 80.
        int extra = infoRowWidth - (r - l);
        if (extra > 0) {
            // Each text loses the whole overflow, not a share of it: a subtitle 200 wide with
            // extra 80 gets a cap of 120, and the footer is cut by the same 80.
            i.setMaxWidth(i.getWidth() - extra);
            g.setMaxWidth(g.getWidth() - extra);
        } else {
            // When the row fits, both caps rise to the row's natural width, which undoes an
            // earlier shrink on the next changed layout.
            i.setMaxWidth(infoRowWidth);
            g.setMaxWidth(infoRowWidth);
        }
    }

    // The methods below log and time each call, then delegate to the safedk_ bodies when the SDK is enabled.
    private TextView a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->a()Landroid/widget/TextView;");
        // With the SDK off the separator is a plain empty TextView on the application context, not
        // the styled dot.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->a()Landroid/widget/TextView;");
        TextView separator = safedk_ou_a_df052a687bc835200b912d0cfc19485f();
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->a()Landroid/widget/TextView;");
        return separator;
    }

    static String access$7300(ou view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->a(Lcom/facebook/ads/internal/ou;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK off the listener gets DexBridge's empty String object, not the
            // placement id.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ou;->a(Lcom/facebook/ads/internal/ou;)Ljava/lang/String;");
        String placementId = safedk_ou_a_f46b50f158d4fec5db041ac0cfa894f4(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->a(Lcom/facebook/ads/internal/ou;)Ljava/lang/String;");
        return placementId;
    }

    static nj access$7400(ou view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->b(Lcom/facebook/ads/internal/ou;)Lcom/facebook/ads/internal/nj;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK off this returns null, not the stored listener.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ou;->b(Lcom/facebook/ads/internal/ou;)Lcom/facebook/ads/internal/nj;");
        nj listener = safedk_ou_b_99f04ae2921853dd639b2ab299661e37(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->b(Lcom/facebook/ads/internal/ou;)Lcom/facebook/ads/internal/nj;");
        return listener;
    }

    static mg.a access$7500(ou view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->c(Lcom/facebook/ads/internal/ou;)Lcom/facebook/ads/internal/mg$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK off this returns null, not the click handler.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ou;->c(Lcom/facebook/ads/internal/ou;)Lcom/facebook/ads/internal/mg$a;");
        mg.a handler = safedk_ou_c_51ac8c4ec54562f5ccd571b509a6a093(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->c(Lcom/facebook/ads/internal/ou;)Lcom/facebook/ads/internal/mg$a;");
        return handler;
    }

    public void a(String title, boolean bold, int fontSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->a(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->a(Ljava/lang/String;ZII)V");
        safedk_ou_a_13a71bb48eb7fd649fc418642fd9a23e(title, bold, fontSize, color);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->a(Ljava/lang/String;ZII)V");
    }

    public void a(boolean isSingle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->a(Z)V");
        safedk_ou_a_f6265ee448a815baab69240eeac63cf3(isSingle);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->a(Z)V");
    }

    public void b(String sponsoredText, boolean bold, int fontSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->b(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->b(Ljava/lang/String;ZII)V");
        safedk_ou_b_de6cfbcd81d79ab046178bd22afb66a3(sponsoredText, bold, fontSize, color);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->b(Ljava/lang/String;ZII)V");
    }

    public void c(String subtitle, boolean bold, int fontSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->c(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->c(Ljava/lang/String;ZII)V");
        safedk_ou_c_278fd37f0455f73a7fde1cbc207ba9d4(subtitle, bold, fontSize, color);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->c(Ljava/lang/String;ZII)V");
    }

    public void d(String footer, boolean bold, int fontSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->d(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->d(Ljava/lang/String;ZII)V");
        safedk_ou_d_384d641dc6da02ed86e15a46d0b83b90(footer, bold, fontSize, color);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->d(Ljava/lang/String;ZII)V");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->onLayout(ZIIII)V");
        // With the SDK off only the base layout runs, so no width caps are applied.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ou;->onLayout(ZIIII)V");
        safedk_ou_onLayout_6ac4375d5cdfd9ee51fe82c1c773f688(changed, l, t, r, b);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK off the view reports 0 by 0 and takes no space in its parent.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAdReportingFlowListener(nj adReportingFlowListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ou;->setAdReportingFlowListener(Lcom/facebook/ads/internal/nj;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ou;->setAdReportingFlowListener(Lcom/facebook/ads/internal/nj;)V");
        safedk_ou_setAdReportingFlowListener_1f894c947e1c37f7843369e698d9073e(adReportingFlowListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/ou;->setAdReportingFlowListener(Lcom/facebook/ads/internal/nj;)V");
    }
}
