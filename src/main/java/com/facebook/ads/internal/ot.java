/*
 * Builds a vertical text block: a title, a category line hidden by default, and a description,
 * with colors taken from an au object for the given hasCallToAction flag. Sizes come either
 * straight from the six-argument constructor or, through the five-argument one, from textSizes.
 * textSizes picks larger text when there is no subtitle and a smaller description margin when
 * mergeVertically is set. After construction, a(String, String, String, boolean, boolean) fills
 * the texts and sets line limits, a(boolean, int) shows or hides the category, and the gravity
 * setters align the title and description. While DexBridge reports the SDK disabled, methods
 * return early, onMeasure reports 0 by 0 and the getters hand back new empty TextViews.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ot extends LinearLayout {
    /**
     * a is the system display density, b (6 dp) the extra line spacing and c (8 dp) the
     * description top margin. For example, at density 2.0, b = 12 px and c = 16 px. All three stay
     * 0 if the SDK was disabled when the class loaded.
     */
    private static float a;
    private static int b;
    private static int c;
    /**
     * d is the title, f the category line and e the description; the constructor adds them in the
     * order d, f, e.
     */
    private TextView f;
    private TextView e;
    private TextView d;

    static {
        a = 0.0f;
        b = 0;
        c = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ot;-><clinit>()V");
            safedk_ot_clinit_85131e5df49a36a0f78bb40cc69ee53e();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;-><clinit>()V");
        }
    }

    static void safedk_ot_clinit_85131e5df49a36a0f78bb40cc69ee53e() {
        // Resources.getSystem() gives the system display metrics, so no app Context is needed
        // during class loading.
        a = Resources.getSystem().getDisplayMetrics().density;
        b = (int) (6.0f * a);
        c = (int) (8.0f * a);
    }

    private ot(Context context, au adConfig, boolean hasCallToAction, int titleTextSize, int descriptionTextSize, int descriptionTopMargin, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZIII)V");
        // If this returns false none of the TextViews are created and the fields stay null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZIII)V")) {
            return;
        }
        setOrientation(VERTICAL);
        this.d = new TextView(context);
        // The title is bold; the description below is set non-bold. Both go through
        // ViewUtils.setTextStyle.
        ViewUtils.setTextStyle(this.d, true, titleTextSize);
        // The title, category and description colors come from au.c, au.a and au.b, each chosen by
        // hasCallToAction.
        this.d.setTextColor(adConfig.c(hasCallToAction));
        this.d.setEllipsize(TextUtils.TruncateAt.END);
        // Adds b pixels between lines with a multiplier of 1.0, so spacing grows only by that
        // fixed amount.
        this.d.setLineSpacing((float) b, 1.0f);
        this.f = new TextView(context);
        this.f.setTextColor(adConfig.a(hasCallToAction));
        this.e = new TextView(context);
        ViewUtils.setTextStyle(this.e, false, descriptionTextSize);
        this.e.setTextColor(adConfig.b(hasCallToAction));
        this.e.setEllipsize(TextUtils.TruncateAt.END);
        this.e.setLineSpacing((float) b, 1.0f);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (this.d != null) {
            addView(this.d, titleLayoutParams);
        }
        LayoutParams contextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (this.f != null) {
            addView(this.f, contextLayoutParams);
        }
        // The category keeps its slot between title and description but starts GONE, so it takes
        // no space until a(true, gravity) shows it.
        this.f.setVisibility(GONE);
        LayoutParams descriptionLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only the description gets a top margin, descriptionTopMargin, separating it from the
        // line above.
        descriptionLayoutParams.setMargins(0, descriptionTopMargin, 0, 0);
        if (this.e != null) {
            addView(this.e, descriptionLayoutParams);
        }
    }

    public ot(Context context, au adConfig, boolean hasCallToAction, int titleTextSize, int descriptionTextSize, int descriptionTopMargin) {
        // The five-argument chain also ends here, so this constructor's log and stopMeasure run
        // inside that path too.
        this(context, adConfig, hasCallToAction, titleTextSize, descriptionTextSize, descriptionTopMargin,
                logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZIII)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZIII)V");
    }

    public ot(Context context, au adConfig, boolean hasCallToAction, boolean hasSubtitle, boolean mergeVertically) {
        // The chain runs through a private overload that calls textSizes, then one that unpacks
        // the array into the six-argument constructor. That constructor builds the views, and the
        // stopMeasure here runs only after all of it returns.
        this(context, adConfig, hasCallToAction, hasSubtitle, mergeVertically,
                logAndGetStats("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZZZ)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZZZ)V");
    }

    private ot(Context context, au adConfig, boolean hasCallToAction, boolean hasSubtitle, boolean mergeVertically, StartTimeStats startTimeStats) {
        // textSizes runs as an argument, so its logging and SDK check happen before any view is
        // built.
        this(context, adConfig, hasCallToAction, textSizes(hasSubtitle, mergeVertically));
    }

    private ot(Context context, au adConfig, boolean hasCallToAction, int[] sizes) {
        // sizes comes from textSizes as three entries: title size, description size and
        // description top margin.
        this(context, adConfig, hasCallToAction, sizes[0], sizes[1], sizes[2]);
    }

    // Title size, description size and description top margin; the compact set when the SDK is disabled.
    private static int[] textSizes(boolean hasSubtitle, boolean mergeVertically) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZZZ)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ot;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/au;ZZZ)V")) {
            // Sizes are still returned so the chain can continue; the view-building constructor
            // then makes its own SDK check.
            return new int[]{18, 14, c / 2};
        }
        // At density 2.0 (c = 16), no subtitle and not merged gives {22, 16, 16}, while subtitle
        // and merged gives {18, 14, 8}.
        return new int[]{hasSubtitle ? 18 : 22, hasSubtitle ? 14 : 16, mergeVertically ? c / 2 : c};
    }

    // Logs the call before the delegating constructor runs.
    private static StartTimeStats logAndGetStats(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    public void a(String title, String description, @Nullable String category, boolean hasLongDescription, boolean castView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ot;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
		safedk_ot_a_d8f83bbbffe5d1190b05464262e26e5c(title, description, category, hasLongDescription, castView);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
    }
    public void safedk_ot_a_d8f83bbbffe5d1190b05464262e26e5c(String title, String description, String category, boolean hasLongDescription, boolean castView) {
        // hasDescription is true when title is non-empty; TextUtils.isEmpty treats null and ""
        // alike. When it is false, the description is shown in the title view and the description
        // view is cleared.
        boolean hasDescription = !TextUtils.isEmpty(title);
        boolean hasBody = !TextUtils.isEmpty(description);
        this.d.setText(hasDescription ? title : description);
        // A null category leaves any earlier category text in place; the line's visibility is set
        // separately by a(boolean, int).
        if (category != null) {
            this.f.setText(category);
        }
        this.e.setText(hasDescription ? description : "");
        // When only one string is present, only the title view's limit is set: 2 for a long
        // description, else 4 for castView, else 3. The description view keeps its earlier limit.
        // For example, an empty title with castView true and hasLongDescription false gives the
        // title view 4 lines.
        if (!hasDescription || !hasBody) {
            int i;
            TextView textView = this.d;
            if (hasLongDescription) {
                i = 2;
            } else if (castView) {
                i = 4;
            } else {
                i = 3;
            }
            textView.setMaxLines(i);
        } else if (hasLongDescription) {
            this.d.setMaxLines(1);
            this.e.setMaxLines(1);
        } else {
            // With both present and a short description, the title gets 2 lines and the
            // description 3 with castView, otherwise 2.
            this.d.setMaxLines(2);
            TextView textView2 = this.e;
            int i;
			if (castView) {
				i = 3;
            } else {
				i = 2;
            }
            textView2.setMaxLines(i);
        }
    }

    public void a(boolean visible, int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->a(ZI)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ot;->a(ZI)V");
		safedk_ot_a_97a5b16971bd517a9f38adb05e53be0b(visible, gravity);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->a(ZI)V");
    }
    public void safedk_ot_a_97a5b16971bd517a9f38adb05e53be0b(boolean visible, int gravity) {
        // Gravity is applied only when showing. Hiding sets GONE, so the line gives up its space.
        if (visible) {
            this.f.setGravity(gravity);
            this.f.setVisibility(VISIBLE);
            return;
        }
        this.f.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (DexBridge.isSDKEnabled("com.facebook.ads")) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			return;
		}

		setMeasuredDimension(0, 0);
	}

    public void setAlignment(int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->setAlignment(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ot;->setAlignment(I)V");
		safedk_ot_setAlignment_6444afbc84c9eac29e10d2993dc858e5(gravity);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->setAlignment(I)V");
    }
    public void safedk_ot_setAlignment_6444afbc84c9eac29e10d2993dc858e5(int gravity) {
        // Both title and description are aligned; the category line keeps the gravity given by
        // a(boolean, int).
        this.d.setGravity(gravity);
        this.e.setGravity(gravity);
    }

    public void setTitleGravity(int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->setTitleGravity(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ot;->setTitleGravity(I)V");
		safedk_ot_setTitleGravity_5a167976a330ba90b91a3ecc4e9aed36(gravity);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->setTitleGravity(I)V");
    }
    public void safedk_ot_setTitleGravity_5a167976a330ba90b91a3ecc4e9aed36(int gravity) {
        this.d.setGravity(gravity);
    }

    public void setDescriptionGravity(int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->setDescriptionGravity(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ot;->setDescriptionGravity(I)V");
		safedk_ot_setDescriptionGravity_9244deb22a92176a03df9d2171ac5981(gravity);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->setDescriptionGravity(I)V");
    }
    public void safedk_ot_setDescriptionGravity_9244deb22a92176a03df9d2171ac5981(int gravity) {
        this.e.setGravity(gravity);
    }

    public TextView getTitleTextView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->getTitleTextView()Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, a new detached TextView on the SafeDK application context is
            // returned. Each call yields a different object, and changes to it affect nothing on
            // screen.
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ot;->getTitleTextView()Landroid/widget/TextView;");
		TextView textView = safedk_ot_getTitleTextView_2d8929ffa3672662f853fd676e9545ff();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->getTitleTextView()Landroid/widget/TextView;");
		return textView;
	}
    public TextView safedk_ot_getTitleTextView_2d8929ffa3672662f853fd676e9545ff() {
        // Returns the live title view, so callers can restyle the displayed title directly.
        return this.d;
    }

    public TextView getDescriptionTextView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ot;->getDescriptionTextView()Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ot;->getDescriptionTextView()Landroid/widget/TextView;");
		TextView textView = safedk_ot_getDescriptionTextView_2f9b0503dd7476bc4c6e19d074038fe6();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ot;->getDescriptionTextView()Landroid/widget/TextView;");
		return textView;
	}
    public TextView safedk_ot_getDescriptionTextView_2f9b0503dd7476bc4c6e19d074038fe6() {
        // Returns the live description view, the same one the constructor added last to the
        // layout.
        return this.e;
    }
}
