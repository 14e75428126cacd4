/*
 * Static helpers for building and adjusting Android views: ids, backgrounds, removal from parents,
 * text style and size, layout transitions, touch-area expansion, toasts, visibility and line
 * fitting. Screen metrics and the fallback id counter are set only when the static SDK check
 * passes. Otherwise displayMetrics and nextViewId stay null and density stays 0. spToPx and the
 * pre-API-17 id path read these fields.
 */
package com.facebook.ads.internal;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {

    public static DisplayMetrics displayMetrics = null;

    public static float density;

    /**
     * Next id handed out by generateViewId below API 17; kept within 1..16777215.
     */
    private static AtomicInteger nextViewId;

    // Static fields are only initialized when SafeDK reports the SDK as enabled.
    static {
        density = 0.0F;
        nextViewId = null;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/lg;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/lg;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/facebook/ads/internal/lg;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        // Resources.getSystem gives system-level metrics that do not depend on any Activity's
        // configuration.
        displayMetrics = Resources.getSystem().getDisplayMetrics();
        density = displayMetrics.density;
        nextViewId = new AtomicInteger(1);
    }

    public static void generateViewId(View view) {
        int i;
        int i2;
        // From API 17 the platform's own generator is used and the local counter is left
        // untouched.
        if (Build.VERSION.SDK_INT >= 17) {
            view.setId(View.generateViewId());
            return;
        }
        // The compare-and-set loop lets concurrent callers each claim a distinct id: read i,
        // compute i+1 (wrapping past 16777215 back to 1), and retry if another thread moved the
        // counter. At 16777215 the view gets 16777215 and the counter resets to 1.
        do {
            i = nextViewId.get();
            i2 = i + 1;
            if (i2 > 16777215) {
                i2 = 1;
            }
        } while (!nextViewId.compareAndSet(i, i2));
        view.setId(i);
    }

    public static void setBackgroundColor(View view, int i) {
        // setBackground exists from API 16; older versions use setBackgroundDrawable, and
        // setBackgroundDrawable below makes the same split.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(new ColorDrawable(i));
        } else {
            view.setBackgroundDrawable(new ColorDrawable(i));
        }
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Builds one solid GradientDrawable per state set, pairing iArr[k] with color iArr2[k] and
     * corner radius i in pixels. It does nothing if view is null or the arrays differ in length.
     * StateListDrawable uses the first state set that matches, so the order of iArr decides
     * precedence.
     */
    public static void setStateColors(View view, int[][] iArr, int[] iArr2, int i) {
        if (view != null && iArr.length == iArr2.length) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            for (int i2 = 0; i2 < iArr.length; i2++) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(iArr2[i2]);
                gradientDrawable.setCornerRadius((float) i);
                stateListDrawable.addState(iArr[i2], gradientDrawable);
            }
            setBackgroundDrawable(view, stateListDrawable);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            // A detached view has a null parent and is left alone.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
    }

    public static void removeAllFromParent(View... viewArr) {
        for (View view : viewArr) {
            removeFromParent(view);
        }
    }

    public static int spToPx(int i) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the result follows the user's font scale; 14 sp
        // at scaled density 2 gives 28 px, truncated to int.
        return (int) TypedValue.applyDimension(2, (float) i, displayMetrics);
    }

    public static void setTextStyle(TextView textView, boolean z, int i) {
        Typeface typeface;
        // Bold uses sans-serif-medium from API 21 and bold sans-serif before that; the size i is
        // set in sp (unit 2).
        if (z) {
            if (Build.VERSION.SDK_INT >= 21) {
                typeface = Typeface.create("sans-serif-medium", 0);
            } else {
                typeface = Typeface.create(Typeface.SANS_SERIF, 1);
            }
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, 0);
        }
        textView.setTypeface(typeface);
        textView.setTextSize(2, (float) i);
    }

    public static void beginParentLayoutTransition(View view) {
        ViewParent parent = view.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            beginLayoutTransition((ViewGroup) parent);
        }
    }

    public static void beginLayoutTransition(ViewGroup viewGroup) {
        // Transitions run only above API 19, with a default of 200 ms; on older versions the
        // layout change happens instantly.
        if (Build.VERSION.SDK_INT > 19) {
            beginLayoutTransitionWithDuration(viewGroup, 200);
        }
    }

    public static void beginLayoutTransitionWithDuration(ViewGroup viewGroup, int i) {
        if (Build.VERSION.SDK_INT > 19) {
            beginTransition(viewGroup, new AutoTransition(), i);
        }
    }

    public static void beginLayoutTransitionWithType(ViewGroup viewGroup, Transition transition) {
        if (Build.VERSION.SDK_INT > 19) {
            beginTransition(viewGroup, transition, 200);
        }
    }

    @TargetApi(19)
    private static void beginTransition(ViewGroup viewGroup, Transition transition, int i) {
        // Applies the duration in ms and an ease-in-out interpolator, then has TransitionManager
        // animate the next layout change inside viewGroup.
        transition.setDuration((long) i);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(viewGroup, transition);
    }

    public static void expandTouchArea(final View view, final View view2, final int i, final int i2) {
        if (view2 != null && view != null) {
            // Posted so the hit rect is computed after layout, when sizes and positions are known.
            view.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    view2.getHitRect(rect);
                    View parent = (View) view2.getParent();
                    Rect rect2 = new Rect();
                    parent.getGlobalVisibleRect(rect2);
                    Rect rect3 = new Rect();
                    view.getGlobalVisibleRect(rect3);
                    // view2's hit rect is in its parent's coordinates; shifting it by the parent's
                    // global offset from view converts it to view's coordinates, and then i and i2
                    // widen it on each side. With the parent at global (100,50), view at (0,0),
                    // hit rect (10,10,50,30) and i=i2=5, the result is (105,55,155,85).
                    int offsetX = rect2.left - rect3.left;
                    int offsetY = rect2.top - rect3.top;
                    rect.left += offsetX - i;
                    rect.top += offsetY - i2;
                    rect.right += offsetX + i;
                    rect.bottom += offsetY + i2;
                    // A view holds one TouchDelegate, so this replaces any delegate set earlier on
                    // view.
                    view.setTouchDelegate(new TouchDelegate(rect, view2));
                }
            });
        }
    }

    @Nullable
    private static TextView findFirstTextView(ViewGroup viewGroup) {
        // Depth-first in child order: a nested group is searched before its later siblings, and
        // null means no TextView was found.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                return (TextView) childAt;
            }
            if (childAt instanceof ViewGroup) {
                TextView nested = findFirstTextView((ViewGroup) childAt);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing for a null toast; i is the Gravity, and i2 and i3 are the x and y offsets.
     */
    public static void setToastTextAndGravity(@Nullable Toast toast, String str, int i, int i2, int i3) {
        if (toast != null) {
            toast.setGravity(i, i2, i3);
            // From API 30 a text toast has no view of its own: its text is set on the toast.
            TextView findFirstTextView =
                    toast.getView() != null ? findFirstTextView((ViewGroup) toast.getView()) : null;
            if (findFirstTextView != null) {
                findFirstTextView.setText(str);
                // Centres the toast text.
                findFirstTextView.setGravity(Gravity.CENTER);
            } else {
                toast.setText(str);
            }
        }
    }

    public static void setViewVisibility(@Nullable View view, int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    /** A call-to-action button's text: one line, cut with an ellipsis when it is too long. */
    public static void applyButtonDefaults(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static void show(@Nullable View view) {
        // 0 is View.VISIBLE.
        setViewVisibility(view, 0);
    }

    public static void hide(@Nullable View view) {
        // 8 is View.GONE, so the view also gives up its layout space.
        setViewVisibility(view, 8);
    }

    /**
     * Returns how many lines fit in height i, capped by an estimate of the lines the ellipsized
     * text still needs. A missing layout or zero lines makes that cap 0.
     */
    public static int getFittableLineCount(TextView textView, int i) {
        int i2;
        if (textView == null || textView.getLayout() == null) {
            i2 = 0;
        } else {
            Layout layout = textView.getLayout();
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                // The ellipsis count of the last line is the number of characters hidden there.
                double ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                // The estimate is hidden chars over shown chars, rounded up: 100 chars with 60
                // hidden gives ceil(60/40) = 2.
                i2 = (int) Math.ceil(ellipsisCount / (((double) textView.getText().length()) - ellipsisCount));
            } else {
                i2 = 0;
            }
        }
        int lineHeight = textView.getLineHeight();
        int i3 = 0;
        // Counts a line while more than one line height remains: i=100 with lineHeight=40 allows 2
        // (100>40, 60>40, then 20 stops), further capped by i2.
        while (i > lineHeight && i3 < i2) {
            i3++;
            i -= lineHeight;
        }
        return i3;
    }
}
