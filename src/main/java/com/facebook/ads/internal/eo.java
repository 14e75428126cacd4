/*
 * Shows the ads of a loaded NativeAdsManager as horizontally paged views inside a
 * NativeAdScrollView. The constructor checks its input, builds a pager with a minimum height taken
 * from the view type or the given dp height, attaches an adapter, applies 20 dp of padding, fills
 * the adapter and adds the pager to the parent. The adapter takes up to adCount ads from the
 * manager and builds each page with the custom provider if one is set, otherwise with a fixed-type
 * render, otherwise with an auto-sized render. The pager measures its children and uses the
 * tallest height, and its calls pass through logging and timing hooks.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class eo implements do__2 {

    final Context a;

    final NativeAdsManager b_3;

    final NativeAdViewAttributes d;

    @Nullable
    final NativeAdScrollView.AdViewProvider e;

    @Nullable
    final NativeAdView.Type f;

    /**
     * Upper limit on the number of ads, and so pages, taken from the manager.
     */
    final int c;
    private final b g;

    public eo(NativeAdScrollView parentView,
              final Context context,
              final NativeAdsManager adsManager,
              @Nullable final NativeAdScrollView.AdViewProvider viewProvider,
              final int nativeAdViewHeightDp,
              @Nullable final NativeAdView.Type viewType,
              final NativeAdViewAttributes viewAttributes,
              final int adCount) {
        // The manager must be loaded, because the adapter pulls ads from it during construction.
        if (!adsManager.isLoaded()) {
            throw new IllegalStateException("NativeAdsManager not loaded");
        }
        // At least one of a view type, a provider or a positive height must be given.
        if (viewType == null && viewProvider == null && nativeAdViewHeightDp <= 0) {
            throw new IllegalArgumentException(
                    "Must provide a NativeAdView.Type, AdViewProvider or a nativeAdViewHeightDp");
        }

        this.a = context;
        this.b_3 = adsManager;
        this.d = viewAttributes;
        this.e = viewProvider;
        this.f = viewType;
        this.c = adCount;

        a adapter = new a();

        g = new b(context);
        // A dp height is turned into pixels for the pager's minimum height; at density 2.0, a
        // height of 100 dp gives 200 px. With only a provider, the minimum stays 0.
        if (this.f != null) {
            b.access$7300(g, (int) (ViewUtils.density * this.f.getHeight()));
        } else if (nativeAdViewHeightDp > 0) {
            b.access$7300(g, (int) (ViewUtils.density * nativeAdViewHeightDp));
        }
        g.setAdapter(adapter);

        // Default padding of 20 dp; at density 3.0 this gives 60 px on each side and a page margin
        // of 30 px.
        a(20);

        // Filled after setAdapter, and notifyDataSetChanged makes the pager create the pages.
        adapter.a();

        if (g != null) {
            parentView.addView(g);
        }
    }

    @Override
    public void a(int paddingDp) {
        // Zero or negative values leave the current padding and margin unchanged.
        if (paddingDp > 0) {
            float density = ViewUtils.density;
            final int paddingPixels = Math.round(paddingDp * density);
            g.setPadding(paddingPixels, 0, paddingPixels, 0);
            // paddingDp / 2 is integer division, so 21 dp gives a 10 dp margin before scaling.
            g.setPageMargin(Math.round(paddingDp / 2 * density));
            // With clipping off, neighbouring pages draw into the side padding and stay partly
            // visible.
            g.setClipToPadding(false);
        }
    }

    class a extends PagerAdapter {

        private List<NativeAd> b = new ArrayList<>();

        /**
         * Clears the list and then pulls ads again; with adCount 5 and 3 unique ads, it takes 3.
         */
        public void a() {
            b.clear();
            for (int i = 0, count = Math.min(eo.this.c, eo.this.b_3.getUniqueNativeAdCount());
                 i < count; i++) {
                NativeAd ad = eo.this.b_3.nextNativeAd();
                ((ht) ad.getInternalNativeAd()).a(true);
                b.add(ad);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return b.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page views themselves serve as the pager's keys, because instantiateItem returns
            // the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View resultView;
            if (eo.this.e != null) {
                // Custom view strategy
                resultView = eo.this.e.createView(b.get(position), position);
            } else if (eo.this.f != null) {
                // Fixed layout
                resultView = NativeAdView.render(eo.this.a, b.get(position), eo.this.f, eo.this.d);
            } else {
                // Auto-scaling view
                resultView = NativeAdView.render(eo.this.a, b.get(position), eo.this.d);
                // The auto-sized render may give null, which is returned without being added to
                // the container.
                if (resultView == null) {
                    return resultView;
                }
            }

            container.addView(resultView);
            return resultView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The position check covers pages destroyed after the list has shrunk; their views are
            // still removed from the container.
            if (position < b.size()) {
                if (eo.this.e != null) {
                    eo.this.e.destroyView(b.get(position), (View) object);
                } else {
                    // Without a provider, the ad is unregistered from its view.
                    b.get(position).unregisterView();
                }
            }
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE will cause ViewPager to recreate any view that was removed
            int position = b.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    }

    static class b extends ViewPager {

        /**
         * Minimum pager height in pixels, set through access$7300.
         */
        private int a = 0;

        private b(Context context, StartTimeStats stats) {
            // logInit and then startInitMeasure run as argument expressions, before the ViewPager
            // constructor; the stats argument is not used.
            super(startInitMeasure(logInit(context)));
        }

        public b(Context context) {
            this(logInit(context), StartTimeStats.getInstance());
            // Ends the timing that startInitMeasure began, once construction is complete.
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/eo$b;-><init>(Landroid/content/Context;)V");
        }

        // Runs before the ViewPager constructor so the log comes first
        private static Context logInit(Context context) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/eo$b;-><init>(Landroid/content/Context;)V");
            return context;
        }

        // Runs before the ViewPager constructor so the measurement covers it
        private static Context startInitMeasure(Context context) {
            DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/eo$b;-><init>(Landroid/content/Context;)V");
            return context;
        }

        // Measure every child and use the tallest height, at least the stored minimum
        protected void safedk_eo$b_onMeasure_052d33be8d2153d3375a614ca533f5dc(int widthMeasureSpec, int heightMeasureSpec) {
            // Starts from the stored minimum; with a minimum of 200 and children of 150 and 260,
            // the pager is measured at exactly 260.
            int maxHeight = a;
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                // An UNSPECIFIED height lets each child report its natural height, whatever the
                // parent's constraint is.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                final int height = child.getMeasuredHeight();
                if (height > maxHeight) {
                    maxHeight = height;
                }
            }
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                    maxHeight, View.MeasureSpec.EXACTLY));
        }

        static void safedk_eo$b_a_5346d966013fa32cbfaf3eb57f9910de(b pager, int maxChildHeight) {
            pager.a = maxChildHeight;
        }

        static void access$7300(b pager, int maxChildHeight) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/eo$b;->a(Lcom/facebook/ads/internal/eo$b;I)V");
            // When DexBridge reports the SDK as disabled, the minimum height is not stored and
            // stays 0.
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/eo$b;->a(Lcom/facebook/ads/internal/eo$b;I)V");
            safedk_eo$b_a_5346d966013fa32cbfaf3eb57f9910de(pager, maxChildHeight);
            stats.stopMeasure("Lcom/facebook/ads/internal/eo$b;->a(Lcom/facebook/ads/internal/eo$b;I)V");
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/eo$b;->onMeasure(II)V");
            // When disabled, the pager measures normally and then overrides its size to 0 by 0, so
            // it takes no space.
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(0, 0);
                return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            // Timing wraps the real measurement, which picks the tallest child.
            stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/eo$b;->onMeasure(II)V");
            safedk_eo$b_onMeasure_052d33be8d2153d3375a614ca533f5dc(widthMeasureSpec, heightMeasureSpec);
            stats.stopMeasure("Lcom/facebook/ads/internal/eo$b;->onMeasure(II)V");
        }
    }
}
