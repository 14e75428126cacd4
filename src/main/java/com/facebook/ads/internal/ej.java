package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

import java.util.List;

/**
 * The API behind a MediaView (dg; NativeAdViewBinder calls it MediaViewApiImpl). It puts an ad's
 * media into the view as the kind of the ad (em) says: the video in a video renderer (the app's,
 * set with setVideoRenderer before the ad, or a plain one), the carousel's cards (mp) in a row
 * that scrolls, or the image. For an icon view it puts the ad's icon instead. One ad's media at a
 * time: putting in another ad's releases the first's.
 */
public class ej implements dg {
    private MediaView a;
    private dh b;
    @Nullable
    private View c;
    @Nullable
    private NativeAdBase.Image d;
    @Nullable
    private MediaViewVideoRenderer e;
    @Nullable
    private MediaViewListener f;

    @Override
    public void a(cx config, MediaView mediaView, dh callback) {
        this.a = mediaView;
        this.b = callback;
    }

    @Override
    public void a(MediaViewVideoRenderer renderer) {
        this.e = renderer;
    }

    /** Puts the ad's media into the view (em, when the app registers the ad with it). */
    public void a(NativeAd nativeAd) {
        a(nativeAd.getInternalNativeAd(), true);
        // c is e only when the video branch ran, so only a video ad's renderer gets the ad, after
        // the renderer has taken the video.
        if (c != null && c == e) {
            e.setNativeAd(nativeAd);
        }
    }

    /** Puts the ad's media into the view, or with media false its icon. */
    public void a(dk ad, boolean media) {
        // Releases what the last ad put in, video included, so only one ad's media are in the view
        // at a time; it also clears d before the new sizes are read.
        b();
        em creative = new em(null, null, ad);
        View contents;
        if (!media) {
            contents = a(((ht) ad).D());
        } else if (creative.a() == NativeAd.AdCreativeType.VIDEO) {
            // Made once and kept: b() leaves e set, so later video ads reuse this renderer.
            if (e == null) {
                e = new MediaViewVideoRenderer(a.getContext()) {
                };
            }
            e.getMediaViewVideoRendererApi().a(creative.c(), creative.d(), creative.b());
            contents = e;
        } else if (creative.a() == NativeAd.AdCreativeType.CAROUSEL) {
            contents = a(creative.e());
        } else if (creative.a() == NativeAd.AdCreativeType.IMAGE) {
            contents = a(((ht) ad).E());
        } else {
            // Any other kind adds nothing; after b() above, the view stays empty and both sizes
            // read 0.
            return;
        }
        // The view keeps children from outside out while attached: open it for this one.
        b.a(false);
        a.addView(contents, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.a(true);
        c = contents;
    }

    private View a(@Nullable NativeAdBase.Image image) {
        ImageView view = new ImageView(a.getContext());
        ht.a(image, view);
        d = image;
        return view;
    }

    private View a(List<NativeAd> cards) {
        Context context = a.getContext();
        LinearLayout row = new LinearLayout(context) {
            /** Each card is a square of the row's height, however many fit on the screen. */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // A 300-pixel height spec makes each card 300 wide, so five cards give a
                // 1500-pixel row that the scroll view pans.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).getLayoutParams().width = MeasureSpec.getSize(heightMeasureSpec);
                }
                // The widths are set first so that this same pass measures with them.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        for (NativeAd card : cards) {
            mp cardView = new mp(context);
            NativeAdBase.Image image = ((ht) card.getInternalNativeAd()).E();
            ht.a(image, cardView.getImageCardView());
            // Only the first card's image is kept, so a carousel reports that card's size; with no
            // cards both sizes stay 0.
            if (d == null) {
                d = image;
            }
            row.addView(cardView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return scroll;
    }

    @Override
    public View a() {
        return c;
    }

    /** The media's width: the video's, or the image's (a carousel's first card's). */
    @Override
    public int c() {
        if (c != null && c == e) {
            return e.getMediaViewVideoRendererApi().h();
        }
        return d == null ? 0 : d.getWidth();
    }

    @Override
    public int d() {
        if (c != null && c == e) {
            return e.getMediaViewVideoRendererApi().i();
        }
        return d == null ? 0 : d.getHeight();
    }

    @Override
    public void a(MediaViewListener listener) {
        this.f = listener;
    }

    @Override
    public void b() {
        if (c == null) {
            return;
        }
        a.removeView(c);
        if (c == e) {
            // The renderer is kept, but it lets go of its video and ad so it can take the next
            // ones.
            e.getMediaViewVideoRendererApi().j();
            e.unsetNativeAd();
        }
        c = null;
        d = null;
    }

    @Override
    public void a(View child) {
        b.a(child);
    }
}
